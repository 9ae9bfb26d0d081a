/*
 * Base binding for a medication-details screen that holds two section views, an action button, the
 * content layout and three included sub-bindings. It also keeps slots for a MedicationInfo and a
 * MedicationsInfoPresenter. MedicationDetailsBinding implements the two abstract setters, which
 * store those objects and request a rebind.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.medication.MedicationsInfoPresenter;
import app.medication.content.MedicationInfo;

public abstract class MedicationDetailsBaseBinding extends ViewDataBinding {

    public final View primarySection;

    public final View secondarySection;

    public final Button actionButton;

    public final SecondaryDetailsBinding doctorInfoBinding;

    public final ExpandableTextBinding fromToDateBinding;

    public final ConstraintLayout contentLayout;

    public final ContentDetailsBinding usageGuidelinesBinding;

    /**
     * MedicationDetailsBinding's setter writes this field, and its executeBindings reads it. By
     * contrast, doctorInfo is read only in the click callback.
     */
    public MedicationInfo drugInfo;

    public MedicationsInfoPresenter doctorInfo;

    public MedicationDetailsBaseBinding(Object bindingComponent, View root, View primarySection,
            View secondarySection, Button actionButton,
            ConstraintLayout contentLayout, SecondaryDetailsBinding doctorInfoBinding,
            ExpandableTextBinding fromToDateBinding, ContentDetailsBinding usageGuidelinesBinding) {
        // Passes three as ViewDataBinding's local field count, which reserves three observable
        // field slots.
        super(bindingComponent, root, 3);
        this.primarySection = primarySection;
        this.secondarySection = secondarySection;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.doctorInfoBinding = doctorInfoBinding;
        this.fromToDateBinding = fromToDateBinding;
        this.usageGuidelinesBinding = usageGuidelinesBinding;
    }

    public abstract void setDrugInfo(MedicationInfo drugInfo);

    public abstract void setDoctorInfo(MedicationsInfoPresenter doctorInfo);
}
