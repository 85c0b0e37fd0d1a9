/*
 * Wraps an Appendable as an IOFunction that appends one boxed Character per apply and returns the
 * Appendable's result. Each composition method forwards to the IOFunction defaults, so apply is
 * the only method with behavior of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class CharacterAppender implements IOFunction {
  public final Appendable output;

  public CharacterAppender(Appendable output) {
    this.output = output;
  }

  /**
   * The consumer receives apply's result, which is the value append returned, not the Character
   * that came in.
   */
  public IOConsumer andThen(Consumer consumer) {
    return IOFunction.super.andThen(consumer);
  }

  public final Object apply(Object object) throws IOException {
    // The argument must be a non-null Character: null fails on unboxing with NullPointerException,
    // and any other type fails with ClassCastException.
    return output.append(((Character) object).charValue());
  }

  public Function asFunction() {
    return IOFunction.super.asFunction();
  }

  public IOFunction compose(Function function) {
    return IOFunction.super.compose(function);
  }

  public IOConsumer andThen(IOConsumer ioConsumer) {
    return IOFunction.super.andThen(ioConsumer);
  }

  public IOFunction compose(IOFunction ioFunction) {
    return IOFunction.super.compose(ioFunction);
  }

  public IOFunction andThen(Function function) {
    return IOFunction.super.andThen(function);
  }

  public IOSupplier compose(Supplier supplier) {
    return IOFunction.super.compose(supplier);
  }

  public IOFunction andThen(IOFunction ioFunction) {
    return IOFunction.super.andThen(ioFunction);
  }

  public IOSupplier compose(IOSupplier ioSupplier) {
    return IOFunction.super.compose(ioSupplier);
  }
}
