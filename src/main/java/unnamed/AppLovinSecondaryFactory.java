/*
 * Implements n8: the no-argument a returns the array from xc.i(), and the Uri-and-Map overload
 * hands itself to ExtractorFactoryDefaults.createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.applovin.impl.j8;
import com.applovin.impl.n8;

import java.util.Map;

public final class AppLovinSecondaryFactory implements n8 {
  public final j8[] a() {
    return com.applovin.impl.xc.i();
  }

  public j8[] a(Uri uri, Map map) {
    return ExtractorFactoryDefaults.createExtractors(this, uri, map);
  }
}
