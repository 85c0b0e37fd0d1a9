/*
 * Exposes IOSpliterator.tryAdvance as an IOFunction, so a single-element step can be composed with
 * other functions. apply returns a boxed Boolean: true when an element went to the consumer, and
 * false when none remained. Every other method forwards to the IOFunction defaults.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.function.IOSupplier;

public final class SpliteratorAdvancer implements IOFunction {
  public final IOSpliterator spliterator;

  public SpliteratorAdvancer(IOSpliterator spliterator) {
    this.spliterator = spliterator;
  }

  public IOConsumer andThen(Consumer consumer) {
    return IOFunction.super.andThen(consumer);
  }

  public final Object apply(Object ioConsumer) {
    // The argument must be an IOConsumer, and a plain Consumer throws ClassCastException. Repeated
    // applies move the shared spliterator forward one element each.
    return spliterator.tryAdvance((IOConsumer) ioConsumer);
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
