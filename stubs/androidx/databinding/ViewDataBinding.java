// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served on Maven Central):
// the type the binder mappers return; a binding of a data-binding layout.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
