package unnamed;

public abstract class LongSubtractions {
  /**
   * Throws instead of wrapping. For example, Long.MIN_VALUE - 1 throws, while -1 - Long.MAX_VALUE
   * returns Long.MIN_VALUE.
   */
  public static long subtractExact(long first, long second) {
    long num = first - second;
    // Overflow only when the operands differ in sign and the result's sign differs from the first.
    if (!((first ^ second) >= 0L | (first ^ num) >= 0L)) {
      throw new ArithmeticException();
    }
    return num;
  }
}
