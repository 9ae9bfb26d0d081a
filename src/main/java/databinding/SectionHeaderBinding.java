/*
 * Abstract binding base for a section header. It holds one label view and the expandable section
 * entry that subclasses set through setSectionState. With 0 observed fields, the entry is not
 * watched for changes.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import serviceprovider.ExpandableServiceProviderDetailsEntry;

public abstract class SectionHeaderBinding extends ViewDataBinding {
    public final TextView labelText;
    public ExpandableServiceProviderDetailsEntry sectionState;

    public SectionHeaderBinding(Object component, View root, TextView labelText2) {
        super(component, root, 0);
        this.labelText = labelText2;
    }

    public abstract void setSectionState(ExpandableServiceProviderDetailsEntry expandableServiceProviderDetailsEntry);
}
