/*
 * Adapts Files.getAttribute to IOTriFunction: apply casts its arguments to a Path, an attribute
 * name and a LinkOption array and returns the attribute value.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class FileAttributeReader implements IOTriFunction {
  public IOTriFunction andThen(IOFunction after) {
    return IOTriFunction.super.andThen(after);
  }

  public final Object apply(Object path, Object attribute,
    Object linkOptions) throws IOException {
    // An argument of the wrong type throws ClassCastException before the file system is touched.
    return Files.getAttribute((Path) path, (String) attribute,
      (LinkOption[]) linkOptions);
  }
}
