/*
 * Binds five TextViews inside a card to the string and boolean fields held by ContactInfoBinding.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose bits are set. Bit
 * 32 means a full rebind; invalidateAll sets it so the first pass writes every view. The setters
 * do not store into the field of their own name: setSubtitle fills date, setTitle fills subtitle
 * and setDate fills title, so each value reaches the view traced in executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;

public final class CardTextBindingImpl extends ContactInfoBinding {
    /**
     * Gives the separator, which is found by id, slot 6 of the seven-slot array that mapBindings
     * fills.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.separator, 6);
    }

    /**
     * Dirty bits, named by the field they cover: 1 expanded, 2 subtitle, 4 date, 8 title, 16 note,
     * 32 full rebind. The setters and executeBindings change them inside synchronized(this).
     */
    public long mDirtyFlags;

    public CardTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots cover indices 0 to 6: the root card in slot 0, the five labels in slots 1 to
        // 5, and the separator in slot 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_ID_MAP));
    }

    private CardTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        // Type check for a view that is mapped but not bound.
        View viewWrapper = (View) bindings[6];
        // All bits are set here until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.expandLabel.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, so the
        // binding can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int subtitleVal;
        synchronized (this) {
            // Snapshots and clears the bits in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        String subtitle = this.subtitle;
        String date = this.date;
        String title = this.title;
        String note = this.note;
        // Mask 33 is expanded (1) or a full rebind (32). Example: a pass with only bit 16 set
        // skips this block and leaves subtitleLabel's visibility as it was.
        if ((flags & 33) != 0) {
            if ((flags & 33) != 0) {
                long flag;
                if (expanded) {
                    flag = 128;
                } else {
                    flag = 64;
                }
                // Bits 64 and 128 only record the chosen branch in the local copy; mDirtyFlags was
                // already cleared above.
                flags = flag | flags;
            }
            // Collapsed hides subtitleLabel entirely (GONE); expanded shows it.
            if (!expanded) {
                subtitleVal = View.GONE;
            } else {
                subtitleVal = View.VISIBLE;
            }
        } else {
            subtitleVal = View.VISIBLE;
        }
        int noteVisibility;
        // Mask 34 is the subtitle field (bit 2, set by setTitle) or a full rebind. A null subtitle
        // hides noteLabel with GONE; any non-null value shows it.
        if ((flags & 34) != 0) {
            boolean subtitleIsNull = (subtitle == null);
            if ((flags & 34) != 0) {
                long flag;
                if (subtitleIsNull) {
                    flag = 512;
                } else {
                    flag = 256;
                }
                flags = flag | flags;
            }
            if (subtitleIsNull) {
                noteVisibility = View.GONE;
            } else {
                noteVisibility = View.VISIBLE;
            }
        } else {
            noteVisibility = View.VISIBLE;
        }
        // Mask 36 is bit 4 (setSubtitle, which fills date) plus 32. Mask 40 is bit 8 (setDate,
        // which fills title) plus 32.
        boolean dateChanged = ((flags & 36) != 0);
        boolean titleChanged = ((flags & 40) != 0);
        // Mask 48 is note (bit 16, from setNote) or a full rebind; the note string is written to
        // titleLabel.
        if ((flags & 48) != 0) {
            TextViewUtils.setTextIfChanged(this.titleLabel, note);
        }
        if ((flags & 33) != 0) {
            this.subtitleLabel.setVisibility(subtitleVal);
        }
        if ((flags & 34) != 0) {
            // noteLabel's text and visibility both come from the subtitle field, so a null text
            // also hides the view.
            TextViewUtils.setTextIfChanged(this.noteLabel, subtitle);
            this.noteLabel.setVisibility(noteVisibility);
        }
        if (titleChanged) {
            // dateLabel gets the title field, which setDate sets. expandLabel below gets the date
            // field, which setSubtitle sets.
            TextViewUtils.setTextIfChanged(this.dateLabel, title);
        }
        if (dateChanged) {
            TextViewUtils.setTextIfChanged(this.expandLabel, date);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // bits.
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 32 alone. Each mask in executeBindings includes 32, so the
            // next pass rewrites every bound view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // Stores into the date field and sets bit 4, which routes the value to expandLabel.
        this.date = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setNote(String date) {
        // The parameter named date is stored as note; bit 16 routes it to titleLabel.
        this.note = date;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        // Stores into subtitle; bit 2 drives both the text and the visibility of noteLabel.
        this.subtitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setDate(String note) {
        // Stores into title; bit 8 routes it to dateLabel.
        this.title = note;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values reach this binding only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any observed field, so a field change never schedules a rebind
        // from here.
        return false;
    }
}
