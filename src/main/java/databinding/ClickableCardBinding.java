/*
 * Fills a medication task row from a ButtonsState: setButtonState stores it and marks bit 0x1,
 * then executeBindings writes its name, status and expiration into three text views and its labels
 * into the action button, hiding each view whose value is null. A tap passes the current state to
 * its presenter's renderState.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import buttons.ButtonsState;

/**
 * Binding of item_medications_task.
 */
public final class ClickableCardBinding extends ButtonsBinding {
    /**
     * Empty, so all five slots come from binding tags: root at 0, the three text views at 1 to 3,
     * the button at 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0x2 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    /** The drug's name, its status and its approval's expiration. */
    public final TextView[] fields = new TextView[3];
    /** Runs the row's action; shows the primary label, and the secondary one to accessibility. */
    public final Button actionButton;

    public ClickableCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        for (int i = 0; i < fields.length; i++) {
            fields[i] = (TextView) bindings[i + 1];
            fields[i].setTag(null);
        }
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);
        actionButton.setOnClickListener(view -> {
            // Reading buttonState at tap time uses the latest state even before a rebind; with
            // none, a tap does nothing.
            ButtonsState current = buttonState;
            if (current != null) {
                current.presenter.renderState(current);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setButtonState(ButtonsState buttonState) {
        this.buttonState = buttonState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonsState state = this.buttonState;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null state gives an array of nulls, hiding all three fields. The literal must keep
            // the length and order of fields, or the loop shows the wrong text or overruns it.
            String[] values = state == null ? new String[fields.length]
                    : new String[] {state.name, state.statusText, state.expirationText};
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(values[i]);
                // Example: a state with a null statusText shows the name and expiration lines and
                // hides the status line (GONE, so it takes no space).
                fields[i].setVisibility(values[i] == null ? View.GONE : View.VISIBLE);
            }
            actionButton.setText(state == null ? null : state.primaryLabel);
            actionButton.setContentDescription(state == null ? null : state.secondaryLabel);
            // The button shows only when a state with a non-null primaryLabel is present;
            // secondaryLabel goes only to the content description read by accessibility.
            actionButton.setVisibility(state == null || state.primaryLabel == null ? View.GONE : View.VISIBLE);
        }
    }
}
