/*
 * Updates the drawer's close button and filters its menu as the search text changes, with all work
 * in afterTextChanged. An empty query shows the disabled close icon with no padding and restores
 * the full item list. A non-empty query shows the enabled icon with padding, then builds the
 * filtered list at once on the calling thread. That list is wrapped in a Single, delivered on the
 * main thread to a SwitchConsumer bound to the drawer controller, and the subscription is kept in
 * the controller's CompositeDisposable.
 */
package app.mainactivity.listeners;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import drawer.DrawerController;

import app.menu4.MenuChild;
import app.menu4.MenuItemBase;
import app.menu4.MenuParent;

import io.reactivex.Single;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;

import datos.SwitchConsumer;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class SearchTextWatcher implements TextWatcher {

    public final androidx.appcompat.app.AppCompatActivity activity;
    public final Drawer drawer;

    public SearchTextWatcher(final Drawer drawer, final androidx.appcompat.app.AppCompatActivity activity) {
        this.drawer = drawer;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Resolved on every edit but used only in the non-empty branch.
        final int paddingValue = activity.getResources().getDimensionPixelSize(R.dimen.margin_standard);
        if (editable.toString().isEmpty()) {
            final Drawable drawable = this.drawer.getContext().getResources().getDrawable(R.drawable.ic_close_disable);
            this.drawer.closeButton.setImageDrawable(drawable);
            this.drawer.closeButton.setContentDescription(this.drawer.getContext().getString(R.string.close_btn_content_description_base));
            this.drawer.closeButton.setPaddingRelative(0,0,0,0);
        } else {
            final Drawable drawable = this.drawer.getContext().getResources().getDrawable(R.drawable.ic_close_enable);
            this.drawer.closeButton.setImageDrawable(drawable);
            this.drawer.closeButton.setContentDescription(this.drawer.getContext().getString(R.string.close_btn_enable_content_description));
            // Relative padding puts 0 at the start edge and the margin at top, end and bottom, so
            // the start edge follows layout direction.
            this.drawer.closeButton.setPaddingRelative(0,paddingValue,paddingValue,paddingValue);
        }

        final DrawerController drawerController = this.drawer.drawerUiModel;
        final String query = editable.toString();
        if (!query.isEmpty()) {
            final CompositeDisposable disposables = drawerController.disposables;
            final List<MenuItemBase> menuItems = drawerController.menuItems;
            final ArrayList list = new ArrayList<>();
            // A matching parent brings all its children; otherwise only matching children are kept
            for (MenuParent parent : (List<MenuParent>) (List) menuItems) {
                // contains is a case-sensitive substring test, so "Acc" matches "Accounts" but not
                // "accounts".
                if (parent.name.contains(query)) {
                    if (parent.hasChildren()) {
                        list.addAll(parent.children);
                        continue;
                    }
                    // A matching parent without children is wrapped as a MenuChild with its id and
                    // name, so the result list holds only MenuChild entries.
                    list.add(new MenuChild(parent.id, parent.name, null));
                    continue;
                }
                if (parent.hasChildren()) {
                    for (MenuChild child : parent.children) {
                        // Children are tested by title only when their parent's name did not
                        // match.
                        if (child.title.contains(query)) {
                            list.add(child);
                        }
                    }
                }
            }
            // The list is already built, so subscribeOn only moves the emission; the consumer
            // always receives it on the main thread.
            final Single deferred = Single.just(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final SwitchConsumer consumer = new SwitchConsumer(drawerController, 16);
            // Errors go to the library's default error consumer.
            final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, Functions.ERROR_CONSUMER);
            deferred.subscribe(observer);
            // Keeping the observer lets the controller dispose pending deliveries together with
            // its other subscriptions.
            disposables.add(observer);
        } else {
            // An empty query shows the full item list again, with no filtering.
            drawerController.visibleItems.setValue(drawerController.allItems);
        }
    }
}
