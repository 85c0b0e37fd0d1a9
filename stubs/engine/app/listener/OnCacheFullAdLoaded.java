package engine.app.listener;

/** Stand-in for the engine's full-ad cache listener (engine core not available). */
public interface OnCacheFullAdLoaded {
    void onCacheFullAdLoaded();

    void onCacheFullAdFailed();
}
