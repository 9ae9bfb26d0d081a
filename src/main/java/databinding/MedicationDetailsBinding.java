/*
 * Binds a MedicationInfo into a medication-details layout and forwards derived values into three
 * included layouts, while a MedicationsInfoPresenter receives clicks on the action button.
 * setDrugInfo sets bit 0x10, setDoctorInfo sets 0x8 and invalidateAll sets 0x20. executeBindings
 * takes and clears the flags under the lock and computes texts, visibilities and booleans from
 * drugInfo. It pushes those to the section views and child bindings, then runs the children's
 * pending bindings. Bit 0x8 lies outside every mask tested there, and the presenter is read only
 * in onPositionSelected.
 */
package databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ui.click.TracedClickListener;
import app.medication.MedicationsInfoPresenter;
import app.medication.content.MedicationInfo;

public final class MedicationDetailsBinding extends MedicationDetailsBaseBinding
        implements TracedClickListener.ClickCallback {

    /**
     * Declares three layouts included inside the view at slot 1, whose bindings land in slots 5, 6
     * and 7 in the order of the name array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(10);

    static {
        INCLUDES.setIncludes(1, new String[] {"medications_doctor_info",
                        "medications_drug_info_from_to_date", "medications_drug_usage_guidelines"},
                new int[] {5, 6, 7},
                new int[] {com.renletix.obnetec.R.layout.medications_doctor_info, com.renletix.obnetec.R.layout.medications_drug_info_from_to_date, com.renletix.obnetec.R.layout.medications_drug_usage_guidelines});
    }

    /**
     * Views without expressions are mapped by id to slots 3, 4, 8 and 9.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.renletix.obnetec.R.id.primary_section, 3);
        VIEW_IDS.put(com.renletix.obnetec.R.id.secondary_section, 4);
        VIEW_IDS.put(com.renletix.obnetec.R.id.medication_details_view_8, 8);
        VIEW_IDS.put(com.renletix.obnetec.R.id.medication_details_view_9, 9);
    }

    public long dirtyFlags = -1L;

    public final TracedClickListener clickListener;

    public MedicationDetailsBinding(DataBindingComponent component, View root) {
        // The 10-slot array combines tagged views, included bindings and id-mapped views. Slot 0
        // is the root ConstraintLayout and slot 2 is the action button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, INCLUDES, VIEW_IDS));
    }

    private MedicationDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (View) bindings[3], (View) bindings[4],
                (Button) bindings[2],
                (ConstraintLayout) bindings[0],
                (SecondaryDetailsBinding) bindings[5],
                (ExpandableTextBinding) bindings[7],
                (ContentDetailsBinding) bindings[6]);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        // Registering the included bindings as contained makes their rebind requests go through
        // this binding.
        setContainedBinding(this.doctorInfoBinding);
        setContainedBinding(this.fromToDateBinding);
        setContainedBinding(this.usageGuidelinesBinding);
        root.setTag(R.id.dataBinding, this);
        // This binding serves as the listener's ClickCallback, and the listener is assigned before
        // invalidateAll so it is already set when a pass reads it.
        this.clickListener = new TracedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onPositionSelected(int numClicks) {
        MedicationsInfoPresenter drugInfo = this.doctorInfo;
        boolean drugInfoValueNonNull = drugInfo != null;
        if (drugInfoValueNonNull) {
            drugInfo.onUsageGuidelinesClicked();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MedicationInfo value = this.drugInfo;
        // Bit 0x10 (drugInfo set) or bit 0x20 (full invalidation) means every drug-derived value
        // must be recomputed, while 0x8 alone skips all of this.
        long flags = dirtyFlags & 0x30L;
        String expandableText = null;
        boolean expandableTextEmpty = false;
        int secondarySectionVisibility = 0;
        String subtitle = null;
        int primarySectionVisibility = 0;
        String amountText = null;
        String doctorInfoText = null;
        boolean expanded = false;
        boolean hasAmount = false;
        String doctorInfoSecondText = null;
        String reference = null;
        boolean editable = false;
        if (flags != 0L) {
            String doctorInfoFirstValue;
            String doctorInfoSecondValue;
            boolean showPrimarySection;
            if (value != null) {
                amountText = value.amountText;
                subtitle = value.subtitle;
                doctorInfoFirstValue = value.doctorInfoFirstValue;
                expandableText = value.expandableText;
                reference = value.reference;
                String amount = value.amount;
                // Amount counts only when it is non-null and not the string "0". For example, "0"
                // gives false and "2" gives true.
                hasAmount = amount != null && !amount.equals("0");
                showPrimarySection = value.showPrimarySection;
                // Editability needs a non-null amount and readOnly false, so an amount of "0" can
                // still be editable.
                editable = value.amount != null && !value.readOnly;
                doctorInfoText = value.doctorInfoText;
                doctorInfoSecondValue = value.doctorInfoSecondValue;
                expandableTextEmpty = TextUtils.isEmpty(value.expandableText);
                expanded = value.expanded;
            } else {
                doctorInfoFirstValue = null;
                doctorInfoSecondValue = null;
                showPrimarySection = false;
            }
            if (flags != 0L) {
                // Records the amount case as an extra bit, so the formatted amount label below is
                // built only when hasAmount holds.
                if (hasAmount) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (showPrimarySection) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            // The two sections are exclusive: true makes primary VISIBLE and secondary GONE, and
            // false does the reverse.
            primarySectionVisibility = showPrimarySection ? View.VISIBLE : View.GONE;
            secondarySectionVisibility = showPrimarySection ? View.GONE : View.VISIBLE;
            // Fills the two drug-info values into a format string from resources, and with null
            // drug info both arguments are null.
            doctorInfoSecondText = String.format(getRoot().getResources().getString(com.renletix.obnetec.R.string.medication_details_doctor_info_second_text),
                    doctorInfoFirstValue, doctorInfoSecondValue);
        }
        String amountLabel = null;
        // Example: amount "2" sets 0x200, so amountLabel becomes the amount-label resource
        // formatted with "2".
        if ((dirtyFlags & 0x200L) != 0L) {
            String amount = value != null ? value.amount : null;
            amountLabel = String.format(getRoot().getResources().getString(com.renletix.obnetec.R.string.medication_details_amount_label), amount);
        }
        long bindingFlags = dirtyFlags & 0x30L;
        if (bindingFlags != 0L) {
            // When hasAmount is false (amount null or "0"), the label is replaced by the fixed
            // available_for_purchase_till_midnight string.
            if (!hasAmount) {
                amountLabel = getRoot().getResources().getString(com.renletix.obnetec.R.string.available_for_purchase_till_midnight);
            }
        } else {
            // Without 0x10 or 0x20 nothing below uses the label, so it is reset to null.
            amountLabel = null;
        }
        if (bindingFlags != 0L) {
            this.primarySection.setVisibility(primarySectionVisibility);
            this.secondarySection.setVisibility(secondarySectionVisibility);
            this.doctorInfoBinding.setFirstText(doctorInfoText);
            this.doctorInfoBinding.setSecondText(doctorInfoSecondText);
            // This child receives whether expandableText is empty, with null counting as empty.
            // The drug's expanded flag goes to usageGuidelinesBinding instead.
            this.fromToDateBinding.setExpanded(expandableTextEmpty);
            this.fromToDateBinding.setText(expandableText);
            this.usageGuidelinesBinding.setSubtitle(subtitle);
            this.usageGuidelinesBinding.setExpanded(expanded);
            this.usageGuidelinesBinding.setAmount(amountText);
            this.usageGuidelinesBinding.setDate(amountLabel);
            this.usageGuidelinesBinding.setEditable(editable);
            this.usageGuidelinesBinding.setReference(reference);
        }
        // Within this class only invalidateAll sets 0x20, so the click listener and the fixed
        // status text are applied on full invalidation. That includes the pass triggered by the
        // constructor, but not each setDrugInfo.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
            this.usageGuidelinesBinding.setStatus(getRoot().getResources().getString(com.renletix.obnetec.R.string.medication_details_text));
        }
        // The children run after receiving their new values, so the values set above reach their
        // views in this pass instead of a later one.
        executeBindingsOn(this.doctorInfoBinding);
        executeBindingsOn(this.usageGuidelinesBinding);
        executeBindingsOn(this.fromToDateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first, and the included bindings are asked
            // afterwards.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (doctorInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (usageGuidelinesBinding.hasPendingBindings()) {
            return true;
        }
        if (fromToDateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x20 alone passes the 0x30 mask, so dropping a
            // pending 0x10 loses nothing. The included bindings are invalidated as well.
            dirtyFlags = 0x20L;
        }
        doctorInfoBinding.invalidateAll();
        usageGuidelinesBinding.invalidateAll();
        fromToDateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setDoctorInfo(MedicationsInfoPresenter doctorInfo) {
        this.doctorInfo = doctorInfo;
        synchronized (this) {
            // Only marks the bit, and since executeBindings never reads doctorInfo, no view
            // changes from this call.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setDrugInfo(MedicationInfo drugInfo) {
        this.drugInfo = drugInfo;
        synchronized (this) {
            // 0x10 lies inside the 0x30 mask, so the next pass recomputes every drug-derived view
            // value.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters, not by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
