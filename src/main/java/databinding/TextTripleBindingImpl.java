/*
 * Writes the three strings of a TextItem into three text views inside a card. setTextItem marks
 * bit 1 and invalidateAll marks bit 2. executeBindings snapshots and clears the bits and, when
 * either bit is set, writes all three strings, or null to each view when the item is null.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;
import toolbar.TextItem;

public final class TextTripleBindingImpl extends TextTripleBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // The icons and the title view take slots 4 to 7 by id and are never written; the root
        // card is slot 0.
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.first_icon, 4);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.second_icon, 5);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.title_view_3, 6);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.third_icon, 7);
    }

    public long mDirtyFlags;

    public TextTripleBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_ID_MAP));
    }

    private TextTripleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots run in reverse: firstText is slot 3, secondText is slot 2 and thirdText is slot 1.
        super(dataBindingComponent, view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Type checks for views that are mapped but not bound.
        ImageView thirdIcon = (ImageView) bindings[7];
        ImageView secondIcon = (ImageView) bindings[5];
        ImageView firstIcon = (ImageView) bindings[4];
        TextView titleView = (TextView) bindings[6];
        // All bits are set here until invalidateAll below narrows them to 2.
        mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String thirdVal;
        String secondVal;
        String firstVal;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setTextItem call made during this
            // pass is kept for the next one.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextItem textItem = this.textItem;
        // Mask 3 is the text item (1) or a full rebind (2). Example: after setTextItem with first
        // "A" and a null third, firstText gets "A" and thirdText gets null.
        if ((flags & 3) != 0) {
            firstVal = null;
            if (textItem != null) {
                secondVal = textItem.second;
                thirdVal = textItem.third;
                firstVal = textItem.first;
            } else {
                secondVal = null;
                thirdVal = null;
            }
        } else {
            firstVal = null;
            secondVal = null;
            thirdVal = null;
        }
        if ((flags & 3) != 0) {
            TextViewUtils.setTextIfChanged(this.firstText, firstVal);
            TextViewUtils.setTextIfChanged(this.secondText, secondVal);
            TextViewUtils.setTextIfChanged(this.thirdText, thirdVal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone makes the next pass rewrite all three views, even with no item set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setTextItem(TextItem textItem) {
        this.textItem = textItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item is set only through setTextItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any observed field.
        return false;
    }
}
