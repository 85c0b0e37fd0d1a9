/*
 * Returns a fixed-size list holding value; its element can be replaced but the list cannot grow.
 */
package unnamed;

import java.util.List;

public abstract class SingletonLists {
  public static List singletonList(Object value) {
    return java.util.Arrays.asList(new Object[]{value});
  }

}
