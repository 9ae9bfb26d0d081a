/*
 * A navigation drawer view: the constructor inflates a layout holding a menu list and a search
 * toolbar, and bind connects them to a DrawerController and a DrawerNavigator. bind must run
 * before any click arrives, because click handling reads both fields it sets. Items with children
 * announce their expand or collapse state for accessibility, while leaf items and the controller's
 * navigation events both go to the navigator with an empty Bundle. The host context must be an
 * AppCompatActivity, and it must also be a CallbackActivity for navigation.
 */
package com.renletix.obnetec.ui.mainactivity.view;

import android.content.Context;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;

import androidx.core.content.ContextCompat;
import ui.dialog2.ContextDividerDecoration;
import drawer.DrawerController;
import keyboard.HidingSoftKeyboardRVTouchListener;
import app.listing.ExpandableListAdapter;
import app.menu4.MenuItemBase;
import app.menu4.MenuParent;
import app.home.ui.DrawerNavigator;
import app.navigation3.CallbackActivity;
import app.mainactivity.listeners.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class Drawer extends LinearLayout implements ExpandableListAdapter.Callback {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until bind runs; leaf clicks and navigation events are routed through it.
     */
    public DrawerNavigator navigator;
    public DrawerController drawerUiModel;
    /**
     * Keeps repeated bind calls from stacking a second divider decoration on the same list.
     */
    public boolean decorationAdded;
    public RecyclerView recyclerView;
    public EditText searchEditText;
    public ImageView closeButton;
    public View backButton;

    /** Opens this drawer in the DrawerLayout that holds it. */
    public final void open(boolean animate) {
        // If the parent is not a DrawerLayout, nothing happens.
        if (getParent() instanceof androidx.drawerlayout.widget.DrawerLayout) {
            ((androidx.drawerlayout.widget.DrawerLayout) getParent()).openDrawer(this, animate);
        }
    }

    public Drawer(Context context) {
        // Delegates so that inflation and view lookup happen in one place.
        this(context, null);
    }

    @Override
    public final void onItemClicked(MenuParent result) {
        // Parent items expand or collapse in place; only items without children trigger
        // navigation.
        if (result.hasChildren()) {
            DrawerController model = drawerUiModel;
            if (result.hasChildren()) {
                model.selectedItem.setValue(null);
            } else {
                model.setSearchActive(false);
            }
            // Accessibility announcement: banner title, item name and the expand/collapse action
            String format = new StringBuilder().append(getContext().getString(R.string.menu_main_banner_accessibility_title)).append(result.name).append("%s").toString();
            // The format is the banner title, then the item name, then a %s slot, so an expanded
            // item ends with the expand call-to-action.
            String contentDescription = result.expanded
                    ? String.format(format, getContext().getString(R.string.expand_callToAction))
                    : String.format(format, getContext().getString(R.string.collapse_callToAction));
            recyclerView.announceForAccessibility(contentDescription);
        } else {
            // Casts the context, so this fails unless the drawer is hosted by a CallbackActivity.
            navigator.handleMenuItem((CallbackActivity) getContext(), result.id, new Bundle());
        }
    }

    public final void bind(DrawerController drawerUiModel, DrawerNavigator navigator) {
        this.drawerUiModel = drawerUiModel;
        this.navigator = navigator;
        List<MenuParent> menuItems = drawerUiModel.menuItems;
        // The adapter takes a list of the MenuItemBase supertype, so the parents are copied into a
        // new list.
        ArrayList<MenuItemBase> menuParents = new ArrayList<>(menuItems);
        ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(menuParents, this, getContext());
        recyclerView.setAdapter(expandableListAdapter);
        // The activity serves as the lifecycle owner for the observers registered below.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (!decorationAdded) {
            ObnetecApp app = ObnetecApp.instance;
            // The divider drawable is loaded through the application instance rather than this
            // view's context.
            Drawable divider = ContextCompat.getDrawable(app, R.drawable.drawer_divider);
            recyclerView.addItemDecoration(new ContextDividerDecoration(divider));
            decorationAdded = true;
        }
        recyclerView.setOnTouchListener(new HidingSoftKeyboardRVTouchListener(activity, 1));
        // The back button leaves search mode.
        backButton.setOnClickListener(v -> this.drawerUiModel.setSearchActive(false));
        // Clearing the text lets the search watcher react to the now-empty query.
        closeButton.setOnClickListener(v -> searchEditText.setText(""));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, activity));
        // Observers are tied to the activity's lifecycle, so updates stop once it is destroyed.
        this.drawerUiModel.itemClicks.observe(activity, this::onItemClicked);
        // The search results (or the full list once the query is cleared) replace the list's adapter.
        this.drawerUiModel.visibleItems.observe(activity, new app.ui.observers.ObserverDispatcher(this, 16));
        // Navigation events use the same route as leaf clicks: the item id and an empty Bundle.
        this.drawerUiModel.navigationEvents.observe(activity, menuParent -> this.navigator.handleMenuItem((CallbackActivity) getContext(), menuParent.id, new Bundle()));
    }

    public Drawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children directly to the
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.drawer, this);
        recyclerView = findViewById(R.id.drawer_recycler_view);
        View searchView = findViewById(R.id.component_toolbar_search);
        // The search widgets are looked up inside the toolbar component, so their ids resolve
        // within it.
        searchEditText = searchView.findViewById(R.id.search_toolbar_editText);
        closeButton = searchView.findViewById(R.id.search_toolbar_close);
        backButton = searchView.findViewById(R.id.search_toolbar_back);
    }

    /**
     * Returns null if bind has not been called yet.
     */
    public DrawerController getDrawerUiModel() {
        return drawerUiModel;
    }
}
