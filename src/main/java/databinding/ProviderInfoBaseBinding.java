/*
 * Abstract binding for the pre-authorization message item. It exposes its root ConstraintLayout
 * and three TextViews as final fields set once in the constructor, and keeps a NoteItem in the
 * public provider field; subclasses implement setProvider.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.casework.NoteItem;

/**
 * Base of the pre-authorization message item (item_case_pre_authorization_message): a note item in three texts.
 */
public abstract class ProviderInfoBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public NoteItem provider;

    public ProviderInfoBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, TextView detailView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public abstract void setProvider(NoteItem provider);
}
