package com.renletix.obnetec.ui.mainactivity.view;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.banners.BannerListener;
import app.banners.BannerMessageFactory;
import app.banners.BannerType;
import app.banners.animation.BannerEnterAnimator;
import app.banners.features.FeatureBannerDisplayer;
import app.banners.importantmessage.ImportantMessageDisplayer;
import app.banners.ui.BannerUiData;
import app.bubbles2.BubbleSelectionFragment;
import app.home.ui.BannerPresenter;
import app.landevex.BiLogger;
import app.logout.LogoutManager;
import app.main.MainActivityViewModel;
import app.mainactivity.listeners.BubblesOverlayClickListener;
import app.mainactivity.listeners.BubblesToggleClickListener;
import app.mainactivity.listeners.MainActivityClickListener;
import app.mainactivity.listeners.MainActivityObserver;
import app.mainactivity.listeners.MainActivityObserver3;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import app.search.callbacks.ItemClickListener;

import bubbles3.BubbleType;

import callbacks.BubblesGridListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.bubblespersonal.model.BubbleRO;
import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view.BubblesBottomSheetCustomView;
import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view.BubblesGridCustomView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import drawer.DrawerController;

import errordialog.ErrorDialogPresenter;

import injection.FragmentInjectorOwner;

import items.BottomBubbleItem;
import items.BubbleItem;

import java.util.ArrayList;
import java.util.List;

import app.home.ui.DrawerNavigator;

/**
 * The home screen: the member's shortcut bubbles (two fixed bubbles, an editable grid and a bottom
 * sheet), the drawer with its search, banners and unread counters. Every item opens its job
 * through the navigator.
 */
public class MainActivity extends CallbackActivity implements FragmentInjectorOwner, ItemClickListener,
        BubblesBottomSheetCustomView.BottomSheetListener, BubbleSelectionFragment.BubbleActionListener,
        BubblesGridListener, BannerListener {

    /**
     * Length of the grid's fade and of the banners' delays.
     */
    public static final Integer ANIMATION_DELAY_MS = 300;

    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public ViewModelProvider.Factory viewModelFactory;
    public NavigationManager navigator;
    public DrawerNavigator drawerNavigator;
    public ErrorDialogPresenter errorHandler;
    public LogoutManager sessionManager;
    public BannerPresenter messageCoordinator;
    public BannerMessageFactory bannerMessageFactory;

    public MainActivityViewModel mainViewModel;
    public DrawerController drawerViewModel;

    /**
     * Read once at start: with a screen reader on, the bottom sheet stays open after a bubble
     * opens its screen, and the edit screen hides the home content from the reader.
     */
    public boolean isAccessibilityEnabled;

    /**
     * Rows of the bubbles grid (2 or 3), measured from the free height.
     */
    public int bubbleRowCount;

    /**
     * Whether the scroll view also moves below the toolbar when the grid is measured.
     */
    public boolean adjustScrollViewMargin;

    public Object bubblesSettings;

    public Drawer navigationDrawer;
    public View toolbar;
    public View headerView;
    public View rootLayout;
    public NestedScrollView scrollView;
    public View bubblesContainer;
    public RecyclerView bubblesList;
    public BubblesGridCustomView bubblesGrid;
    public BubblesBottomSheetCustomView bottomSheet;
    public View bottomSheetCloseView;
    public View overlayView;
    public View closeBtn;
    public ImageView firstBubbleIcon;
    public ImageView secondBubbleIcon;
    public ContentLoadingProgressBar loadingIndicator;

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        navigationDrawer = findViewById(R.id.navigation_drawer);
        toolbar = findViewById(R.id.toolbar);
        headerView = findViewById(R.id.header_view);
        rootLayout = findViewById(R.id.root_layout);
        scrollView = findViewById(R.id.scroll_view);
        bubblesContainer = findViewById(R.id.bubbles_container);
        bubblesList = findViewById(R.id.bubbles_list);
        bubblesGrid = findViewById(R.id.bubbles_grid);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetCloseView = findViewById(R.id.bottom_sheet_close);
        overlayView = findViewById(R.id.overlay_view);
        closeBtn = findViewById(R.id.close_btn);
        firstBubbleIcon = findViewById(R.id.first_bubble_icon);
        secondBubbleIcon = findViewById(R.id.second_bubble_icon);
        loadingIndicator = findViewById(R.id.loading_indicator);
        messageCoordinator = new BannerPresenter(new FeatureBannerDisplayer(new BannerEnterAnimator()), new ImportantMessageDisplayer(),
                bannerMessageFactory, new BannerUiData(findViewById(R.id.floating_banner), findViewById(R.id.important_message),
                findViewById(R.id.banner_background)), this);

        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        isAccessibilityEnabled = accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled();

        ViewModelProvider provider = ViewModelProviders.of(this, viewModelFactory);
        mainViewModel = provider.get(MainActivityViewModel.class);
        drawerViewModel = provider.get(DrawerController.class);

        bottomSheet.bottomSheetListener = this;
        bottomSheet.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        findViewById(R.id.bubbles_button).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.first_bubble).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.second_bubble).setOnClickListener(new BubblesToggleClickListener(this, 0));
        findViewById(R.id.menu_button).setOnClickListener(new BubblesToggleClickListener(this, 1));
        overlayView.setOnClickListener(new BubblesOverlayClickListener(this, 0));
        bottomSheetCloseView.setOnClickListener(new BubblesOverlayClickListener(this, 1));
        // The close button leaves the grid: it fades out and the home content shows again.
        closeBtn.setOnClickListener(v -> {
            mainViewModel.closeButtonVisible.setValue(false);
            mainViewModel.hideGridEvent.setValue(null);
        });

        // MainActivityObserver: one instance a source, the kind picks the branch
        mainViewModel.linkEvent.observe(this, new MainActivityObserver(this, 0));
        mainViewModel.navigationEvent.observe(this, new MainActivityObserver(this, 1));
        mainViewModel.shortcutBubbles.observe(this, new MainActivityObserver(this, 2));
        mainViewModel.closeButtonVisible.observe(this, new MainActivityObserver(this, 3));
        mainViewModel.bottomBubbles.observe(this, new MainActivityObserver(this, 4));
        mainViewModel.editBubblesEvent.observe(this, new MainActivityObserver(this, 5));
        mainViewModel.statusLiveData.observe(this, new MainActivityObserver(this, 6));
        mainViewModel.fileVaultEvent.observe(this, new MainActivityObserver(this, 7));
        mainViewModel.revalidateEvent.observe(this, new MainActivityObserver(this, 8));
        mainViewModel.hideKeyboardEvent.observe(this, new MainActivityObserver(this, 9));
        // MainActivityObserver3: the grid, the bottom sheet, banners and loading
        mainViewModel.drawerItems.observe(this, new MainActivityObserver3(this, 0));
        mainViewModel.gridBubbles.observe(this, new MainActivityObserver3(this, 1));
        mainViewModel.hideGridEvent.observe(this, new MainActivityObserver3(this, 2));
        mainViewModel.bottomSheetOffset.observe(this, new MainActivityObserver3(this, 3));
        mainViewModel.showListEvent.observe(this, new MainActivityObserver3(this, 4));
        mainViewModel.measureGridEvent.observe(this, new MainActivityObserver3(this, 5));
        mainViewModel.expandEvent.observe(this, new MainActivityObserver3(this, 6));
        mainViewModel.bannerEvent.observe(this, new MainActivityObserver3(this, 7));
        mainViewModel.unreadRequestsEvent.observe(this, new MainActivityObserver3(this, 8));
        mainViewModel.loadingLiveData.observe(this, new MainActivityObserver3(this, 9));

        drawerViewModel.open.observe(this, open -> navigationDrawer.setVisibility(open ? View.VISIBLE : View.GONE));
        // The grid is measured once the toolbar and the bottom sheet are laid out.
        toolbar.post(() -> mainViewModel.measureGridEvent.setValue(null));

        mainViewModel.onExtrasReceived(getIntent().getExtras());

        // NavigationManager.openDeepLinkScreen/startDeepLink send a deep link's destination here, once
        // the home's own login is settled; the destination's screen gets the same extras.
        Bundle extras = getIntent().getExtras();
        if (savedInstanceState == null && extras != null && extras.getSerializable("DEEP_LINK_DESTINATION") instanceof Destination) {
            navigator.navigateTo(this, (Destination) extras.getSerializable("DEEP_LINK_DESTINATION"), extras);
        }
    }

    /**
     * Fills the drawer with its items; the drawer's controller keeps them for the search.
     */
    public final void setupDrawerItems(List items) {
        drawerViewModel.menuItems = items;
        drawerViewModel.allItems = items;
        drawerViewModel.visibleItems.setValue(items);
        navigationDrawer.bind(drawerViewModel, drawerNavigator);
    }

    /**
     * The bubbles button: shows the editable grid in place of the shortcut list.
     */
    public static void onBubblesClick(MainActivity activity, View view) {
        activity.mainViewModel.gridBubbles.setValue(activity.mainViewModel.cachedBubbles);
        activity.mainViewModel.closeButtonVisible.setValue(true);
    }

    /**
     * The bubble edit screen reports back to this activity.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BubbleSelectionFragment) {
            ((BubbleSelectionFragment) fragment).listener = this;
        }
    }

    @Override
    public void onItemClicked(BottomBubbleItem item) {
        mainViewModel.handleBubbleClick(item);
    }

    @Override
    public void onBubbleClick(BubbleItem item) {
        mainViewModel.handleBubbleClick(item);
    }

    @Override
    public void overlayVisibilityRequest(boolean visible) {
        overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(float yPosition) {
        mainViewModel.bottomSheetOffset.setValue(yPosition);
    }

    @Override
    public void onExpandPressed() {
        mainViewModel.expandEvent.setValue(null);
    }

    /**
     * The grid's new order after a move or a removal: it is stored as the member's order, the
     * home's bubbles follow it, and the grid shows it when it opens again.
     */
    @Override
    public void updatedBubblesList(ArrayList<BubbleItem> dataSet) {
        ArrayList<BubbleRO> order = new ArrayList<>();
        for (BubbleItem item : dataSet) {
            order.add(new BubbleRO(item.bubbleId, item.name, item.keyId, "", null));
        }
        mainViewModel.bubblesListBuilder.saveOrder(order);
        mainViewModel.cachedBubbles = dataSet;
        mainViewModel.shortcutBubbles.setValue(dataSet);
    }

    @Override
    public void trackBubbleSelected(String name) {
        for (BubbleItem item : mainViewModel.cachedBubbles) {
            if (name.equals(item.name)) {
                BiLogger.logEvent(BubbleType.LOOKUP.getLogId(item.keyId, item.bubbleId));
                return;
            }
        }
    }

    @Override
    public void trackBubbleRemovedFromGrid(BubbleItem item) {
        BiLogger.logEvent(BubbleType.LOOKUP.getLogId(item.keyId, item.bubbleId));
    }

    public final void onBannerClosed(BannerType bannerType) {
        mainViewModel.onBannerClosed(bannerType);
    }

    /**
     * A banner is now on screen (the important message at once, a feature banner once it has slid
     * in). What the screen does beyond this is not read from the code.
     */
    public final void showMessageSection(BannerType bannerType) {
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
