/*
 * Base binding holding an included card binding and three text views, all supplied by a subclass
 * such as RequestDetailsBinding2, which also registers the card as a contained binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRequestDetailsBinding extends ViewDataBinding  {

    public final CardBaseBinding document;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public AbstractRequestDetailsBinding(final Object bindingComponent, final View root, final CardBaseBinding document, final TextView titleView, final TextView subtitleView, final TextView valueView) {
        // Unlike the other base bindings in this package, this one reserves one observed local
        // field slot in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.document = document;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
    
}
