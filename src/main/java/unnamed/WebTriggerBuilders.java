/*
 * Starts a WebTriggerParams.Builder for the given destination Uri, creating a new builder on each
 * call.
 */
package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public abstract class WebTriggerBuilders {
  public static WebTriggerParams.Builder newBuilder(Uri webDestination) {
    return new WebTriggerParams.Builder(webDestination);
  }
}
