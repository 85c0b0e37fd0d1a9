/*
 * Adapts Files.move to IOTriFunction: apply casts its arguments to source Path, target Path and
 * CopyOption array, and returns the path Files.move reports.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class FileMover implements IOTriFunction {
  public IOTriFunction andThen(IOFunction after) {
    return IOTriFunction.super.andThen(after);
  }

  public final Object apply(Object source, Object target, Object options)
      throws IOException {
    // Unless REPLACE_EXISTING is among the options, an existing target throws
    // FileAlreadyExistsException.
    return Files.move((Path) source, (Path) target, (CopyOption[]) options);
  }
}
