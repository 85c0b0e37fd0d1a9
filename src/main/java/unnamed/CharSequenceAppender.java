/*
 * Adapts an Appendable to IOTriFunction: apply casts its arguments to a CharSequence and two
 * Integers, appends that range and returns what append returns.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class CharSequenceAppender implements IOTriFunction {
  public final Appendable output;

  public CharSequenceAppender(Appendable output) {
    this.output = output;
  }

  public IOTriFunction andThen(IOFunction after) {
    return IOTriFunction.super.andThen(after);
  }

  public final Object apply(Object csq, Object start, Object end)
      throws IOException {
    // A null start or end fails on unboxing with NullPointerException before append is reached.
    return output.append((CharSequence) csq, ((Integer) start).intValue(),
      ((Integer) end).intValue());
  }
}
