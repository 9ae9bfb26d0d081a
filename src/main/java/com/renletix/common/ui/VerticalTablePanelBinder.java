/*
 * Shows the child controls of a nested panel as rows of a ListView, building each row's view on
 * demand through BindingManager. The constructor creates the scrolled panel from the first child
 * of this binder's metadata and observes it. It hands that panel's metadata to the adapter, styles
 * the list, applies any background image and restores a scroll position saved in Environment under
 * the metadata id. refreshContent tears the rows down and rebinds the adapter. The adapter lists
 * items in reverse order and can filter them. Commands starting with "tel" dial on a worker
 * thread, and the handler hides the progress indicator.
 */
package com.renletix.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Environment;
import com.renletix.common.util.HebrewSupporter;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Vector;

public class VerticalTablePanelBinder extends ContainerBinder {


    /**
     * Built from element 0 of this binder's metadata controls; its metadata's controls are the
     * list items, and its parentVspNew field points back to this binder.
     */
    public PanelBinder scrolledPanel = null;

    int touchX = 0;
    int touchY = 0;

    /**
     * Row frames indexed by list position, not by metadata index, because getView reverses the
     * order. The adapter allocates it in its constructor and in setContent; clearContent sets it
     * to null.
     */
    private FrameLayout[] _rows = null;

    Context _context;
    VSPListAdapter adapter;

    public VerticalTablePanelBinder(Handler handler, Context context, ControlState metadata) {
        // The ListView created here becomes _control, which every later cast in this class relies
        // on.
        super(handler, new ListView(context), metadata, false, false);
        Logger.log("VerticalTablePanelBinder(bg)->");

        _context = context;

        // Only the first child control is used; Vector.elementAt throws if the metadata has no
        // children.
        this.scrolledPanel = (PanelBinder) BindingManager.createControl(context, (ControlState) metadata.getControls().elementAt(0));
        this.scrolledPanel.addObserver(this);

        // The adapter is fed the scrolled panel's metadata, not this binder's own metadata.
        adapter = new VSPListAdapter(context, scrolledPanel.getMetadata());

        ((ListView) _control).setAdapter(adapter);

        ((ListView) _control).setDividerHeight(0);
        ((ListView) _control).setCacheColorHint(0);
        ((ListView) _control).setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        scrolledPanel.parentVspNew = this;

        _control.bringToFront();
        // The memory cache keyed by the "BI" attribute is checked first; only on a miss is the
        // bitmap taken from the metadata.
        if (_metadata.isBackgroundImageDefined()) {
            // check if the image exists in the memory cache
            Bitmap bmp = ResourceCache.get(_metadata.getAttribute("BI"));
            if (bmp == null)
                bmp = _metadata.getBackgroundImage();

            _control.setBackgroundDrawable(new BitmapDrawable(bmp));
        }

        // The position is applied 100 ms later so the list has laid itself out before
        // setSelection; the saved value is read again inside run.
        if (getLastScroll() > 0) {
            try {
                ((ListView) _control).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log("setSelection : " + getLastScroll());
                        ((ListView) _control).setSelection(getLastScroll());
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Any message hides the progress indicator; the worker thread in processIsCallButton sends one
     * before it places the call.
     */
    public Handler _handler = new Handler() {
        public void handleMessage(Message msg) {
            ActivityBase.getInstance().hideProgress();
        }
    };

    /**
     * The list is hidden during the swap. clearContent releases the old row binders and nulls
     * _rows, so setContent must follow it to reallocate the array. A failure in setContent is
     * caught, so the list is always made visible again.
     */
    public void refreshContent() {
        Logger.log("IMListView.refreshContent()->");

        _control.setVisibility(View.GONE);

        if (((ListView) _control).getAdapter() != null) {
            ((VSPListAdapter) ((ListView) _control).getAdapter()).clearContent();
        }

        try {
            ((VSPListAdapter) ((ListView) _control).getAdapter()).setContent(this.scrolledPanel.getMetadata());
        } catch (Exception e) {
            e.printStackTrace();
        }

        _control.setVisibility(View.VISIBLE);

    }

    /**
     * Only logs the row's metadata and returns false.
     */
    private boolean clickOnARow(ContainerBinder cb) {
        Logger.log("IMListView.clickOnARow(position)->" + cb.getMetadata());
        return false;
    }

    public VSPListAdapter getAdapter() {
        return adapter;
    }

    /**
     * _filteredVector holds what is displayed, while _metadata keeps the full child list that
     * every filter pass starts from; the adapter writes the outer class's _rows.
     */
    public class VSPListAdapter extends BaseAdapter implements Filterable {
        Vector _filteredVector = null;

        ControlState _metadata = null;

        Context _context = null;

        int count = 0;

        public VSPListAdapter(Context context, ControlState metadata) {
            _metadata = metadata;
            // The vector is copied so that replacing or shrinking the displayed list leaves the
            // metadata's own vector untouched.
            _filteredVector = new Vector(metadata.getControls());
            _context = context;

            count = _metadata.getControls().size();

            _rows = new FrameLayout[_metadata.getControls().size()];
        }

        /**
         * Every built row whose first child carries a tag has that tag cleared as a ControlBinder
         * and its views removed; rows without a tag are skipped.
         */
        public void clearContent() {

            for (int i = 0; i < _rows.length; i++) {
                if (_rows[i] != null) {
                    if (_rows[i].getChildAt(0).getTag() != null) {
                        ((ControlBinder) _rows[i].getChildAt(0).getTag()).clearIt();
                        _rows[i].removeAllViews();
                    }
                }
            }

            _rows = null;
        }

        /**
         * Resets the saved scroll to 0, moves the list to the top, copies the new children and
         * resizes _rows. notifyDataSetInvalidated then makes the list discard its views and ask
         * for them again.
         */
        public void setContent(ControlState metadata) {
            _metadata = metadata;

            setLastScroll(0);
            ((ListView) _control).setSelection(0);

            _filteredVector = new Vector(metadata.getControls());

            count = _metadata.getControls().size();
            _rows = new FrameLayout[_metadata.getControls().size()];

            notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            // The count comes from the filtered vector, so a filter that drops items shortens the
            // list.
            return _filteredVector.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            FrameLayout ll = null;
            try {
                // Position i shows element size-1-i; with 5 items, position 0 shows element 4 and
                // position 4 shows element 0. A position past the data gets an empty frame.
                if (_filteredVector.size() - i - 1 < 0) {
                    ll = new FrameLayout(_context);
                } else {
                    ControlState cs = (ControlState) _filteredVector.elementAt(_filteredVector.size() - i - 1);

                    // A new frame and a new binder are made on every call; the convertView
                    // argument is not reused.
                    ll = new FrameLayout(_context);


                    // The element kind is chosen from its string form. A "<P " element marked as a
                    // row panel is bound directly, and a "<UC " element contributes its first
                    // child. Any other element yields an empty frame and leaves _rows[i] as it
                    // was.
                    if (cs.toString().startsWith("<P ") && cs.isRowPanel()) {
                        Logger.log("VSPListAdapter.getView(p)->" + cs);
                        ll.addView(BindingManager.createControl(_context, cs).getControl());
                        _rows[i] = ll;
                    } else if (cs.toString().startsWith("<UC ")) {

                        ControlState cs2 = (ControlState) cs.getControls().elementAt(0);
                        Logger.log("VSPListAdapter.getView(uc)->" + cs2);

                        ll.addView(BindingManager.createControl(_context, cs2).getControl());
                        _rows[i] = ll;
                    }
                }
            } catch (Exception ex) {
                // On any failure the row becomes an empty frame, so the list still gets a view.
                ex.printStackTrace();
                ll = new FrameLayout(_context);
            }

            return ll;
        }

        public Filter getFilter() {

            Boolean isLoading = true;
            // Held in a one-element array so the anonymous Filter can change it. A value of false
            // means results were computed but not yet published, and a request made in that state
            // returns the current list unchanged.
            final boolean[] notified = {true};

            Filter myFilter = new Filter() {
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults filterResults = new FilterResults();
                    if (notified[0] == false) {
                        filterResults.values = _filteredVector;
                        filterResults.count = _filteredVector.size();
                    } else {
                        notified[0] = false;
                        Vector filtered;
                        // When both the key and the constraint parse as numbers, the item is kept
                        // if key <= constraint; for constraint "50", key "30" stays and "70" is
                        // dropped. When either fails to parse, a case-insensitive substring match
                        // decides, so key "Haifa" stays for "aif".
                        if (constraint != null && constraint.toString().length() > 0) {
                            filtered = new Vector();
                            for (int i = 0; i < _metadata.getControls().size(); i++) {
                                ControlState c = (ControlState) _metadata.getControls().elementAt(i);
                                String filterKey = c.getFilterKey();
                                try {
                                    Double p = Double.parseDouble(filterKey);
                                    if (p <= Double.parseDouble(constraint.toString()))
                                        filtered.add(c);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    if ((filterKey.toLowerCase()).contains(constraint.toString().toLowerCase())) {
                                        filtered.add(c);
                                    }
                                }
                            }
                        } else {
                            // A null or empty constraint restores every child.
                            filtered = new Vector(_metadata.getControls());
                        }
                        filterResults.values = filtered;
                        filterResults.count = filtered.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence contraint, FilterResults results) {
                    // The filtered vector is swapped in here, on the UI thread, where getView and
                    // getCount read it.
                    _filteredVector = (Vector) results.values;
                    notifyDataSetChanged();
                    // Reset only after publishing, so the next request computes a fresh result.
                    notified[0] = true;
                }
            };

            return myFilter;
        }
    }

    /**
     * The text sits in an IdeoTextView at 18 dip inside a frame. It is right-aligned when
     * HebrewSupporter.shouldFixAlignmentInAlert is set; otherwise HebrewSupporter picks the
     * alignment. Both title branches set the same title.
     */
    private AlertDialog.Builder createAlert(String text, String title) {

        FrameLayout fl = new FrameLayout(this._context);
        TextView tv = new IdeoTextView(this._context);

        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tv.setPadding(0, 0, 5, 0);
        try {
            if (HebrewSupporter.shouldFixAlignmentInAlert) {
                tv.setGravity(Gravity.RIGHT);
            } else {
                tv.setGravity(HebrewSupporter.getComponentAlignment(ComponentState.getAlignment(Gravity.RIGHT), _context.getString(R.string.to_call_or_not_to_call)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        fl.addView(tv);

        AlertDialog.Builder alert = new AlertDialog.Builder(this._context);
        if (this._metadata.getHint() != null && this._metadata.getHint().length() > 0) {
            try {
                new String(Base64.decode(text), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.setTitle(title);
        } else {
            alert.setTitle(title);
        }

        alert.setView(fl);

        return alert;
    }

    /**
     * Starts a phone call when the command is a tel command.
     *
     * @param command the command to process
     * @return true if the command was a tel command
     */
    private boolean processIsCallButton(String command) {
        boolean result = false;
        if (command != null && !command.equals("")) {
            Logger.log("processIsCallButton-->" + command);
        }

        if (command.startsWith("tel")) {
            // The number is the text after the last '_', so "tel_123" dials "123".
            final String telStr = command.substring(command.lastIndexOf('_') + 1);
            Logger.log("tel::::" + telStr);
            try {
                // The delay is computed before the thread starts so the toast is posted first; the
                // call waits that long.
                final int time = handlePhoneToastMessage(telStr);
                Thread waiter = new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(time);
                            _handler.sendEmptyMessage(0);
                            ButtonListener.invokeCall(telStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.log("Failed to invoke call: " + e.getMessage());
                        }
                    }
                });
                waiter.start();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("Failed to invoke call: " + e.getMessage());
            }
            // Returns true for any "tel" command, even when starting the thread failed.
            result = true;
        }
        return result;
    }

    private int handlePhoneToastMessage(String phoneStr) {
        int time = 0;
        // A comma in the number posts session event -103 with the toast text and takes the delay
        // in milliseconds from a string resource; without a comma the delay is 0.
        if (phoneStr.contains(",")) {
            Session.getInstance().notifyObserver(new SessionEvent(Session.getInstance(), -103, _context.getString(R.string.ivr_call_toast)));
            time = Integer.parseInt(_context.getString(R.string.ivr_call_toast_delay));
        }
        return time;
    }

    public int getLastScroll() {

        int _lastScroll = 0;
        try {
            // Defaults to the metadata's current selected item index when nothing was saved; any
            // exception gives 0.
            _lastScroll = Environment.getValue("VerticalTablePanelBinderScrollPosition_" + _metadata.getId(),
                    _metadata.getCurrentSelectedItemIndex());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return _lastScroll;
    }

    public void setLastScroll(int mLastScroll) {

        // Writes under the same key getLastScroll reads; setContent resets it to 0.
        Environment.setValue("VerticalTablePanelBinderScrollPosition_" + _metadata.getId(), (mLastScroll));
    }
}
