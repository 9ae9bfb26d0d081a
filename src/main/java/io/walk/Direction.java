package io.walk;

/**
 * createNode maps by ordinal, so 0 is top-down and 1 is bottom-up. Reordering the constants
 * changes the walk.
 */
public enum Direction {
    TOP_DOWN,
    BOTTOM_UP
}
