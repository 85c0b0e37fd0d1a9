/*
 * Ignores the ViewConfiguration argument and returns DpKt.b applied to Dp.e(48) for both
 * arguments.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public abstract class MinTouchTargetSize {
  public static long minTouchTargetSize(ViewConfiguration $this) {
    return DpKt.b(Dp.e(48), Dp.e(48));
  }
}
