/*
 * Wraps an int in a present OptionalInt; this helper never yields an empty one.
 */
package unnamed;

import java.util.OptionalInt;

public abstract class OptionalInts {
  public static OptionalInt ofInt(int value) {
    return OptionalInt.of(value);
  }
}
