package engine.app.listener;

/** Stand-in for the engine's native-ad listener (engine core not available); no member is called. */
public interface NativeAdsListener {
}
