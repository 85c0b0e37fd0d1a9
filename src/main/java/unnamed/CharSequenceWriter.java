/*
 * Wraps an Appendable as an IOFunction whose apply appends one CharSequence and returns what
 * append returns. The composition methods all forward to the IOFunction defaults, so apply holds
 * the only behavior of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class CharSequenceWriter implements IOFunction {
  /**
   * Only a reference is stored, so every apply writes into the caller's Appendable and any other
   * holder of it sees the appended text.
   */
  public final Appendable output;

  public CharSequenceWriter(Appendable output) {
    this.output = output;
  }

  public IOConsumer andThen(Consumer consumer) {
    return IOFunction.super.andThen(consumer);
  }

  public final Object apply(Object csq) throws IOException {
    // A non-CharSequence argument throws ClassCastException, and any IOException from append
    // propagates; standard Appendables return themselves here.
    return this.output.append((CharSequence) csq);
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
