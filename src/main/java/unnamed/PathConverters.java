/*
 * Turns a Path into a File; a Path that is not from the default file system throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;

public abstract class PathConverters {
  public static File toFile(Path $this$toFile) {
    return $this$toFile.toFile();
  }
}
