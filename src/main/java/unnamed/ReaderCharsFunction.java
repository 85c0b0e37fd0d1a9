package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.j;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * Passes each char array, with the fixed reader, to UncheckedBufferedReader.j and returns that
 * call's result.
 */
public final class ReaderCharsFunction implements IOFunction {
  public final UncheckedBufferedReader reader;

  public ReaderCharsFunction(UncheckedBufferedReader reader) {
    this.reader = reader;
  }

  /**
   * All andThen and compose overloads delegate to j with this as the first argument.
   */
  public IOConsumer andThen(Consumer consumer) {
    return j.a(this, consumer);
  }

  public final Object apply(Object target) {
    // The argument must be a char[], or ClassCastException is thrown. Unlike the other functions
    // here, apply declares no IOException.
    return UncheckedBufferedReader.j(this.reader, (char[]) target);
  }

  public Function asFunction() {
    return j.e(this);
  }

  public IOFunction compose(Function function) {
    return j.f(this, function);
  }

  public IOConsumer andThen(IOConsumer ioConsumer) {
    return j.b(this, ioConsumer);
  }

  public IOFunction compose(IOFunction ioFunction) {
    return j.g(this, ioFunction);
  }

  public IOFunction andThen(Function function) {
    return j.c(this, function);
  }

  public IOSupplier compose(Supplier supplier) {
    return j.h(this, supplier);
  }

  public IOFunction andThen(IOFunction ioFunction) {
    return j.d(this, ioFunction);
  }

  public IOSupplier compose(IOSupplier ioSupplier) {
    return j.i(this, ioSupplier);
  }
}
