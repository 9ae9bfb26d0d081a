/*
 * Holds a grid's column counts, margin, alignment rule, horizontal scroll flag and layout value in
 * public final fields that are set once in the constructor, which rejects a null margin.
 */
package com.vc.data.gui;

public final class GridLayoutParams {
    private static final boolean PRINT_LOG = false;
    
    public final int columnCount;
    public final int visibleColumnCount;
    public final Margin layoutMargin;
    public final int alignRule;
    public final boolean horizontalScroll;
    public final int layout;
    
    public GridLayoutParams(int columnCount, int visibleColumnCount, Margin margin, int alignRule, boolean horizontalScroll, int layout) {
        this.columnCount = columnCount;
        this.visibleColumnCount = visibleColumnCount;
        layoutMargin = margin;
        this.alignRule = alignRule;
        this.horizontalScroll = horizontalScroll;
        this.layout = layout;
        // The fields are assigned before this check, but the throw aborts construction, so no
        // caller ever receives an instance whose layoutMargin is null.
        if(margin == null)
            throw new NullPointerException();
    }
    
    @Override
    public String toString() {
        return "GridLayoutParams [columnCount=" + columnCount + ", visibleColumnCount=" + visibleColumnCount + ", horizontalScroll=" + horizontalScroll + ", layoutMargin=" + layoutMargin + ", alignRule=" + alignRule + "]";
    }
}
