package unnamed;

public abstract class LongAdditions {
  /**
   * Throws instead of wrapping. For example, Long.MAX_VALUE + 1 throws, while Long.MAX_VALUE +
   * Long.MIN_VALUE returns -1.
   */
  public static long addExact(long first, long second) {
    long num = first + second;
    // Overflow only when the operands share a sign and the result's sign differs from it.
    if (!((first ^ second) < 0L | (first ^ num) >= 0L)) {
      throw new ArithmeticException();
    }
    return num;
  }
}
