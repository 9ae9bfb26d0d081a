/*
 * Controls the timeline's floating action menu and the extended button that opens it. The
 * constructor looks up four content views and the menu's first child, hides the menu button, wires
 * the toggle and click listeners, and loads animated icons into static fields before giving the
 * button its first icon. Clicks on the extended button open or close the menu; clicks on any other
 * view using this controller as its click listener are passed on as a view id. setFabMenuState
 * opens or closes the menu and hides the content from accessibility services while the menu is
 * open.
 */
package app.timeline4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks2.CallbackDispatcher;
import actions.TimelineActionListener;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;

import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;

/**
 * Instances must be built on the main thread with an inflated layout, since the constructor looks
 * up views and changes their listeners and icon.
 */
public final class TimelineFabController implements View.OnClickListener {
    // The button's animated icons, shared by all controllers and loaded again by each one;
    // initialIconSet is set once the first icon is on the button.
    public static androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat avdPlusToCross;
    public static androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat avdPlusToCrossFast;
    public static androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat avdCrossToPlusFast;
    public static boolean initialIconSet;
    // The icon last played on the menu button: 1 cross to plus, 2 plus to cross.
    public static int lastPlayedIcon;

    public final FloatingActionMenu fabMenu;
    public final ExtendedFloatingActionButton extendedFab;

    public View mainContentRootLayout;
    public View topToolbarLayout;
    public View dividerView;
    public View topNotificationLayout;
    public View fabMenuFirstChild;
    public final TimelineActionListener fabStateListener;
    /**
     * Receives the ids of clicked menu items; onClick casts it to TimelineActivity, so any other
     * implementation fails there with ClassCastException.
     */
    public final TimelineActionListener fabItemClickListener;

    public TimelineFabController(
            final ConstraintLayout timelineMainContentRootLayout,
            final FloatingActionMenu fabMenu,
            final ExtendedFloatingActionButton extendedFab,
            final TimelineActionListener fabStateListener,
            final TimelineActionListener fabItemClickListener
    ) {
        // Every argument is checked for null before any field is set.
        Intrinsics.checkNotNullParameter(timelineMainContentRootLayout, "timelineMainContentRootLayout");
        Intrinsics.checkNotNullParameter(fabMenu, "fabMenu");
        Intrinsics.checkNotNullParameter(extendedFab, "extendedFab");
        Intrinsics.checkNotNullParameter(fabStateListener, "fabStateListener");
        Intrinsics.checkNotNullParameter(fabItemClickListener, "fabItemClickListener");
        this.fabMenu = fabMenu;
        this.extendedFab = extendedFab;
        this.fabStateListener = fabStateListener;
        this.fabItemClickListener = fabItemClickListener;

        {
            // Each id must exist inside the given layout; otherwise the check on the next line
            // throws, so a wrong layout fails here instead of on first use.
            View findViewById = timelineMainContentRootLayout.findViewById(R.id.timeline_app_bar_layout_top);
            Intrinsics.checkNotNullExpressionValue(findViewById, "timelineMainContentRootL\u2026eline_app_bar_layout_top)");
            topToolbarLayout = findViewById;
        }
        {
            View findViewById = timelineMainContentRootLayout.findViewById(R.id.timeline_appbar_top_bottom_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById, "timelineMainContentRootL\u2026ppbar_top_bottom_divider)");
            dividerView = findViewById;
        }
        {
            View findViewById = timelineMainContentRootLayout.findViewById(R.id.timeline_coordinator_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "timelineMainContentRootL\u2026eline_coordinator_layout)");
            mainContentRootLayout = findViewById;
        }
        {
            View findViewById = timelineMainContentRootLayout.findViewById(R.id.timeline_top_notification);
            Intrinsics.checkNotNullExpressionValue(findViewById, "timelineMainContentRootL\u2026imeline_top_notification)");
            topNotificationLayout = findViewById;
        }

        {
            // getChildAt returns null for a menu with no children, and the check then throws.
            View findViewById = fabMenu.getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(findViewById, "fabMenu.getChildAt(0)");
            fabMenuFirstChild = findViewById;
        }

        // The menu's first child is tagged with the menu's id
        fabMenuFirstChild.setTag(fabMenu.getId());
        // Lets a touch outside an open menu close it.
        fabMenu.setClosedOnTouchOutside(true);

        {
            // Hides the menu button without animation; an open menu is closed first and the
            // button hidden after the items' close delay.
            FloatingActionMenu fam = fabMenu;
            fam.hideMenuButton(false);
        }

        // Menu open and close events go to a CallbackDispatcher holding this controller and the
        // value 22; the extended button's clicks come to onClick below.
        fabMenu.setOnMenuToggleListener(new CallbackDispatcher(this, 22));
        extendedFab.setOnClickListener(this);

        {
            // Each drawable must load, or the check throws. Three are kept in static fields,
            // so they are shared by all instances and overwritten whenever a controller is
            // constructed.
            androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(extendedFab.getContext(), R.drawable.ic_timeline_fab_controller_3);
            Intrinsics.checkNotNull(drawable);
            avdPlusToCross = drawable;
        }
        {
            androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(extendedFab.getContext(), R.drawable.ic_timeline_fab_controller);
            Intrinsics.checkNotNull(drawable);
        }
        {
            androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(extendedFab.getContext(), R.drawable.ic_timeline_fab_controller_4);
            Intrinsics.checkNotNull(drawable);
            avdPlusToCrossFast = drawable;
        }
        {
            androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(extendedFab.getContext(), R.drawable.ic_timeline_fab_controller_2);
            Intrinsics.checkNotNull(drawable);
            avdCrossToPlusFast = drawable;
        }
        {
            // The button starts with the drawable in avdPlusToCross. The else branch throws, reporting the
            // name avdPlusToCross. initialIconSet is set only after the icon is applied.
            androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable;
            if ((drawable = avdPlusToCross) != null) {
                extendedFab.setIcon(drawable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("avdPlusToCross");
                throw null;
            }
            initialIconSet = true;
        }

    }

    /** Shows the view model's message text on the extended button. */
    public void onMessageTextChanged(final String text) {
        extendedFab.setText(text);
    }

    /**
     * true restores normal accessibility; false marks the four content views
     * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides them and everything inside them
     * from screen readers.
     */
    public void setContentAccessibilityEnabled(final boolean enabled) {
        int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
        mainContentRootLayout.setImportantForAccessibility(importance);
        topToolbarLayout.setImportantForAccessibility(importance);
        dividerView.setImportantForAccessibility(importance);
        topNotificationLayout.setImportantForAccessibility(importance);
    }

    /**
     * Menu state and content accessibility move together: setFabMenuState(true, false) opens the
     * menu without animation and hides the content, and setFabMenuState(false, true) closes it
     * with animation and makes the content readable again.
     */
    public void setFabMenuState(final boolean isExpanding, final boolean animate) {
        if (isExpanding) {
            fabMenu.open(animate);
            setContentAccessibilityEnabled(false);
        } else {
            fabMenu.close(animate);
            setContentAccessibilityEnabled(true);
        }
    }

    @Override
    public void onClick(final View v) {
        // enter and exit bracket the handler; the finally block runs exit even when the item
        // listener throws.
        ClickTrace.enter(v);
        try {
            Intrinsics.checkNotNullParameter(v, "v");

            // The extended button toggles the menu; any other view is taken as a menu item and its
            // id is forwarded.
            if (v.getId() == extendedFab.getId()) {
                // These calls leave content accessibility unchanged, unlike setFabMenuState. When
                // the button is extended, it shrinks before the menu opens.
                if (extendedFab.isExtended()) {
                    extendedFab.shrink();
                    fabMenu.open(true);

                } else if (fabMenu.isOpened()) {
                    fabMenu.close(true);

                } else {
                    fabMenu.open(true);

                }
            } else {
                ((TimelineActivity) fabItemClickListener).onFabItemSelected(v.getId());
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
