/*
 * An immutable row and column pair with value equality, so two points for the same cell match as
 * keys in hash maps and sets.
 */
package app.base.common.screens.bubbles.grid.model;

/**
 * A cell of the home bubbles grid: its row and its column in that row.
 */
public final class NodePoint {
    private final int row;
    private final int column;

    public NodePoint(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodePoint)) {
            return false;
        }
        NodePoint that = (NodePoint) other;
        return row == that.row && column == that.column;
    }

    @Override
    public int hashCode() {
        // Example: row 2, column 3 hashes to 2*31+3 = 65. Equal points always hash alike, though
        // distinct cells such as (0, 65) can share a hash.
        return row * 31 + column;
    }

    @Override
    public String toString() {
        return "NodePoint(row=" + row + ", column=" + column + ')';
    }
}
