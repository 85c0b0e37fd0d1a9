package engine.app.listener;

/** Stand-in for the engine's full-ad close listener (engine core not available). */
public interface AppFullAdsCloseListner {
    void onFullAdsClosed();
}
