/*
 * Static helpers around MutableDoubleState: the typed pair work on the primitive value, while the
 * boxed pair use getValue or accept any Number.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;

public abstract class DoubleStates {
  public static Double getDouble(MutableDoubleState $this) {
    return $this.getDoubleValue();
  }

  public static Object getBoxedDouble(MutableDoubleState $this) {
    return $this.getValue();
  }

  public static void setDouble(MutableDoubleState $this, double value) {
    $this.setDoubleValue(value);
  }

  public static void setBoxedDouble(MutableDoubleState $this, Object value) {
    $this.setDoubleValue(((Number) value).doubleValue());
  }
}
