/*
 * Holds the submit button view and the LinkItem model for a one-button layout, and reserves no
 * observable local fields; concrete subclasses supply setModel.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.toolbar3.LinkItem;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public LinkItem model;
    public final Button submitButton;

    public ButtonBaseBinding(Object _bindingComponent, View _root, Button submitButton) {
        super(_bindingComponent, _root, 0);

        this.submitButton = submitButton;
    }

    public abstract void setModel(LinkItem model);
}
