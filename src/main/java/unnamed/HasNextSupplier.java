/*
 * Defers IOIterator.hasNext until get is called, boxing the answer as a Boolean. Any IOException
 * from the iterator propagates out of get.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IOSupplier;

public final class HasNextSupplier implements IOSupplier {
  public final IOIterator iterator;

  public HasNextSupplier(IOIterator iterator) {
    this.iterator = iterator;
  }

  public Supplier asSupplier() {
    return IOSupplier.super.asSupplier();
  }

  public final Object get() throws IOException {
    return iterator.hasNext();
  }
}
