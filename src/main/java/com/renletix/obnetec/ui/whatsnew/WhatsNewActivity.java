/*
 * Shows a paged "what's new" flow in a ViewPager2 with a title, exit button and page indicator.
 * Setup registers a page-change listener, gets the view model from the locator, starts it and
 * observes six LiveData streams through three observer classes. Back moves one page back and
 * leaves only from the first page; onDestroy unregisters the page callback, and onPause adds a
 * fade-out when closing. finishWithResult returns RESULT_OK with a launch-main flag, and the
 * nested adapter turns each WhatsNewItem into one WhatsNewFragment.
 */
package com.renletix.obnetec.ui.whatsnew;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.whatsnew.view.PageIndicatorView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import app.ui.base.BaseActivity;
import errordialog.ErrorDialogPresenter;
import dagger.android.HasAndroidInjector;
import app.ui.listeners.ClickDispatcher;
import app.whatsnew.WhatsNewViewModel;
import app.whatsnew.WhatsNewViewModelLocator;
import whatsnewdata.WhatsNewItem;
import ui.whatsnew.WhatsNewEventObserver;
import ui.whatsnew.WhatsNewFragment;
import ui.whatsnew.WhatsNewPageChangeListener;
import ui.whatsnew.WhatsNewPageObserver;
import ui.whatsnew.WhatsNewVisibilityObserver;

import java.util.List;

public class WhatsNewActivity extends BaseActivity implements HasAndroidInjector {
    public static final int DEFAULT_VALUE = 0;

    public static final int DEFAULT_INT = 0;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    public WhatsNewViewModelLocator viewModelFactoryProvider;

    @Inject
    public ErrorDialogPresenter navigator;

    public TextView titleView;

    public ViewPager2 pager;

    public PageIndicatorView pageIndicator;

    public WhatsNewViewModel adapterFactory;

    public List<WhatsNewItem> pages;

    public WhatsNewPageChangeListener pageChangeListener;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_whats_new);
        titleView = findViewById(R.id.textView21);
        findViewById(R.id.action_exit).setOnClickListener(new ClickDispatcher(this, 17));
        pageIndicator = findViewById(R.id.indicator);
        pager = findViewById(R.id.view_pager);
        // The same listener instance is kept in a field so onDestroy can unregister exactly what
        // was registered here.
        pageChangeListener = new WhatsNewPageChangeListener(this);
        pager.registerOnPageChangeCallback(pageChangeListener);
        // start() is called before the observers attach; LiveData still hands each observer its
        // latest value once the activity is active.
        adapterFactory = viewModelFactoryProvider.obtainViewModel(this);
        adapterFactory.start();
        adapterFactory.statusLiveData.observe(this, new WhatsNewEventObserver(this, 0));
        adapterFactory.whatsNewItems.observe(this, new WhatsNewPageObserver(this, 0));
        adapterFactory.closeEvent.observe(this, new WhatsNewVisibilityObserver(this, 0));
        adapterFactory.navigationEvent.observe(this, new WhatsNewEventObserver(this, 1));
        adapterFactory.nextEvent.observe(this, new WhatsNewPageObserver(this, 1));
        adapterFactory.finishEvent.observe(this, new WhatsNewVisibilityObserver(this, 1));
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public final void onBackPressed() {
        // For example, on page 2 back shows page 1; only on page 0 does the default handling close
        // the screen.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    public final void onDestroy() {
        // Guards against a destroy that happens before setup assigned the pager or listener.
        if (pager != null && pageChangeListener != null) {
            pager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isFinishing is true only when the activity is closing, so the fade applies on exit and
        // not when another screen merely covers this one; 0 means no enter animation.
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.fade_out_quick);
        }
    }

    /**
     * The caller reads data_launch_main from the result intent to decide what to open next.
     */
    public final void finishWithResult(boolean launchMain) {
        Intent intent = new Intent();
        intent.putExtra("data_launch_main", launchMain);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Static, so it holds no hidden reference to the activity; pages is kept by reference, and
     * getItemCount follows its current size.
     */
    public static final class WhatsNewPagerAdapter extends FragmentStateAdapter {

        public final List<WhatsNewItem> pages;

        public WhatsNewPagerAdapter(FragmentActivity activity,
                                    List<WhatsNewItem> items) {
            super(activity);
            this.pages = items;
        }

        @Override
        public final Fragment createFragment(int position) {
            // ViewPager2 asks only for positions 0 to getItemCount() - 1, so the get stays within
            // the list.
            WhatsNewItem item = pages.get(position);
            Fragment fragment = new WhatsNewFragment();
            // Every field of the item goes into the arguments Bundle, which lets a fragment
            // recreated by FragmentStateAdapter rebuild its content without the item object.
            Bundle arguments = new Bundle();
            arguments.putBoolean("k_showback", item.showBack);
            arguments.putBoolean("k_showclose", item.showClose);
            arguments.putString("k_imageurl", item.imageUrl);
            arguments.putString("k_title", item.title);
            arguments.putString("k_body", item.body);
            arguments.putInt("k_actiontype", item.actionType);
            arguments.putString("k_buttontext", item.buttonText);
            arguments.putString("k_deeplink", item.deepLink);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public final int getItemCount() {
            return pages.size();
        }

    }

}
