/*
 * Holds a scroll view and an included item-list binding for a member message screen. setItem
 * forwards to the abstract setMemberMessage.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.casework.DocumentItem;

public abstract class MemberMessageBindingBase extends ViewDataBinding {
    public final ItemListBaseBinding itemList;
    public final ScrollView scrollView;
    /** The included item list, under the name ServiceCardHolder reads. */
    public final ItemListBaseBinding content;
    public DocumentItem memberMessage;

    public MemberMessageBindingBase(Object bindingComponent, View view, ScrollView scrollView, ItemListBaseBinding itemListBaseBinding) {
        // Passes a local field count of 1 to ViewDataBinding.
        super(bindingComponent, view, 1);
        this.scrollView = scrollView;
        this.itemList = itemListBaseBinding;
        // content and itemList refer to the same binding instance.
        this.content = itemListBaseBinding;
    }

    public final void setItem(DocumentItem documentItem) {
        setMemberMessage(documentItem);
    }

    public abstract void setMemberMessage(DocumentItem documentItem);
}
