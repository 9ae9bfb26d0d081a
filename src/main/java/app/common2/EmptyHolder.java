/*
 * A class with no members; EmptyHolderProvider hands out new instances of it.
 */
package app.common2;

public final class EmptyHolder {
}
