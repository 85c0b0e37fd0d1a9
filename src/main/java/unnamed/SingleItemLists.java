/*
 * Returns a one-element list backed by an array: set is allowed, and add or remove throw.
 */
package unnamed;

import java.util.List;

public abstract class SingleItemLists {
  public static List singleItemList(Object element) {
    return java.util.Arrays.asList(new Object[]{element});
  }

}
