/*
 * Hosts lab-result screens in one container and picks among four fragment kinds by fragmentType.
 * initActivity reads member, request and date extras, wires the toolbar buttons and a
 * touch-blocking loader, creates the view model and adds the first fragment only on a fresh start.
 * It then observes view-model LiveData for navigation, result info that fills the toolbar, toolbar
 * colour, downloaded files and loader visibility. Later moves (the graph button, navigateTo and a
 * successful result for request 100) update fragmentType and testId before calling
 * createFragmentForType and replaceFragment. fragmentType and backStackCount are carried across
 * recreation through saved state.
 */
package com.renletix.obnetec.ui.labresults;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.navigation.router.Navigator;
import app.ui.base.BaseActivity;
import com.renletix.obnetec.ui.labs.DoctorNameLayoutListener;
import com.renletix.obnetec.ui.labs.LabResultInfo;
import com.renletix.obnetec.ui.labs.LabResultsBackStackListener;
import com.renletix.obnetec.ui.labs.LabResultsFragment;
import com.renletix.obnetec.ui.labs.LabResultsFragmentType;
import com.renletix.obnetec.ui.labs.LabResultsViewModel;
import com.renletix.obnetec.ui.labs.compare.LastLabResultCompareFragment;
import com.renletix.obnetec.ui.labs.factory.LabResultsViewModelFactory;
import com.renletix.obnetec.ui.labs.graph.GraphResultsFragment;
import com.renletix.obnetec.ui.labs.irregularities.LabResultsIrregularitiesFragment;
import com.renletix.obnetec.ui.navigation.LabResultsNavigationListener;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.File;

import javax.inject.Inject;

import o.g.b.c;
import timber.log.Timber;

public class LabResultsActivity extends BaseActivity implements HasSupportFragmentInjector, LabResultsNavigationListener {

    @Inject
    public Navigator navigator;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public LabResultsViewModelFactory viewModelFactory;

    public LabResultsViewModel viewModel;
    /**
     * Written to and read from the saved instance state under KEY_BACK_STACK_COUNT.
     */
    public int backStackCount;
    private static final String KEY_BACK_STACK_COUNT = "backStackCurrentCount";
    private static final String KEY_FRAGMENT_ENUM = "state_fragEnum";
    /**
     * Chosen by ordinal in createFragmentForType. Comes from the intent at first, then from saved
     * state after recreation.
     */
    public LabResultsFragmentType fragmentType;
    public Toolbar toolbar;
    public FragmentManager fragmentManager;
    /**
     * Cached from the colour LiveData so it can be applied again when result info arrives. It is 0
     * until a colour is delivered.
     */
    public int backgroundColor;
    public ConstraintLayout loaderLayout;
    public LottieAnimationView loaderAnimation;

    public String toDate;
    public String fromDate;
    public String testId;
    public String requestId;
    /**
     * Fallback request id for the compare screen. It is set only through setDocumentRequestId with
     * setGlobal true.
     */
    public String documentRequestId;
    public int memberIdCode;
    public String memberId;
    public LabResultInfo resultInfo;

    public n1.a.t.a compositeDisposable = new n1.a.t.a();

    /**
     * resultType must be the name of a LabResultsFragmentType constant, because initActivity
     * passes it to valueOf. That throws for an unknown name and for null.
     */
    public static Intent createIntent(Activity activity, int idCode, String memberId,
                                      String resultType, String requestId, String fromDate, String toDate) {
        Bundle bundle = createArgs(idCode, memberId, resultType, fromDate, toDate);
        bundle.putString("requestId", requestId);
        Intent intent = new Intent(activity, LabResultsActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * These keys must match the ones initActivity reads back.
     */
    public static Bundle createArgs(int idCode, String memberId,
                                            String resultType, String fromDate, String toDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_MEMBER_ID_CODE", idCode);
        bundle.putString("EXTRA_MEMBER_ID", memberId);
        bundle.putString("resultType", resultType);
        bundle.putString("fromDate", fromDate);
        bundle.putString("toDate", toDate);
        return bundle;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        setContentView(R.layout.activity_lab_results_with_loader);

        Intent intent = getIntent();
        // The id code is 0 when the extra is missing.
        memberIdCode = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", 0);
        memberId = intent.getStringExtra("EXTRA_MEMBER_ID");
        requestId = intent.getStringExtra("requestId");
        fromDate = intent.getStringExtra("fromDate");
        toDate = intent.getStringExtra("toDate");
        fragmentType = LabResultsFragmentType.valueOf(intent.getStringExtra("resultType"));

        toolbar = findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.btn_toolbarEndButton).setOnClickListener(view -> onBackPressed());
        // Does nothing until result info has arrived, because the graph needs its testId.
        toolbar.findViewById(R.id.btn_menuActionGraph).setOnClickListener(view -> {
            c.a("1326:1535:2310:1611", String.valueOf(memberIdCode), memberId);
            if (resultInfo != null) {
                fragmentType = LabResultsFragmentType.LAB_RESULTS_GRAPH;
                testId = resultInfo.testId;
                Pair<Fragment, String> pair = createFragmentForType();
                replaceFragment(pair.first, pair.second);
            }
        }
        );

        toolbar.findViewById(R.id.flMenuDownloadDocument).setOnClickListener(view -> {
            // A null or empty requestId is reported through the view model's error handling
            // instead of starting a download.
            if (requestId == null || requestId.isEmpty()) {
                viewModel.handleError(new NullPointerException("Cannot download document. requestId must not be null."));
                return;
            }
            viewModel.downloadDocument(requestId);
        });

        setSupportActionBar(toolbar);

        loaderLayout = (ConstraintLayout) findViewById(R.id.constraintLayoutLoaderLayout);

        loaderAnimation = (LottieAnimationView) findViewById(R.id.animation_view);

        loaderAnimation.setAnimation(R.raw.small_loader);
        loaderAnimation.setRepeatMode(ValueAnimator.RESTART);
        loaderAnimation.loop(true);

        //swallow touches while the loader is shown
        loaderLayout.setOnTouchListener((view, event) -> true);

        fragmentManager = getSupportFragmentManager();
        // Registers a back-stack listener that receives this activity.
        fragmentManager.a(new LabResultsBackStackListener(this));

        // Created before the observers below and before any toolbar click can reach viewModel.
        viewModel = viewModelFactory.create(this);

        // After recreation the FragmentManager restores its fragments, so adding one here again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Pair<Fragment, String> pair = createFragmentForType();
            replaceFragment(pair.first, pair.second);
        }

        viewModel.init(memberIdCode, memberId);

        viewModel.getNavigationLiveData().observe(this, state -> navigator.navigate(state, this, viewModel));

        // INVISIBLE, rather than GONE, keeps the toolbar's layout stable when the graph or
        // download button is hidden.
        viewModel.getResultInfoLiveData().observe(this, resultInfo -> {
            this.resultInfo = resultInfo;

            //Toolbar changes:
            toolbar.findViewById(R.id.btn_menuActionGraph).setVisibility(
                    (resultInfo.hasGraph ? View.VISIBLE : View.INVISIBLE));

            toolbar.findViewById(R.id.flMenuDownloadDocument).setVisibility(
                    (resultInfo.hasDocument ? View.VISIBLE : View.INVISIBLE));

            TextView mainTitle = toolbar.findViewById(R.id.tv_toolbarMainTitle);
            mainTitle.setText(resultInfo.getTitle());

            TextView doctorNameTitle = toolbar.findViewById(R.id.tv_doctorName);
            TextView toolbarSubTitle = toolbar.findViewById(R.id.tv_toolbarSubTitle);
            View partialTitle = toolbar.findViewById(R.id.tv_partial);

            toolbar.setBackgroundColor(backgroundColor);

            // Without a doctor name, the subtitle and the partial marker are hidden as well, even
            // if they have values.
            if (resultInfo.getDoctorName() == null) {
                doctorNameTitle.setVisibility(View.GONE);
                toolbarSubTitle.setVisibility(View.GONE);
                partialTitle.setVisibility(View.GONE);
            } else {
                doctorNameTitle.setVisibility(View.VISIBLE);
                doctorNameTitle.setText(Html.fromHtml(resultInfo.getDoctorName()));
                toolbarSubTitle.setVisibility(TextUtils.isEmpty(resultInfo.getSubTitle()) ? View.GONE : View.VISIBLE);
                toolbarSubTitle.setText(resultInfo.getSubTitle());
                partialTitle.setVisibility(resultInfo.isPartial ? View.VISIBLE : View.GONE);
            }

            // Added only after visibility is settled, so the listener is attached only when the
            // name is actually shown.
            if (doctorNameTitle.getVisibility() == View.VISIBLE) {
                toolbar.getViewTreeObserver().addOnGlobalLayoutListener(
                        new DoctorNameLayoutListener(this, doctorNameTitle));
            }
        });

        viewModel.getToolbarColorLiveData().observe(this, color -> {
            backgroundColor = color;
            toolbar.setBackgroundColor(color);
        });

        viewModel.getFileLiveData().observe(this, this::openFile);

        viewModel.getLoaderLiveData().observe(this, show -> {
            if (show) {
                showLoader();
            } else {
                hideLoader();
            }
        });
    }

    /**
     * Maps ordinals 0 to 3 to the list, irregularities, graph and compare fragments, so reordering
     * the enum's constants changes the mapping. Any other ordinal returns null, and every caller
     * here dereferences the pair at once. For compare, an empty requestId with a documentRequestId
     * set sends documentRequestId.
     */
    public final Pair<Fragment, String> createFragmentForType() {
        Fragment fragment;
        Bundle bundle;
        switch (fragmentType.ordinal()) {
            case 0:
                fragment = new LabResultsFragment();
                bundle = new Bundle();
                bundle.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
                bundle.putString("ARG_MEMBER_ID", memberId);
                bundle.putString("ARG_REQUEST_ID", requestId);
                fragment.setArguments(bundle);
                return new Pair<>(fragment, "LabResultsFragment");

            case 1:
                fragment = new LabResultsIrregularitiesFragment();
                bundle = new Bundle();
                bundle.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
                bundle.putString("ARG_MEMBER_ID", memberId);
                bundle.putString("ARG_FROM_DATE", fromDate);
                bundle.putString("ARG_TO_DATE", toDate);
                fragment.setArguments(bundle);
                return new Pair<>(fragment, "LabResultsIrregularitiesFragment");

            case 2:
                fragment = new GraphResultsFragment();
                bundle = new Bundle();
                bundle.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
                bundle.putString("ARG_MEMBER_ID", memberId);
                bundle.putString("ARG_TEST_ID", testId);
                fragment.setArguments(bundle);
                return new Pair<>(fragment, "GraphResultsFragment");

            case 3:
                String compareRequestId = TextUtils.isEmpty(requestId) ? documentRequestId : requestId;
                fragment = new LastLabResultCompareFragment();
                bundle = new Bundle();
                bundle.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
                bundle.putString("ARG_MEMBER_ID", memberId);
                bundle.putString("ARG_TEST_ID", testId);
                bundle.putString("ARG_FROM_DATE", fromDate);
                bundle.putString("ARG_TO_DATE", toDate);
                bundle.putString("ARG_REQUEST_ID", compareRequestId);
                fragment.setArguments(bundle);
                return new Pair<>(fragment, "LastLabResultCompareFragment");

        }
        return null;
    }

    @Override
    public String getToolbarTitle() {
        // Returns whatever the main title view shows right now.
        return ((TextView) toolbar.findViewById(R.id.tv_toolbarMainTitle)).getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100, RESULT_OK adds the fragment for the current type. Any other result
        // closes the activity.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    Pair<Fragment, String> pair = createFragmentForType();
                    replaceFragment(pair.first, pair.second);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.a();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent.
        backStackCount = savedInstanceState.getInt(KEY_BACK_STACK_COUNT);
        fragmentType = (LabResultsFragmentType) savedInstanceState.getSerializable(KEY_FRAGMENT_ENUM);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The values are written before super so they sit in the same bundle that the framework
        // saves.
        outState.putInt(KEY_BACK_STACK_COUNT, backStackCount);
        outState.putSerializable(KEY_FRAGMENT_ENUM, fragmentType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void showLoader() {
        // The overlay is made visible only when the animation is not already running. Playing the
        // animation is always called.
        if (!loaderAnimation.isAnimating()) loaderLayout.setVisibility(View.VISIBLE);
        loaderAnimation.playAnimation();
    }

    @Override
    public void hideLoader() {
        if (loaderAnimation.isAnimating()) loaderAnimation.pauseAnimation();
        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * Uses add rather than replace, so earlier fragments stay in the container underneath. The
     * back stack entry lets Back pop only the latest addition.
     */
    public final void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_container, fragment, tag);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Wraps the file in a content URI under the given provider authority and grants the viewer
     * read access. Any failure is logged and passed to viewModel.handleError, for example a file
     * outside the provider's configured paths or no app that can view it.
     */
    public final void openFile(File file) {

        try {
            Uri uri = FileProvider.getUriForFile(
                    LabResultsActivity.this,
                    "com.renletix.obnetec.fileprovider",
                    file
            );
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            LabResultsActivity.this.startActivity(intent);

        } catch (Exception e) {
            Timber.tag("LabResultsActivity").log(5, e);
            Timber.tag("LabResultsActivity").log(40, e);
            viewModel.handleError(e);
        }
    }

    @Override
    public void navigateTo(LabResultsFragmentType newFragType, String newTestId) {
        fragmentType = newFragType;
        // A null or empty id keeps the previous testId, so the new fragment reuses it.
        if(!TextUtils.isEmpty(newTestId))
            testId = newTestId;

        Pair<Fragment, String> pair = createFragmentForType();
        replaceFragment(pair.first, pair.second);
    }

    /**
     * Changes only the type. It takes effect the next time a fragment is created, for example
     * after result 100.
     */
    @Override
    public void setFragmentType(LabResultsFragmentType fragType) {
        fragmentType = fragType;
    }

    @Override
    public void setDocumentRequestId(String newReqId, boolean setGlobal) {
        // With setGlobal false the id is ignored.
        if (setGlobal) {
            documentRequestId = newReqId;
        }
    }
}
