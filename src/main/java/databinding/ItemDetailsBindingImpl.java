/*
 * Binds a timeline row to a TimelineEntity: texts, date, status, case count, an arrow, an
 * attachment icon, a permanent-medication label and a colored bar. setItemDetails marks bit 1 and
 * invalidateAll marks bit 2. executeBindings snapshots and clears the bits, derives each text and
 * visibility from the entity or from defaults when it is null, and writes them all together when
 * either bit is set.
 */
package databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;
import app.timeline2.TimelineEntity;

public final class ItemDetailsBindingImpl extends ItemDetailsBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Views found only by id take slots 10 to 13 of the 14-slot array; slots 0 to 9 are the
        // views whose tags are cleared below.
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.permanent_medication_icon, 10);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.caption_text, 11);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.label_text, 12);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.item_details_icon, 13);
    }

    public long mDirtyFlags;

    public ItemDetailsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, VIEW_ID_MAP));
    }

    private ItemDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 13 becomes icon, 12 labelText, 11 captionText and 10 permanentMedicationIcon;
        // executeBindings writes none of these four.
        super(dataBindingComponent, view, (ImageView) bindings[13], (ConstraintLayout) bindings[0], (ImageView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[10], (TextView) bindings[2], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4], (View) bindings[1]);
        // All bits are set here until invalidateAll below narrows them to 2.
        mDirtyFlags = -1;
        container.setTag(null);
        arrowView.setTag(null);
        attachmentIcon.setTag(null);
        dateText.setTag(null);
        permanentMedicationLabel.setTag(null);
        statusText.setTag(null);
        subTitleText.setTag(null);
        titleText.setTag(null);
        casesText.setTag(null);
        colorBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setItemDetails call made during
            // this pass is kept for the next one.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimelineEntity entity = itemDetails;
        Boolean showPermanentMedication = null;
        String dateToDisplay = null;
        int showArrowVal = 0;
        String strStatusValue;
        String subTitle;
        Integer color;
        String title;
        String cases;
        int attachmentIconVisibleVal;
        int permanentMedicationVisibleVal;
        int statusVisibleVal;
        // Mask 3 is the entity (1) or a full rebind (2).
        if ((flags & 3) != 0) {
            boolean showArrow;
            boolean hasAttachment;
            if (entity != null) {
                showArrow = entity.getShowArrow();
                showPermanentMedication = entity.getShowPermanentMedication();
                strStatusValue = entity.getStatus();
                dateToDisplay = entity.getDateToDisplay();
                subTitle = entity.getSubTitle();
                color = entity.getBarColor();
                hasAttachment = entity.getHasAttachment();
                title = entity.getTitle();
                cases = entity.getTotalCasesInRequest();
            } else {
                // A null entity leaves every text null and hides the arrow (INVISIBLE). It also
                // hides the attachment icon, the permanent-medication label and the status (GONE),
                // and gives the bar color 0.
                cases = null;
                strStatusValue = null;
                subTitle = null;
                color = null;
                title = null;
                showArrow = false;
                hasAttachment = false;
            }
            if ((flags & 3) != 0) {
                // Bits 4 to 512 only record branches in the local copy.
                flags |= showArrow ? 8 : 4;
            }
            if ((flags & 3) != 0) {
                flags |= hasAttachment ? 32 : 16;
            }
            // The arrow uses INVISIBLE, which keeps its space in the layout. The other
            // optional views use GONE.
            int showArrowInt = showArrow ? View.VISIBLE : View.INVISIBLE;
            boolean permanentVisible;
            // The getter returns a Boolean; null is treated as false, so unboxing cannot throw.
            if (showPermanentMedication == null) {
                permanentVisible = false;
            } else {
                permanentVisible = showPermanentMedication;
            }
            // Status is shown whenever the status string is non-null, whatever its content.
            boolean statusVisible = strStatusValue != null;
            attachmentIconVisibleVal = hasAttachment ? View.VISIBLE : View.GONE;
            if ((flags & 3) != 0) {
                flags |= permanentVisible ? 128 : 64;
            }
            if ((flags & 3) != 0) {
                flags |= statusVisible ? 512 : 256;
            }
            permanentMedicationVisibleVal = permanentVisible ? View.VISIBLE : View.GONE;
            statusVisibleVal = statusVisible ? View.VISIBLE : View.GONE;
            showArrowVal = showArrowInt;
        } else {
            cases = null;
            title = null;
            strStatusValue = null;
            subTitle = null;
            color = null;
            attachmentIconVisibleVal = 0;
            permanentMedicationVisibleVal = 0;
            statusVisibleVal = 0;
        }
        if ((flags & 3) != 0) {
            arrowView.setVisibility(showArrowVal);
            attachmentIcon.setVisibility(attachmentIconVisibleVal);
            TextViewUtils.setTextIfChanged(dateText, dateToDisplay);
            permanentMedicationLabel.setVisibility(permanentMedicationVisibleVal);
            TextViewUtils.setTextIfChanged(statusText, strStatusValue);
            statusText.setVisibility(statusVisibleVal);
            TextViewUtils.setTextIfChanged(subTitleText, subTitle);
            TextViewUtils.setTextIfChanged(titleText, title);
            TextViewUtils.setTextIfChanged(casesText, cases);
            // View.setBackground exists from API 16; below that, the bar keeps its previous
            // background.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // A null color becomes 0, which gives a fully transparent ColorDrawable.
                int colorValue = color != null ? color : 0;
                colorBar.setBackground(new ColorDrawable(colorValue));
            }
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
            // Bit 2 alone makes the next pass rewrite every bound view, even with no entity set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItemDetails(TimelineEntity itemDetails) {
        this.itemDetails = itemDetails;
        synchronized (this) {
            // Bit 1 triggers the mask-3 block, which rewrites all derived values at once.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the entity is set only through setItemDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any observed field.
        return false;
    }
}
