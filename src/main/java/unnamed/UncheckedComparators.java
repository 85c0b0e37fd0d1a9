/*
 * Wraps an IOComparator as a Comparator whose compare rethrows IOException as UncheckedIOException
 * through Uncheck.compare.
 */
package unnamed;

import java.util.Comparator;

import org.apache.commons.io.function.IOComparator;
import org.apache.commons.io.function.Uncheck;

public abstract class UncheckedComparators {
  public static Comparator toComparator(IOComparator $this$toComparator) {
    return (first, second) -> Uncheck.compare($this$toComparator, first, second);
  }
}
