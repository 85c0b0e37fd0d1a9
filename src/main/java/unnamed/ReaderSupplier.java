/*
 * Exposes line-by-line reading as an IOSupplier. get returns the next line without its terminator,
 * or null once the stream is exhausted, and I/O failures surface unchecked.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * Each get calls UncheckedBufferedReader.readLine on the reader captured at construction.
 */
public final class ReaderSupplier implements IOSupplier {
  public final UncheckedBufferedReader reader;

  public ReaderSupplier(UncheckedBufferedReader reader) {
    this.reader = reader;
  }

  public Supplier asSupplier() {
    return IOSupplier.super.asSupplier();
  }

  public final Object get() {
    return this.reader.readLine();
  }
}
