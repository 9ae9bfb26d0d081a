/*
 * Handles a tap on a stand-alone child row of the drawer menu: it looks up the child at the
 * captured position, closes the drawer, and asks the drawer's navigator to open that child's menu
 * id with an empty bundle.
 */
package app.listing;

import android.view.View;

import app.menu4.MenuChild;

import com.renletix.obnetec.ui.mainactivity.view.Drawer;

import drawer.DrawerController;
import app.navigation3.CallbackActivity;
import android.os.Bundle;
import okhttp.tracing.ClickTrace;

public final class DrawerItemClickListener implements View.OnClickListener {
    public final ExpandableListAdapter adapter;
    public final int position;

    public DrawerItemClickListener(ExpandableListAdapter expandableListAdapter, int position) {
        this.adapter = expandableListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ClickTrace.onClickEnter(v);
        // The finally block pairs every onClickEnter with onClickExit, even when navigation
        // throws.
        try {
            ExpandableListAdapter.Callback callback = this.adapter.callback;
            if (callback != null) {
                MenuChild menuChild = (MenuChild) this.adapter.items.get(this.position);
                // The callback must be a Drawer and its context a CallbackActivity, or these casts
                // fail.
                Drawer drawer = (Drawer) callback;
                DrawerController drawerController = drawer.drawerUiModel;
                drawerController.setOpen(false);
                drawer.navigator.handleMenuItem((CallbackActivity) drawer.getContext(), menuChild.id, new Bundle());
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
