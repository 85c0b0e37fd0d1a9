/*
 * Wraps a long in a present OptionalLong; this helper never yields an empty one.
 */
package unnamed;

import java.util.OptionalLong;

public abstract class OptionalLongs {
  public static OptionalLong ofLong(long value) {
    return OptionalLong.of(value);
  }
}
