/*
 * An ActionMode whose title, subtitle, title-optional flag and custom view all live in an
 * ActionBarContextView, while its menu events go to an ActionMode.Callback. The constructor builds
 * a MenuBuilder on the context view's context and registers this object as that menu's callback.
 * From then on, item selections reach callback.onActionItemClicked, and a menu mode change
 * re-prepares the menu and opens the overflow. invalidate only re-runs onPrepareActionMode. finish
 * calls onDestroyActionMode at most once, because the finished flag guards it.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionMode implements MenuBuilder.Callback {
    public ActionMode.Callback callback;
    public Context context;
    public ActionBarContextView contextView;
    /**
     * Held weakly, so getCustomView returns null in three cases: no view was ever set, null was
     * set, or the view has been collected.
     */
    public WeakReference<View> customViewRef;
    /**
     * Becomes true on the first finish call and is never reset, so later finish calls return
     * without touching the callback.
     */
    public boolean finished;
    public MenuBuilder menu;

    @Override // androidx.appcompat.view.ActionMode
    public final View getCustomView() {
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override // androidx.appcompat.view.ActionMode
    public final Menu getMenu() {
        return this.menu;
    }

    @Override // androidx.appcompat.view.ActionMode
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, on the context view's context, which is the same
        // context the menu was built on.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override // androidx.appcompat.view.ActionMode
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override // androidx.appcompat.view.ActionMode
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void invalidate() {
        // Only onPrepareActionMode is called again; onCreateActionMode is never re-run, so the
        // callback must adjust the existing menu in place.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    public ContextActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback, boolean z) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
        // Items added without their own show-as-action setting get value 1, which matches
        // MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menuBuilder.setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        // Registering here is what sends onMenuItemSelected and onMenuModeChange back to this
        // mode.
        menuBuilder.setCallback(this);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // After a menu mode change, the menu is prepared again before the context view shows its
        // overflow menu.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override // androidx.appcompat.view.ActionMode
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference instead of wrapping null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void setSubtitle(int i) {
        // Resource ids are resolved through the context given to the constructor, not through the
        // context view's own context.
        setSubtitle(this.context.getString(i));
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void setTitleOptionalHint(boolean z) {
        // The superclass keeps the hint as well, so ActionMode's own getter stays in step with the
        // view.
        super.setTitleOptionalHint(z);
        this.contextView.setTitleOptional(z);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override // androidx.appcompat.view.ActionMode
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
