package engine.app.fcm.imageparser;

import android.graphics.Bitmap;

import java.util.Map;

/** Stand-in for the engine's bitmap load callback (engine core not available). */
public interface IBitmapCallback {
    void onBitmapsLoaded(Map<String, Bitmap> bitmaps);
}
