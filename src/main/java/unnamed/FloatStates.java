/*
 * Static helpers around MutableFloatState: the typed pair work on the primitive value, while the
 * boxed pair use getValue or accept any Number.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public abstract class FloatStates {
  public static Float getFloat(MutableFloatState $this) {
    return $this.getFloatValue();
  }

  public static Object getBoxedFloat(MutableFloatState $this) {
    return $this.getValue();
  }

  public static void setFloat(MutableFloatState $this, float value) {
    $this.setFloatValue(value);
  }

  public static void setBoxedFloat(MutableFloatState $this, Object value) {
    $this.setFloatValue(((Number) value).floatValue());
  }
}
