/*
 * Adapts Files.walk to IOTriFunction: apply casts its arguments to a start Path, an Integer depth
 * and a FileVisitOption array.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class PathWalker implements IOTriFunction {
  public IOTriFunction andThen(IOFunction after) {
    return IOTriFunction.super.andThen(after);
  }

  public final Object apply(Object path, Object maxDepth, Object options)
      throws IOException {
    // The returned Stream keeps directories open until it is closed. A negative depth throws
    // IllegalArgumentException.
    return Files.walk(
        (Path) path, ((Integer) maxDepth).intValue(), (FileVisitOption[]) options);
  }
}
