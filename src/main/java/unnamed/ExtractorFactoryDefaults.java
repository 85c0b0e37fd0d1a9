package unnamed;

import android.net.Uri;

import com.applovin.impl.j8;
import com.applovin.impl.n8;

import java.util.Map;

public abstract class ExtractorFactoryDefaults {
  /**
   * What an extractor factory gives for a uri and its response headers by default: its own
   * extractors, from a(); the uri and map are not read.
   */
  public static j8[] createExtractors(n8 factory, Uri uri, Map map) {
    return factory.a();
  }

}
