package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.j;

/**
 * Reads a whole file into one byte array per call, so memory use grows with the file's size.
 */
public final class FileBytesReader implements IOFunction {
  /**
   * All andThen and compose overloads delegate to j with this as the first argument.
   */
  public IOConsumer andThen(Consumer consumer) {
    return j.a(this, consumer);
  }

  public final Object apply(Object path) throws IOException {
    // The argument must be a Path. A missing or unreadable file raises IOException, and a file too
    // large for an array raises OutOfMemoryError.
    return Files.readAllBytes((Path) path);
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
