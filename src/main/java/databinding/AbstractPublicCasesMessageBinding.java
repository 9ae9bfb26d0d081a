/*
 * Base binding that holds a message item field and requires subclasses to implement setItem;
 * PublicCasesMessageBinding stores the item here and forwards it to its included binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.casework.MessageItem;

public abstract class AbstractPublicCasesMessageBinding extends ViewDataBinding  {

    public MessageItem item;

    public AbstractPublicCasesMessageBinding(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }
    
    public abstract void setItem(final MessageItem item);
    
}
