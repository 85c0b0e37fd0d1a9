// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (not served on Maven Central).
package androidx.databinding;

public interface DataBindingComponent {
}
