package engine.app.fcm.imageparser;

import android.graphics.Bitmap;

import java.util.Map;

/** Stand-in for the engine's image download callback (engine core not available). */
public interface ImageDownloader {
    void onImageDownloaded(Map<String, Bitmap> bitmaps);
}
