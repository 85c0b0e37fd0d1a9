package unnamed;

import java.nio.file.Path;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.function.IOSupplier;

/**
 * Defers EmptyFileFilter.accept until get runs. Both fields are final, so every call checks the same
 * path.
 */
public final class EmptyFileCheck implements IOSupplier {
  public final EmptyFileFilter filter;

  public final Path path;

  public EmptyFileCheck(EmptyFileFilter filter, Path path) {
    this.filter = filter;
    this.path = path;
  }

  public Supplier asSupplier() {
    return IOSupplier.super.asSupplier();
  }

  public final Object get() {
    return this.filter.accept(this.path, null);
  }
}
