/*
 * Abstract binding for the triage obligation item that keeps the TriageObligationEntry in the
 * public message field. Subclasses implement setMessage and may pass their own local field count.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import triage.TriageObligationEntry;

/**
 * Base of the triage obligation item.
 */
public abstract class TitleBinding extends ViewDataBinding {

    public TriageObligationEntry message;

    public TitleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(TriageObligationEntry message);
}
