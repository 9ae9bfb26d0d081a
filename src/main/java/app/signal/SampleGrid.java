/*
 * A grid of x SampleRow objects, each holding y floats that start at 0; an index outside either
 * range throws ArrayIndexOutOfBoundsException.
 */
package app.signal;

public final class SampleGrid {
    public final SampleRow[] rows;

    public SampleGrid(int x, int y) {
        rows = new SampleRow[x];
        for (int i = 0; i < x; i++) rows[i] = new SampleRow(y);
    }

    public final void setValue(int row, int col, float sample) {
        rows[row].values[col] = sample;
    }

    public final float getValue(int row, int col) {
        return rows[row].getValue(col);
    }
}
