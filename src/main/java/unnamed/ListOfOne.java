/*
 * Returns a fixed-size one-element list: set works, and add throws.
 */
package unnamed;

import java.util.List;

public abstract class ListOfOne {
  public static List listOfOne(Object element) {
    return java.util.Arrays.asList(new Object[]{element});
  }

}
