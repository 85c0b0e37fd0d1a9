package engine.app.listener;

/** Stand-in for the engine's in-app update listener (engine core not available). */
public interface InAppUpdateListener {
    void onUpdateAvailable();

    void onUpdateNotAvailable();
}
