// Stand-in for androidx.databinding:databinding-common's BindingBuildInfo (not served on Maven Central):
// the marker annotation of the generated DataBindingTriggerClass.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BindingBuildInfo {
}
