package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public abstract class LayoutMeasures {
  public static MeasureResult layoutWithMeasures(MeasureScope scope, int width,
    int height, Map alignmentLines, Function1 placement) {
    // Passes null as the fourth argument (rulers) of layout.
    return scope.layout(width, height, alignmentLines, null, placement);
  }

  /**
   * A non-null last argument always throws.
   */
  public static MeasureResult layoutWithDefaults(MeasureScope scope, int width, int height,
    Map alignmentLines, Function1 placement, int mask, Object unused) {
    if (unused != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: layout");
    }
    // When mask has bit 4 set, alignmentLines is ignored and MapsKt.emptyMap() is used instead.
    return scope.layout(width, height, (mask & 4) != 0 ? MapsKt.emptyMap() : alignmentLines, placement);
  }
}
