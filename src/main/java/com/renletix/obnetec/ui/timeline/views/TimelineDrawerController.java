package com.renletix.obnetec.ui.timeline.views;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renletix.obnetec.ui.mainactivity.view.Drawer;

import app.dialog.LoadingDialog;
import drawer.DrawerController;

/**
 * Side drawer of the timeline screen; reports back to its DrawerHost.
 */
public final class TimelineDrawerController {

    public final DrawerLayout drawerLayout;
    public final Drawer drawer;
    public final DrawerHost host;
    /**
     * Shown while the drawer's items load.
     */
    public final LoadingDialog loader;

    /**
     * Binds the drawer to its items and to the host's navigator. The host must be a
     * TimelineActivity, or the cast throws.
     */
    public TimelineDrawerController(DrawerLayout drawerLayout, Drawer drawer, DrawerController drawerController, DrawerHost host, Context context) {
        this.drawerLayout = drawerLayout;
        this.drawer = drawer;
        this.host = host;
        this.loader = new LoadingDialog(context, 0);
        drawer.bind(drawerController, ((TimelineActivity) host).drawerNavigator);
    }

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface DrawerHost {

    }
}
