/*
 * Shows the details of one lab test. It reads member and test identifiers from its launch intent
 * and adds a VitekFragment wired to a VitekPresenter. It then requests the customer's first name
 * and the member colors to fill the toolbar title and background. A full-screen Lottie loader
 * overlay is shown and hidden through the LoaderView methods, and while it is visible it swallows
 * every touch.
 */
package com.renletix.obnetec.ui.labs.vitek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import app.client.mobile.data.customer.remote.services.CustomerInfoService;
import app.client.mobile.domain.members.ColorService;
import app.client.mobile.domain.modules.LabResultsRepository;
import app.client.mobile.ui.LoaderView;
import app.ui.base.BaseActivity;
import app.client.mobile.ui.shared.navigation.LabResultsNavigator;
import app.client.mobile.ui.vitek.details.LabResultsPresenter;
import app.client.mobile.ui.vitek.details.TestDetailsHandler;
import app.client.mobile.ui.vitek.details.VitekFragment;
import app.client.mobile.ui.vitek.details.VitekPresenter;

import timber.log.Timber;

/**
 * Activity that hosts the single {@link VitekFragment}.
 */

public class VitekActivity extends BaseActivity implements HasSupportFragmentInjector, LoaderView {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public LabResultsPresenter labResultsPresenter;
    @Inject
    public CustomerInfoService customerInfoService;
    @Inject
    public ColorService colorService;
    @Inject
    public LabResultsRepository labResultsRepository;
    @Inject
    public LabResultsNavigator labResultsNavigator;

    /**
     * Filled from the launch intent in onCreateActivity; a missing extra leaves memberIdCode at 0,
     * testId at -1 and the two strings null.
     */
    public int memberIdCode;
    public String memberId;
    public long testId;
    public String testDesc;
    /**
     * Cleared in onDestroy; the customer-info and color requests are passed to it in
     * onCreateActivity.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public Toolbar toolbar;
    public ConstraintLayout loaderLayout;
    public LottieAnimationView loaderAnimation;


    public void initLoader() {
        loaderLayout = findViewById(R.id.constraintLayoutLoaderLayout);
        loaderAnimation = findViewById(R.id.animation_view);
        loaderAnimation.setAnimation(R.raw.small_loader);
        loaderAnimation.setRepeatCount(LottieDrawable.INFINITE);
        loaderAnimation.loop(true);

        // Consumes every touch, so views under the visible loader cannot be tapped.
        loaderLayout.setOnTouchListener(VitekActivity::consumeTouch);

    }

    public BasicCustomerInfo customerInfo;
    /**
     * Zero means no member color has been applied yet, and onCreateActivity uses that to decide
     * whether to fetch colors.
     */
    public int color;


    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        // Injection has to come first because the presenter, services, repository and navigator
        // used below are injected fields.
        activityInjector.inject(this);
        setContentView(R.layout.activity_lab_results_with_loader);

        final Intent callerIntent = getIntent();
        memberIdCode = callerIntent.getIntExtra("EXTRA_MEMBER_ID_CODE", 0);
        memberId = callerIntent.getStringExtra("EXTRA_MEMBER_ID");
        testId = callerIntent.getLongExtra("testId", -1);
        testDesc = callerIntent.getStringExtra("testDesc");

        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.findViewById(R.id.btn_toolbarEndButton).setOnClickListener(v -> onBackPressed());

        super.setSupportActionBar(toolbar);

        // Must run after setContentView, since it looks up the loader views in the inflated
        // layout.
        initLoader();

        VitekFragment fragment = new VitekFragment();
        fragment.setArguments(new Bundle());
        showFragment(fragment, "VitekFragment");

        // Creates the presenter for the fragment
        new VitekPresenter(memberIdCode, memberId, fragment,
                new TestDetailsHandler(testId, labResultsPresenter), labResultsRepository, labResultsNavigator);

        // The customer is requested only if not already known; success puts the first name into
        // the toolbar title, while failure is only logged.
        if (customerInfo == null) {
            disposables.c(customerInfoService.getCustomerInfo(memberIdCode, memberId)
                    .a(AndroidSchedulers.mainThread())
                    .b(io.reactivex.schedulers.Schedulers.single())
                    .a((Consumer<BasicCustomerInfo>) this::onCustomerInfoLoaded, (Consumer<Throwable>) this::onCustomerInfoError)
            );
        }

        // Colors are requested unless a color is already set, and errors go to logError.
        if (color == 0) {
            disposables.c(colorService.getMemberColors().a(AndroidSchedulers.mainThread()).a((Consumer<Map<String, Integer>>) this::onColorLoaded, this::logError));
        }
    }

    public final void logError(Throwable throwable) {
        Timber.tag("BaseActivity").log(6, throwable);
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes whatever the composite holds, so pending loads in it cannot deliver to
        // a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }


    @Override
    public void showLoader() {
        // The overlay is made visible only when the loader is not already animating, but
        // playAnimation is called either way.
        if (!loaderAnimation.isAnimating()) {
            loaderLayout.setVisibility(View.VISIBLE);
        }

        loaderAnimation.playAnimation();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void hideLoader() {
        if (loaderAnimation.isAnimating()) {
            loaderAnimation.pauseAnimation();
        }

        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * The extra keys must match the ones read in onCreateActivity; a testId of 42 put here is read
     * back as 42, while an intent built without it yields -1.
     */
    public static Intent createIntent(Activity activity, int memberIdCode, String memberId, long testId, String testDesc) {
        Bundle intentExtras = new Bundle();
        intentExtras.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        intentExtras.putString("EXTRA_MEMBER_ID", memberId);
        intentExtras.putLong("testId", testId);
        intentExtras.putString("testDesc", testDesc);

        Intent intent = new Intent(activity, VitekActivity.class);
        intent.putExtras(intentExtras);

        return intent;
    }


    /**
     * Adds rather than replaces and never touches the back stack, so each call places another
     * fragment in the same container.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.content_container, fragment, tag);
        transaction.commit();
    }


    public void setTitles(String mainTitle, String subTitle) {
        ((TextView) toolbar.findViewById(R.id.tv_toolbarMainTitle)).setText(mainTitle);

        ((TextView) toolbar.findViewById(R.id.tv_toolbarSubTitle)).setText(subTitle);
    }

    public final void onCustomerInfoLoaded(BasicCustomerInfo customerInfo) {
        this.customerInfo = customerInfo;

        // The title is the test_detail string, a dash and the first name; the subtitle is
        // testDesc, which is null if the intent lacked it.
        setTitles(getString(R.string.test_detail) + " - " + this.customerInfo.getFirstName(), testDesc);
    }

    public final void onCustomerInfoError(Throwable t) {
        Timber.tag("BaseActivity").log(6, t);
    }

    /**
     * The map is keyed by member id; with no entry for memberId the toolbar keeps its color and
     * color stays 0.
     */
    public final void onColorLoaded(Map<String, Integer> colorMap) {
        Integer color = colorMap.get(memberId);
        if (color != null) {
            this.color = color;

            toolbar.setBackgroundColor(this.color);
        }
    }

    public static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

}
