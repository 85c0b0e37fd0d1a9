package engine.app.inapp;

import android.app.Activity;

import engine.app.listener.InAppUpdateListener;

/** Stand-in for the engine's Play in-app update check (engine core and Play Core not available): no update. */
public class InAppUpdateManager {
    public InAppUpdateManager(Activity activity) {
    }

    public void checkForAppUpdate(InAppUpdateListener listener) {
        listener.onUpdateNotAvailable();
    }

    public void onResume() {
    }

    public void onUpdateCancelled() {
    }
}
