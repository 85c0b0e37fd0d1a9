/*
 * Calls trySplit on the stored IOSpliterator at each get. It returns the part split off, or null
 * when no split is possible, and each split shrinks the original.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.function.IOSupplier;

public final class SpliteratorSplitter implements IOSupplier {
  public final IOSpliterator spliterator;

  public SpliteratorSplitter(IOSpliterator spliterator) {
    this.spliterator = spliterator;
  }

  public Supplier asSupplier() {
    return IOSupplier.super.asSupplier();
  }

  public final Object get() {
    return spliterator.trySplit();
  }
}
