package engine.app.server.v2;

/** Stand-in for the engine's app constants (engine core not available); EngineAppApplication sets the launch count. */
public class DataHubConstant {
    public static String APP_ID = "calendar";
    public static int APP_LAUNCH_COUNT = 0;
}
