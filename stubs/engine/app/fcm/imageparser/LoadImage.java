package engine.app.fcm.imageparser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the engine's push-image loader (engine core not available): downloads each URL over
 * HTTP on a background thread and hands the bitmaps (by URL) back on the main looper, or null if any fails.
 */
public class LoadImage {
    private final List<String> urls;
    private ImageDownloader downloader;
    private IBitmapCallback callback;

    public LoadImage(Context context, List<String> urls, ImageDownloader downloader) {
        this.urls = urls;
        this.downloader = downloader;
    }

    public LoadImage(Context context, List<String> urls, IBitmapCallback callback) {
        this.urls = urls;
        this.callback = callback;
    }

    public void startDownload() {
        load();
    }

    public void load() {
        new Thread(() -> {
            Map<String, Bitmap> result = new HashMap<>();
            try {
                for (String url : urls) {
                    try (InputStream in = new URL(url).openStream()) {
                        result.put(url, BitmapFactory.decodeStream(in));
                    }
                }
            } catch (Exception e) {
                result = null;
            }
            Map<String, Bitmap> bitmaps = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (downloader != null) downloader.onImageDownloaded(bitmaps);
                if (callback != null) callback.onBitmapsLoaded(bitmaps);
            });
        }).start();
    }
}
