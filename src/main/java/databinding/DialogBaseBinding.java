/*
 * Holds the four views of a dialog layout for a binding subclass to fill: confirm and cancel
 * buttons, a message text and a title text.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button confirmButton;

    public final Button cancelButton;

    public final TextView messageView;

    public final TextView dialogTitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogBaseBinding(Object component, View root, Button confirmButton, Button cancelButton,
            TextView messageView, TextView dialogTitleView) {
        // The third argument is ViewDataBinding's local field count, and zero means no observable
        // fields are tracked.
        super(component, root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageView = messageView;
        this.dialogTitleView = dialogTitleView;
    }
}
