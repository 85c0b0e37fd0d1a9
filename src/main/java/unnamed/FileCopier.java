/*
 * Adapts Files.copy(Path, OutputStream) to IOBiFunction: apply copies the whole file into the
 * stream and returns the copied byte count as a boxed Long.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiFunction;

import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;

public final class FileCopier implements IOBiFunction {
  public IOBiFunction andThen(IOFunction after) {
    return IOBiFunction.super.andThen(after);
  }

  public final Object apply(Object source, Object out) throws IOException {
    // The stream is neither flushed nor closed here, so the caller keeps ownership of it.
    return Files.copy((Path) source, (OutputStream) out);
  }

  /**
   * asBiFunction and andThen both delegate to the IOBiFunction defaults.
   */
  public BiFunction asBiFunction() {
    return IOBiFunction.super.asBiFunction();
  }
}
