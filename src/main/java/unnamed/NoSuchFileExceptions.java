/*
 * Builds, but does not throw, a NoSuchFileException naming the given file.
 */
package unnamed;

import java.nio.file.NoSuchFileException;

public abstract class NoSuchFileExceptions {
  public static NoSuchFileException create(String file) {
    return new NoSuchFileException(file);
  }

}
