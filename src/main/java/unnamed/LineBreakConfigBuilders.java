/*
 * Returns a fresh LineBreakConfig.Builder on each call; callers share no builder.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;

public abstract class LineBreakConfigBuilders {
  public static LineBreakConfig.Builder newBuilder() {
    return new LineBreakConfig.Builder();
  }
}
