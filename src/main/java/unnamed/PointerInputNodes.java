/*
 * Both boolean helpers ignore the node and return false whatever its state, so the two void
 * helpers are the only ones that act on the node.
 */
package unnamed;

import androidx.compose.ui.node.PointerInputModifierNode;

public abstract class PointerInputNodes {
  public static boolean isNotConsumed(PointerInputModifierNode $this) {
    return false;
  }

  /**
   * Reset and cancel both delegate to the same onCancelPointerInput() call.
   */
  public static void resetPointerInput(PointerInputModifierNode $this) {
    $this.onCancelPointerInput();
  }

  public static void cancelPointerInput(PointerInputModifierNode $this) {
    $this.onCancelPointerInput();
  }

  public static boolean isPointerConsumed(PointerInputModifierNode $this) {
    return false;
  }
}
