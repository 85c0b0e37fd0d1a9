package engine.app.server.v2;

import android.content.Context;

/** Stand-in for the engine's server-data preferences (engine core not available): the app name. */
public class DataHubPreference {
    private final Context context;

    public DataHubPreference(Context context) {
        this.context = context;
    }

    public String getAppname() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
