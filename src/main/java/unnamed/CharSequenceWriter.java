package unnamed;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.j;

/**
 * Appends a whole CharSequence per call and returns the Appendable's own append result, so callers
 * can chain.
 */
public final class CharSequenceWriter implements IOFunction {
  public final Appendable output;

  public CharSequenceWriter(Appendable output) {
    this.output = output;
  }

  /**
   * All andThen and compose overloads delegate to j with this as the first argument.
   */
  public IOConsumer andThen(Consumer consumer) {
    return j.a(this, consumer);
  }

  public final Object apply(Object csq) throws IOException {
    // Per Appendable, null appends the four characters "null". Any other non-CharSequence throws
    // ClassCastException.
    return this.output.append((CharSequence) csq);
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
