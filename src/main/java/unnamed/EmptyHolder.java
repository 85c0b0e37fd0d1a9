/*
 * Declares no members, and being abstract it cannot be instantiated.
 */
package unnamed;

public abstract class EmptyHolder {
}
