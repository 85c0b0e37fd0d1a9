package engine.app.gdpr;

import android.app.Activity;

/** Stand-in for the engine's consent (UMP) request (engine core not available): consent handling is done at once. */
public class ConsentRequestHandler {
    public ConsentRequestHandler(Activity activity, Runnable onDone) {
        onDone.run();
    }
}
