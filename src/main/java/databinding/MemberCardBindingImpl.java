/*
 * Fills the timeline card from one TimelineEntity. setItem stores the entity, sets bit 1 and
 * requests a rebind; executeBindings then reads all its fields at once and writes texts,
 * visibilities and the divider colour. Bit 2 is the full-rebind bit from invalidateAll, and both
 * bits feed the single mask 3, so any change rewrites every bound view. A null entity clears all
 * texts and hides the attachment icon, value text and label text. It also makes the arrow icon
 * INVISIBLE and gives the divider colour 0.
 */
package databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.textutil.TextViewUtils;
import app.timeline2.TimelineEntity;

public final class MemberCardBindingImpl extends MemberCardBinding {
    /**
     * The four id-only views fill slots 11 to 14 and are passed on as actionIcon, leftIcon,
     * captionText and noteText. executeBindings never writes to them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.renletix.obnetec.R.id.permanent_medication_icon, 11);
        sViewsWithIds.put(com.renletix.obnetec.R.id.caption_text, 12);
        sViewsWithIds.put(com.renletix.obnetec.R.id.label_text, 13);
        sViewsWithIds.put(com.renletix.obnetec.R.id.item_details_icon, 14);
    }

    public MemberCardBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private MemberCardBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 1 is the divider; slots 2 to 10 are the
        // views that executeBindings writes to.
        super(component, root, (ImageView) bindings[14], (ConstraintLayout) bindings[0], (ImageView) bindings[7],
                (ImageView) bindings[9], (ImageView) bindings[11], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[12],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[1]);
        // Clears layout tags only on the root and on the views that carry bindings.
        this.rootLayout.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.footerText.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setItem during this pass leaves
            // bit 1 for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TimelineEntity timelineEntity = this.mItem;
        Boolean showPermanent = null;
        String dateToDisplay = null;
        int viewVisibility = 0;
        // Nonzero when setItem (bit 1) or invalidateAll (bit 2) has run since the last pass.
        long itemDirtyFlags = dirtyFlags & 3;
        String memberName;
        String subtitle;
        Integer barColor;
        String title;
        int attachmentVisibility;
        String totalCases;
        int labelVisibility;
        String status;
        int valueVisibility;
        if (itemDirtyFlags != 0) {
            boolean showArrow;
            boolean hasAttachment;
            // All getters are read in one place; a null entity takes the else branch with null
            // texts and false flags.
            if (timelineEntity != null) {
                memberName = timelineEntity.getMemberName();
                showArrow = timelineEntity.getShowArrow();
                showPermanent = timelineEntity.getShowPermanentMedication();
                status = timelineEntity.getStatus();
                dateToDisplay = timelineEntity.getDateToDisplay();
                subtitle = timelineEntity.getSubTitle();
                barColor = timelineEntity.getBarColor();
                hasAttachment = timelineEntity.getHasAttachment();
                title = timelineEntity.getTitle();
                totalCases = timelineEntity.getTotalCasesInRequest();
            } else {
                memberName = null;
                totalCases = null;
                status = null;
                subtitle = null;
                barColor = null;
                title = null;
                showArrow = false;
                hasAttachment = false;
            }
            if (itemDirtyFlags != 0) {
                if (showArrow) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasAttachment) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Uses INVISIBLE, not GONE, when there is no arrow, so the start icon keeps its place
            // in the layout.
            int arrowVisibility = showArrow ? View.VISIBLE : View.INVISIBLE;
            // A null Boolean from getShowPermanentMedication counts as false, so unboxing never
            // throws a NullPointerException.
            boolean showPermanent2 = showPermanent == null ? false : showPermanent;
            // The label is shown whenever a status string exists, even an empty one: a status of
            // "" is still VISIBLE.
            boolean hasStatus = status != null;
            attachmentVisibility = hasAttachment ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 3) != 0) {
                if (showPermanent2) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasStatus) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            valueVisibility = showPermanent2 ? View.VISIBLE : View.GONE;
            labelVisibility = hasStatus ? View.VISIBLE : View.GONE;
            viewVisibility = arrowVisibility;
        } else {
            memberName = null;
            title = null;
            status = null;
            subtitle = null;
            barColor = null;
            totalCases = null;
            labelVisibility = 0;
            attachmentVisibility = 0;
            valueVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.startIcon.setVisibility(viewVisibility);
            this.endIcon.setVisibility(attachmentVisibility);
            // titleText shows the display date and dateText shows the title; subtitleText gets the
            // member name and amountText the subtitle.
            TextViewUtils.setTextIfChanged(this.titleText, dateToDisplay);
            TextViewUtils.setTextIfChanged(this.subtitleText, memberName);
            this.valueText.setVisibility(valueVisibility);
            TextViewUtils.setTextIfChanged(this.labelText, status);
            this.labelText.setVisibility(labelVisibility);
            TextViewUtils.setTextIfChanged(this.amountText, subtitle);
            TextViewUtils.setTextIfChanged(this.dateText, title);
            TextViewUtils.setTextIfChanged(this.footerText, totalCases);
            // setBackground exists only from API 16, so on older builds the divider keeps its
            // current background.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                // A null bar colour becomes 0, which is fully transparent.
                this.divider.setBackground(new ColorDrawable(barColor == null ? 0 : barColor.intValue()));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; it alone is enough to pass the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(TimelineEntity item) {
        this.mItem = item;
        synchronized (this) {
            // The old entity is not compared, so setting the same entity again still runs a full
            // pass over every view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; callers must use setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed, so changes inside it appear only after another setItem or
        // invalidateAll.
        return false;
    }
}
