/*
 * Casts any object to AutofillManager.AutofillCallback; an object of another type throws
 * ClassCastException.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbacks {
  public static AutofillManager.AutofillCallback asAutofillCallback(Object object) {
    return (AutofillManager.AutofillCallback) object;
  }
}
