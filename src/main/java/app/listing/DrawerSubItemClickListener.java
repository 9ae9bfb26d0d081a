/*
 * Handles a tap on a child row inflated inside an expanded group: it closes the drawer and
 * navigates to the captured child's menu id with an empty bundle, without looking anything up by
 * position.
 */
package app.listing;

import android.view.View;

import app.menu4.MenuChild;

import com.renletix.obnetec.ui.mainactivity.view.Drawer;

import drawer.DrawerController;
import app.navigation3.CallbackActivity;
import android.os.Bundle;
import okhttp.tracing.ClickTrace;

public final class DrawerSubItemClickListener implements View.OnClickListener {
    public final ExpandableListAdapter adapter;
    public final MenuChild item;

    public DrawerSubItemClickListener(ExpandableListAdapter expandableListAdapter, MenuChild menuChild) {
        this.adapter = expandableListAdapter;
        this.item = menuChild;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ClickTrace.onClickEnter(v);
        try {
            ExpandableListAdapter.Callback callback = this.adapter.callback;
            // Without a callback the tap does nothing, though the click trace is still closed.
            if (callback != null) {
                MenuChild menuChild = this.item;
                Drawer drawer = (Drawer) callback;
                DrawerController drawerController = drawer.drawerUiModel;
                // The drawer is closed before navigation starts.
                drawerController.setOpen(false);
                drawer.navigator.handleMenuItem((CallbackActivity) drawer.getContext(), menuChild.id, new Bundle());
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
