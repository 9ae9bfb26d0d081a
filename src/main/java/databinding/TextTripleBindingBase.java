/*
 * Abstract binding that holds three text views and the TextItem they display;
 * TextTripleBindingImpl fills the views when setTextItem is called.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import toolbar.TextItem;

public abstract class TextTripleBindingBase extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public TextItem textItem;

    /**
     * Passes 0 to ViewDataBinding, so no observable local fields are tracked.
     */
    public TextTripleBindingBase(Object bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setTextItem(TextItem textItem);
}
