/*
 * Lets a buffered reader fill char arrays inside commons-io function chains, and I/O failures
 * surface unchecked. apply returns the count from read boxed as an Integer, which is -1 at end of
 * stream. The array is filled in place, so the caller must keep its own reference to it to see the
 * chars. Every other method forwards to the IOFunction defaults.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * Passes each char array, with the fixed reader, to UncheckedBufferedReader.read and returns that
 * call's result.
 */
public final class ReaderCharsFunction implements IOFunction {
  /**
   * One reader serves every apply, so successive calls advance one shared read position.
   */
  public final UncheckedBufferedReader reader;

  public ReaderCharsFunction(UncheckedBufferedReader reader) {
    this.reader = reader;
  }

  public IOConsumer andThen(Consumer consumer) {
    return IOFunction.super.andThen(consumer);
  }

  public final Object apply(Object target) {
    // A null array throws NullPointerException, and a zero-length array reads nothing and yields
    // 0.
    return this.reader.read((char[]) target);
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
