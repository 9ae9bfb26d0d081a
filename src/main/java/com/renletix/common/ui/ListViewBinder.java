/*
 * Shows a list control's metadata as an Android table inside a scroll view and reports row clicks
 * back as events. ListViewBinder hears property changes on its handler's thread and, on a
 * "Controls" change, wraps the metadata's columns in Column and its rows in Item, loads uncached
 * item images into ResourceCache, then hands both lists to ListViewControl.refresh. That method
 * discards the old views and builds a new caption row, data rows and separators each time. Item
 * reads cell values, colours and fonts from its component's attributes and resolves control ids to
 * binders that it creates itself. Column supplies each column's name, caption, width and
 * alignment.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.Event;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.util.Font;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Owns one ListViewControl, created in the constructor with the same metadata, and rebuilds it
 * whenever its rows or columns must change.
 */
class ListViewBinder extends ContainerBinder {

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // scrollView is null before the first rebuild and is replaced on every later one, so the
        // listener is kept on the control and applied again to each new scrollView.
        _control.setOnTouchListener(l);
        ListViewControl lv = (ListViewControl) _control;
        lv.touchListener = l;
        if (lv.scrollView != null)
            lv.scrollView.setOnTouchListener(l);
    }

    /**
     * The table is built here, at creation, so the control has content before any property event
     * arrives, unless ActivityBase.isLoading is set.
     */
    public ListViewBinder(Handler handler, Context context, ControlState metadata) {
        super(handler, new ListViewControl(context, metadata), metadata, false, false);
        refresh();
    }

    /**
     * All work is posted to the handler, so the rebuild runs on that handler's thread; with a null
     * handler the change is dropped, and a failed post is only printed.
     */
    public void handlePropertyChanged(final PropertyChangedEvent e) {
        if (_handler != null) {
            try {
                _handler.post(new Runnable() {
                    public void run() {
                        // The fields can be cleared between posting and running, in which case the
                        // task does nothing.
                        if (_control == null || _metadata == null)
                            return;
                        handlePropertyChangedInternal(e);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void handlePropertyChangedInternal(PropertyChangedEvent e) {

        // Events whose data reads exactly "Revision" are ignored before the property name is
        // looked at.
        if (e.getData().toString().equals("Revision"))
            return;

        String property = e.getProperty();

        // Only a "Controls" change rebuilds the table; any other property leaves it as it is.
        if ("Controls".equals(property)) {
            refresh();
        }
    }

    public void refresh() {
        ListViewControl lv = (ListViewControl) getControl();

        // Nothing is rebuilt while ActivityBase.isLoading is true, and the request is not
        // remembered, so a later refresh is needed.
        if (!ActivityBase.isLoading) {
            try {
                // getting columns
                Vector cols = getMetadata().getColumns();
                Vector columns = new Vector();
                // Columns keep the metadata order, and that order sets both the column index and
                // the left-to-right layout.
                for (Enumeration en = cols.elements(); en.hasMoreElements(); ) {
                    columns.addElement(new Column((ComponentState) en.nextElement()));
                }
                // getting items
                Vector items = getMetadata().getRows();
                Vector rows = new Vector();
                // Each new Item creates control binders for its sub-components, so every refresh
                // produces a fresh set of binders.
                for (Enumeration en = items.elements(); en.hasMoreElements(); ) {
                    rows.addElement(new Item((ComponentState) en.nextElement(), getControl().getContext()));
                }

                //getting images for items
                Vector images = new Vector();
                // Only items whose image path is not yet in ResourceCache are collected, so an
                // image decoded once is reused by later refreshes.
                for (Enumeration en = rows.elements(); en.hasMoreElements(); ) {
                    Item item = (Item) en.nextElement();
                    if (item.isImageDefined() && ResourceCache.get(item.getImagePath()) == null) {
                        images.addElement(item);
                    }
                }

                if (images.size() > 0) {
                    for (Enumeration en = images.elements(); en.hasMoreElements(); ) {
                        Item item = (Item) en.nextElement();
                        // Images that fail to load are not cached, so they are tried again on the
                        // next refresh.
                        Bitmap img = item.getImage();
                        if (img != null)
                            ResourceCache.put(item.getImagePath(), img);
                    }
                }

                lv.refresh(getMetadata(), columns, rows);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class ListViewControl extends LinearLayout {
        private ControlState _metadata;

        public ScrollView scrollView;
        private TableLayout content;
        /**
         * The listener is stored here so that refresh can set it on each new scrollView.
         */
        View.OnTouchListener touchListener;

        /**
         * The constructor overwrites this default from the metadata; data rows and spanned cells
         * use the stored value, while the caption reads the metadata again on each refresh.
         */
        int prefferedHeight = 40;

        public ListViewControl(Context context, ControlState metadata) {
            super(context);
            _metadata = metadata;
            prefferedHeight = metadata.getPrefferedRowHeght();
        }

        private View createCaptionControl(ComponentState metadata, Column col) {
            Font font = metadata.getFont();

            TextView cell = new IdeoTextView(getContext());
            cell.setFocusable(false);
            cell.setClickable(false);

            cell.setTypeface(font.getTypeface());
            // A font size of zero or less leaves the text view's default size.
            if (font.getSize() > 0) {
                cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
            }
            cell.setText(col.getText());
            try {
                // Vertical centering is combined with the horizontal alignment that
                // HebrewSupporter picks from the column alignment and caption text; if it throws
                // IllegalArgumentException, the default gravity stays.
                cell.setGravity(Gravity.CENTER_VERTICAL | HebrewSupporter.getComponentAlignment(col.getAlignment(), col.getText()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            cell.setBackgroundColor(Color.DKGRAY);
            cell.setPadding(2, 2, 2, 2);
            // This zero width is overridden in refresh with the column width minus two pixels.
            cell.setWidth(0);
            return cell;
        }

        /**
         * Builds one data cell in one of three ways: the view of a control bound to the cell, an
         * ImageView when a bitmap is passed, or a styled single-line text view.
         */
        private View createCellControl(ComponentState metadata, Item row, Column col, Bitmap img) {
            Object value = row.getValue(col.getName());
            View v = null;

            if (value instanceof ControlBinder) {
                // A panel holding exactly one control is skipped and that control's view is used
                // directly; panels with any other number of controls fall through and show the
                // panel's own view.
                if (value instanceof PanelBinder) {
                    Vector controls = ((PanelBinder) value).getMetadata().getControls();
                    if (controls.size() == 1) {
                        v = ((ControlBinder) ((ComponentState) controls.elementAt(0)).getTag()).getControl();
                        if (v instanceof TextView) {
                            ((TextView) v).setWidth(0);
                            ((TextView) v).setSingleLine();
                            ((TextView) v).setEllipsize(TextUtils.TruncateAt.END);
                        }
                        return v;
                    }
                }
                v = ((ControlBinder) value).getControl();
                if (v instanceof TextView) {
                    ((TextView) v).setWidth(0);
                    ((TextView) v).setSingleLine();
                    ((TextView) v).setEllipsize(TextUtils.TruncateAt.END);
                }
            } else {
                String text = String.valueOf(value);
                // Only refresh decides whether a bitmap is passed, and it passes one only for the
                // first column of items that define an image.
                if (img != null) {
                    ImageView cell = new ImageView(getContext());
                    cell.setImageBitmap(img);
                    v = cell;
                } else {
                    Font font = row.getFont(col.getName());
                    TextView cell = new IdeoTextView(getContext());
                    // The cell font comes from the item's style, and falls back to the control's
                    // font when the style gives none.
                    if (font == null) {
                        font = metadata.getFont();
                    }

                    cell.setTypeface(font.getTypeface());
                    if (font.getSize() > 0) {
                        cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
                    }
                    // Every " and " is replaced, so "Salt and Pepper" is shown as "Salt&Pepper".
                    if (text != null && text.indexOf(" and ") > -1)
                        text = Util.replace(text, " and ", "&");
                    cell.setText(text);
                    // The value -1 means the style named no colour, so the view keeps its default.
                    int fg = row.getForegroundColor(col.getName());
                    if (fg != -1)
                        cell.setTextColor(fg);
                    int bg = row.getBackgroundColor(col.getName());
                    if (bg != -1)
                        cell.setBackgroundColor(bg);
                    try {
                        cell.setGravity(Gravity.CENTER_VERTICAL | HebrewSupporter.getComponentAlignment(col.getAlignment(), text));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // Background ends as the style colour or white, though refresh later repaints
                    // all row cells white.
                    cell.setBackgroundColor(bg != -1 ? bg : Color.WHITE);
                    cell.setPadding(2, 2, 2, 2);
                    cell.setWidth(0);
                    cell.setSingleLine();
                    cell.setEllipsize(TextUtils.TruncateAt.END);
                    v = cell;
                }
            }
            return v;
        }

        /**
         * Only the row's child cells are painted; the row's own background is left unchanged.
         */
        private void setRowColor(TableRow row, int color) {

            for (int z = 0; z < row.getChildCount(); z++) {
                row.getChildAt(z).setBackgroundColor(color);
            }
        }

        private void resetTableColors(TableLayout table, int color) {
            // Starting at 1 skips the first child, which is the caption row when the header is
            // shown; with the header hidden, there is no caption and it starts at 0. Only TableRow
            // children are recoloured, so separators keep their colour.
            int i = _metadata.isListViewHeaderHidden() ? 0 : 1;
            while (i < table.getChildCount()) {
                if (table.getChildAt(i) instanceof TableRow) {
                    setRowColor((TableRow) table.getChildAt(i), color);
                }
                i++;
            }
            return;
        }

        /**
         * Rebuilds the whole view tree from the given columns and rows; it must run on the UI
         * thread because it adds and removes views directly.
         */
        public void refresh(final ControlState metadata, final Vector columns, final Vector rows) {
            Logger.log("ListViewBinder.refresh()->");
            // Each refresh discards all views and builds a new ScrollView and table; the stored
            // touch listener is set again on the new scrollView.
            removeAllViews();

            metadata.getWidth();
            metadata.getHeight();
            metadata.getRight();
            metadata.getBottom();

            scrollView = new ScrollView(getContext());
            scrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
            scrollView.setOnTouchListener(touchListener);

            content = new TableLayout(scrollView.getContext());
            content.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
            // Right gravity pushes rows to the right edge whenever their total width is smaller
            // than the table.
            content.setGravity(Gravity.RIGHT);

            scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            // adding a caption item
            TableRow caption = new TableRow(getContext());
            caption.setFocusable(false);
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0.0F);
            layoutParams.setMargins(1, 1, 0, 0);

            // Column widths are summed once so that each column's layout weight is its share of
            // the total.
            float totalTableWidth = 0;
            for (int i = 0; i < columns.size(); i++) {
                totalTableWidth = totalTableWidth + ((Column) columns.elementAt(i)).getWidth();
            }

            for (int i = 0; i < columns.size(); i++) {
                float columnWidth = (float) ((Column) columns.elementAt(i)).getWidth();
                float f = metadata.getFont().getSize();
                // Weight is the column's share of the total: widths 100 and 300 give weights 0.25
                // and 0.75.
                layoutParams = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, (columnWidth / totalTableWidth));
                layoutParams.weight = (columnWidth / totalTableWidth);
                View cell = createCaptionControl(metadata, (Column) columns.elementAt(i));

                if (cell instanceof TextView) {
                    TextView tmp = (TextView) cell;
                    // Fixing width, min and max to the column width minus two leaves room for the
                    // cell margin; a width of 120 gives 118 pixels.
                    tmp.setWidth((int) columnWidth - 2);
                    tmp.setMaxWidth((int) columnWidth - 2);
                    tmp.setMinWidth((int) columnWidth - 2);
                }

                caption.addView(cell, layoutParams);
                // Columns neither shrink nor stretch, so widths come only from the fixed pixel
                // sizes and weights set above.
                content.setColumnShrinkable(i, false);
                content.setColumnStretchable(i, false);
            }

            caption.setMinimumHeight(metadata.getPrefferedRowHeght());
            caption.setBackgroundColor(Color.GRAY);
            // The caption is always built but only added when the header is shown, which is why
            // resetTableColors starts at child 0 or 1.
            if (!metadata.isListViewHeaderHidden())
                content.addView(caption);
            // rows
            Vector<String> unclickableRows = new Vector<String>();
            // The metadata lists unclickable rows as comma-separated zero-based indexes matched
            // exactly as strings, so "0,2" blocks the first and third rows.
            String unclickableRowsStr = metadata.getUnClickableListRows();
            if (unclickableRowsStr != null && !unclickableRowsStr.equals("")) {
                try {
                    String[] unclickableRowsStrArr = unclickableRowsStr.split(",");
                    unclickableRows.ensureCapacity(unclickableRowsStrArr.length);
                    Collections.addAll(unclickableRows, unclickableRowsStrArr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Index i is the row's position in rows, not counting the caption or separators, and
            // is the number sent as "Indexes".
            for (int i = 0; i < rows.size(); i++) {
                final Item item = (Item) rows.elementAt(i);
                final int index = i;
                final TableRow row = new TableRow(getContext());
                row.setFocusable(true);

                row.setMinimumHeight(prefferedHeight);

                row.setClickable(false);
                // Each row is made unclickable first, so that only rows missing from the list
                // receive a listener.
                if (!unclickableRows.contains(Integer.toString(i))) {
                    row.setClickable(true);
                    row.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {

                            // A SelectionChange event carries the clicked index; the extra Click
                            // event and the call to raiseEvents happen only when
                            // isCriticalEvent(1) is true.
                            Event evf = BindingManager.createEvent(metadata, "SelectionChange", true);
                            evf.setProperty("Indexes", String.valueOf(index));
                            evf.setProperty("TRG", "true");
                            if (metadata.isCriticalEvent(1)) {
                                Event ev = BindingManager.createEvent(metadata, "Click", true);
                                ev.setProperty("VLB", metadata.getAttribute("VLB"));
                                BindingManager.raiseEvents();
                            }
                            // All rows go back to white before the clicked row is painted light
                            // blue, so at most one row is highlighted.
                            resetTableColors(content, Color.WHITE);
                            setRowColor(row, Color.parseColor(Util.getColorFromKnown("LightBlue")));
                        }
                    });
                } else {
                    row.setClickable(false);
                    row.setOnClickListener(null);
                }

                boolean spannedRow = false;

                for (int j = 0; j < columns.size(); j++) {
                    // The first column receives the item's cached image, if it defines one; every
                    // other column gets null and so shows text or a control.
                    View cell = createCellControl(metadata, item, (Column) columns.elementAt(j), j == 0 && item.isImageDefined() ? ResourceCache.get(item.getImagePath()) : null);
                    float columnWidth = (float) ((Column) columns.elementAt(j)).getWidth();
                    float weight = columnWidth / totalTableWidth;
                    // Each cell gets its own params with its column's weight; the last one is
                    // also passed for the row itself.
                    layoutParams = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, weight);

                    if (cell instanceof TextView) {
                        TextView tmp = (TextView) cell;
                        tmp.setWidth((int) columnWidth - 2);
                        tmp.setSingleLine();
                        tmp.setEllipsize(TextUtils.TruncateAt.END);
                        tmp.setMaxWidth((int) columnWidth - 2);
                        tmp.setMinWidth((int) columnWidth - 2);
                    }

                    if (j == 0) {
                        boolean span = true;

                        // A row is spanned when column 0 holds a control and every later column is
                        // null or an empty string; for example, a panel, "" and null spans, while
                        // a panel followed by "x" does not.
                        for (int k = j; k < columns.size() && span; k++) {
                            Object value = item.getValue(((Column) columns.elementAt(k)).getName());

                            if (k == j) {
                                span = value instanceof ControlBinder;
                            } else {
                                span = value == null || (value instanceof String && "".equals(value));
                            }
                        }

                        if (span) {
                            spannedRow = true;
                            // A spanned row's cell goes straight into the table; the break skips
                            // the other columns, and the empty TableRow is never added.
                            cell = reconstructCell(cell, columnWidth - 2);
                            cell.setMinimumHeight(prefferedHeight);
                            content.addView(cell, layoutParams.width, prefferedHeight);
                            break;
                        } else {
                            cell = reconstructCell(cell, columnWidth - 2);
                            row.addView(cell, layoutParams);
                        }
                    } else {
                        cell = reconstructCell(cell, columnWidth - 2);
                        row.addView(cell, layoutParams);
                    }
                }

                // Spanned rows are not added again, since their cell is already in the table.
                if (!spannedRow) {
                    row.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    content.addView(row, layoutParams);
                }

                // A separator colour of "nan" in any case turns separators off; otherwise a
                // one-pixel line goes between rows, never after the last one.
                if (!metadata.getRowSeparatorColor().equalsIgnoreCase("nan") && i < rows.size() - 1) {
                    View v = new View(getContext());
                    v.setBackgroundColor(Color.parseColor(metadata.getRowSeparatorColor()));
                    content.addView(v, layoutParams.width, 1);
                }
            }
            // Every data row's cells end white after a rebuild, so any style background colour set
            // in createCellControl is painted over; spanned cells are not TableRows and are left
            // as they are.
            resetTableColors(content, Color.WHITE);
            // postInvalidate queues a redraw of the new scroll view.
            scrollView.postInvalidate();
        }

        /**
         * Replaces a text view that belongs to a control binder with a new, unattached text view
         * styled from that binder's metadata; other views are returned unchanged.
         */
        private View reconstructCell(View cell, float columnWidth) {
            if (cell instanceof TextView) {
                // A non-null tag on a TextView is taken to be its ControlBinder; any other tag
                // type fails the cast.
                if (cell.getTag() != null) {
                    TextView orig = (TextView) cell;
                    ControlState meta = ((ControlBinder) orig.getTag()).getMetadata();
                    TextView clone = new IdeoTextView(getContext());
                    // Only the binder metadata's text and style are copied into the clone, not the
                    // original view's listeners or current state.
                    clone.setText(meta.getText());
                    LabelBinder.applyStyle(meta, clone);
                    clone.setWidth((int) columnWidth);
                    clone.setSingleLine();
                    clone.setEllipsize(TextUtils.TruncateAt.END);
                    clone.setMaxWidth((int) columnWidth);
                    clone.setMinWidth((int) columnWidth);

                    meta.getHTMLStyleBackgroundColor();

                    // The background comes from the binder's metadata rather than from the table's
                    // colours.
                    clone.setBackgroundColor(meta.getBackgroundColor());
                    cell = clone;
                }
            }
            return cell;
        }
    }

    /**
     * Wraps one row's component state and gives per-column access to its values, colours, fonts
     * and image.
     */
    static class Item {
        protected ComponentState _metadata = null;
        /**
         * Maps a control id to the binder created for it; it stays null when the row has no
         * control sub-components.
         */
        protected Hashtable _controlId2controlBinder = null;

        public Item(ComponentState metadata, Context context) {
            _metadata = metadata;
            Vector subComponents = _metadata.getComponents();
            for (int i = 0; i < subComponents.size(); i++) {
                ComponentState subComponent = (ComponentState) subComponents
                        .elementAt(i);
                ElementState element = BindingManager.getStateById(subComponent
                        .getId());
                // Sub-components whose state is missing or not a ControlState get no binder, so
                // their ids resolve to plain text in getValue.
                if (element != null && element instanceof ControlState) {
                    ControlBinder control = BindingManager.createControl(context,
                            (ControlState) element);
                    if (_controlId2controlBinder == null) {
                        _controlId2controlBinder = new Hashtable();
                    }
                    _controlId2controlBinder.put(control.getMetadata().getId(),
                            control);
                }
            }
        }

        /**
         * The column-name attribute holds either text or a control id; with column "c1" set to
         * "lbl7", a binder stored under "lbl7" is returned, otherwise the string "lbl7".
         */
        public Object getValue(String column) {
            String value = getMetadata().getAttribute(column);
            Object result = null;
            if (_controlId2controlBinder != null
                    && _controlId2controlBinder.containsKey(value)) {
                result = (ControlBinder) _controlId2controlBinder.get(value);
            } else {
                result = value;
            }
            return result;
        }

        /**
         * When "UIS" is "1", every column takes its style from "s0" instead of its own style
         * attribute.
         */
        public boolean getUseItemStyleForSubItems() {
            return getMetadata().getAttribute("UIS").equals("1");
        }

        public boolean isSelected() {
            return getMetadata().getAttribute("SE").equals("1");
        }

        /**
         * Selection is kept as "1" or "0" in the "SE" attribute that isSelected reads.
         */
        public void setSelected(boolean selected) {
            getMetadata().setAttribute("SE", selected ? "1" : "0");
        }

        /**
         * Column "c3" reads attribute "s3" (or "s0" under item style), splits it on ";" and takes
         * the first entry starting with "calendar_background-color", then parses the part after
         * ":".
         */
        public int getBackgroundColor(String column) {
            int result = -1;
            try {
                try {
                    // Only column names beginning with "c" are accepted, since the style attribute
                    // is named from the rest of the column name.
                    if (column.startsWith("c")) {
                        String style = null;
                        if (getUseItemStyleForSubItems()) {
                            style = getMetadata().getAttribute("s0");
                        } else {
                            style = getMetadata().getAttribute(
                                    "s" + column.substring(1));
                        }
                        if (!Util.isNullOrEmpty(style)) {
                            String[] styles = Util.split(style, ";");
                            for (int i = 0; i < styles.length; i++) {
                                if (styles[i]
                                        .startsWith("calendar_background-color")) {
                                    String[] keyValue = Util.split(styles[i], ":");
                                    if (keyValue.length < 2
                                            || Util.isNullOrEmpty(keyValue[1])) {
                                        throw new Exception("No color defined ("
                                                + styles[i] + ")");
                                    }
                                    // The current result of -1 is passed as the fallback, so an
                                    // unparsed colour still reads as no colour.
                                    result = Util.getColorFromHtmlStyle(
                                            keyValue[1], result);
                                    break;
                                }
                            }
                        } else {
                            throw new Exception("No style defined");
                        }
                    } else {
                        throw new Exception("Invalid column name (" + column + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable t) {
            }
            return result;
        }

        /**
         * Works like getBackgroundColor, except that it matches entries starting with "color",
         * which "calendar_background-color" entries do not.
         */
        public int getForegroundColor(String column) {
            int result = -1;
            try {
                try {
                    if (column.startsWith("c")) {
                        String style = null;
                        if (getUseItemStyleForSubItems()) {
                            style = getMetadata().getAttribute("s0");
                        } else {
                            style = getMetadata().getAttribute(
                                    "s" + column.substring(1));
                        }
                        if (!Util.isNullOrEmpty(style)) {
                            String[] styles = Util.split(style, ";");
                            for (int i = 0; i < styles.length; i++) {
                                if (styles[i].startsWith("color")) {
                                    String[] keyValue = Util.split(styles[i], ":");
                                    if (keyValue.length < 2
                                            || Util.isNullOrEmpty(keyValue[1])) {
                                        throw new Exception("No color defined ("
                                                + styles[i] + ")");
                                    }
                                    result = Util.getColorFromHtmlStyle(
                                            keyValue[1], result);
                                    break;
                                }
                            }
                        } else {
                            throw new Exception("No style defined");
                        }
                    } else {
                        throw new Exception("Invalid column name (" + column + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable t) {
            }
            return result;
        }

        /**
         * Takes the first style entry starting with "font" and builds a Font from the text after
         * ":"; any failure yields null, which createCellControl replaces with the control's font.
         */
        public Font getFont(String column) {
            Font result = null;
            try {
                try {
                    if (column.startsWith("c")) {
                        String style = null;
                        if (getUseItemStyleForSubItems()) {
                            style = getMetadata().getAttribute("s0");
                        } else {
                            style = getMetadata().getAttribute(
                                    "s" + column.substring(1));
                        }
                        if (!Util.isNullOrEmpty(style)) {
                            String[] styles = Util.split(style, ";");
                            for (int i = 0; i < styles.length; i++) {
                                if (styles[i].startsWith("font")) {
                                    String[] keyValue = Util.split(styles[i], ":");
                                    result = ElementState.getFont(keyValue[1]);
                                    break;
                                }
                            }
                        } else {
                            throw new Exception("No style defined");
                        }
                    } else {
                        throw new Exception("Invalid column name (" + column + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable t) {
            }
            return result;
        }

        /**
         * This path is also the key under which refresh stores and looks up the item's image in
         * ResourceCache.
         */
        public String getImagePath() {
            return getMetadata().getAttribute("IM");
        }

        public boolean isImageDefined() {
            String strImage = getMetadata().getAttribute("IM");
            return !Util.isNullOrEmpty(strImage);
        }

        /**
         * Returns null without loading anything when "IM" is null or empty.
         */
        public Bitmap getImage() {
            String strImage = getMetadata().getAttribute("IM");
            return Util.isNullOrEmpty(strImage) ? null : getMetadata()
                    .getAttributeAsImage("IM");
        }

        public ComponentState getMetadata() {
            return _metadata;
        }

        public String toString() {
            return String.valueOf(getMetadata());
        }

    }

    /**
     * Wraps one column's component state; each getter reads its attributes live, with no caching.
     */
    static class Column {
        protected ComponentState _metadata = null;

        public Column(ComponentState metadata) {
            _metadata = metadata;
        }

        /**
         * The "N" attribute names the item attribute holding this column's cell value, and also
         * its style attribute, as in getBackgroundColor.
         */
        public String getName() {
            return getMetadata().getAttribute("N");
        }

        public String getText() {
            return getMetadata().getText();
        }

        /**
         * "W" defaults to 0 and is truncated, so 120.7 gives 120 pixels.
         */
        public int getWidth() {
            return (int) getMetadata().getAttribute("W", 0.0);
        }

        /**
         * Used with the text by HebrewSupporter to choose horizontal gravity for both caption and
         * cells.
         */
        public int getAlignment() {
            return getMetadata().getTextAlignment();
        }

        public ComponentState getMetadata() {
            return _metadata;
        }

        public String toString() {
            return String.valueOf(getMetadata());
        }

    }
}
