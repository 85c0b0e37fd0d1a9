/*
 * Adapts Files.readAllBytes to IOFunction, so a Path becomes its full byte content inside
 * commons-io function chains. Every other method forwards to the IOFunction defaults.
 */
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

public final class FileBytesReader implements IOFunction {
  public IOConsumer andThen(Consumer consumer) {
    return IOFunction.super.andThen(consumer);
  }

  /**
   * The whole file is read into one array, so memory use grows with file size. A missing file
   * throws NoSuchFileException, and a file too large for an array throws OutOfMemoryError.
   */
  public final Object apply(Object path) throws IOException {
    return Files.readAllBytes((Path) path);
  }

  public Function asFunction() {
    return IOFunction.super.asFunction();
  }

  /**
   * The given function runs first, and its result must be a Path, or apply throws
   * ClassCastException.
   */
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
