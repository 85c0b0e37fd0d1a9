/*
 * Casts any object to WebViewRenderProcessClient; an object of another type throws
 * ClassCastException.
 */
package unnamed;

import android.webkit.WebViewRenderProcessClient;

public abstract class RenderProcessClientCast {
  public static WebViewRenderProcessClient asRenderProcessClient(Object object) {
    return (WebViewRenderProcessClient) object;
  }
}
