/*
 * Ignores its Measured argument and always returns null.
 */
package unnamed;

import androidx.compose.ui.layout.Measured;

public abstract class MeasuredValues {
  public static Object measuredOrNull(Measured measurable) {
    return null;
  }
}
