/*
 * Drives the My Pediatrician flow. Once valid member extras are found, it creates a
 * PediatricianViewModel and observes its LiveData streams. Each stream swaps a screen into the
 * content container, rebuilds the toolbar, toggles the Lottie loader or shows a dialog. Screen
 * changes go through showFragment, which replaces the container and pushes a back-stack entry, and
 * onBackPressed uses that count to choose between popping and finishing. PediatricianEvents are
 * handed to the injected EventHandler together with this activity and the view model.
 */
package com.renletix.obnetec.ui.pediatrician.views;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.renletix.obnetec.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import app.client.mobile.data.customer.remote.services.CustomerInfoService;
import app.client.mobile.data.pediatrician.PediatricianService;
import app.client.mobile.domain.members.ColorService;
import app.client.mobile.domain.members.PediatricianResolver;
import app.client.mobile.domain.modules.EventHandler;
import app.client.mobile.domain.modules.LabResultsRepository;
import app.client.mobile.settings.AppSettings;
import app.client.mobile.ui.ToolbarBuilder;
import app.client.mobile.ui.ToolbarConfig;
import app.client.mobile.ui.components.AppAlertDialog;
import app.client.mobile.ui.components.AppDialog;
import app.serviceprovider.WorkingHours;
import app.client.mobile.ui.interaction.BackPressListener;
import app.client.mobile.ui.pediatrician.request.views.RequestCallWithPediatricianFragment;
import app.client.mobile.ui.pediatrician.unavailable.views.CantRequestCallFragments;
import app.client.mobile.ui.pediatrician.viewmodel.PediatricianViewModel;
import app.client.mobile.ui.pediatrician.viewmodel.PediatricianViewModelFactory;
import app.client.mobile.ui.pediatrician.waiting.views.WaitingForCallFragments;
import app.client.mobile.ui.shared.PediatricianBaseActivity;
import app.client.mobile.ui.shared.navigation.LabResultsNavigator;
import app.client.mobile.ui.shared.navigation.events.PediatricianEvent;

import timber.log.Timber;

/**
 * Hosts the My Pediatrician screens.
 */
public class MyPediatricianActivity extends PediatricianBaseActivity implements HasSupportFragmentInjector {

    @Inject
    public ColorService colorService;
    @Inject
    public PediatricianService pediatricianService;
    @Inject
    public CustomerInfoService customerInfoService;
    @Inject
    public LabResultsRepository repository;
    @Inject
    public LabResultsNavigator navigator;
    @Inject
    public PediatricianViewModelFactory viewModelFactory;
    @Inject
    public PediatricianResolver pediatricianResolver;
    /**
     * Not injected; it is built from viewModelFactory in onCreateActivity, and only when the
     * intent carries both member extras.
     */
    public PediatricianViewModel viewModel;
    @Inject
    public AppSettings appSettings;
    @Inject
    public EventHandler eventHandler;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public Toolbar toolbar;
    public ConstraintLayout loaderLayout;
    public LottieAnimationView loaderAnimation;

    /**
     * Kept so that a later false value from the view model can dismiss the dialog that was shown.
     */
    public AppAlertDialog callCanceledDialog, processFailedDialog;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        // The layout must be set before the toolbar and loader views below are looked up.
        setContentView(R.layout.activity_generic);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        loaderLayout = findViewById(R.id.include_screen_loader);
        loaderAnimation = findViewById(R.id.animation_view);

        loaderAnimation.setAnimation(R.raw.small_loader);
        loaderAnimation.setRepeatCount(LottieDrawable.INFINITE);
        // The loader restarts from the beginning on each of its endless repeats.
        loaderAnimation.setRepeatMode(LottieDrawable.RESTART);
        loaderLayout.setOnTouchListener(MyPediatricianActivity::consumeTouch);

        if (getIntent() != null && getIntent().getExtras() != null) {
            final Bundle extras = getIntent().getExtras();
            // A value of -1 marks a missing member code, and a null or empty memberId is rejected,
            // so both extras must be present for the view model to be created.
            final int memberIdCode = extras.getInt("EXTRA_MEMBER_ID_CODE", -1);
            final String memberId = extras.getString("EXTRA_MEMBER_ID");

            if (memberIdCode != -1 && !TextUtils.isEmpty(memberId)) {
                viewModel = viewModelFactory.create(this);

                viewModel.init(memberIdCode, memberId);
            }
        }

        //loading
        viewModel.getLoading().observe(this, this::setLoading);

        //request call
        viewModel.getRequestCallEvent().observe(this, view -> {
            // Each screen change is announced for accessibility before the new fragment is shown.
            toolbar.announceForAccessibility(getString(R.string.pediatrician_request_call_screen_announcement));
            final String phoneNumber = viewModel.getPhoneNumber();
            final WorkingHours workingHours = viewModel.getWorkingHours();

            final Fragment requestCallFragment = new RequestCallWithPediatricianFragment();

            final Bundle args = new Bundle();
            // The request screen receives the working hours and phone number from the view model
            // as fragment arguments.
            args.putParcelable("ARG_SERVICE_PROVIDER_WORKING_HOURS",
                    workingHours);
            args.putString("ARG_PHONE_NUMBER_TO_CALL",
                    phoneNumber);

            requestCallFragment.setArguments(args);
            showFragment(requestCallFragment, "RequestCallWithPediatricianFragment");
        });

        //waiting for call
        viewModel.getWaitingForCallEvent().observe(this, view -> {
            toolbar.announceForAccessibility(getString(R.string.pediatrician_waiting_for_call_screen_announcement));
            final String pediatricianName = viewModel.getPediatricianName();
            final String pediatricianRegisteredTo = viewModel.getPediatricianRegisteredTo();

            // The waiting screen is built from the pediatrician's name and registration text held
            // by the view model.
            showFragment(WaitingForCallFragments.create(pediatricianName, pediatricianRegisteredTo),
                    "WaitingForCallFragment");
        });

        // This observer rebuilds the toolbar, choosing a back button or a close button from the
        // flag.
        viewModel.getShowBackArrow().observe(this, this::showPediatricianMessage);

        viewModel.getProcessFailed().observe(this, this::showProcessFailedDialog);

        // cant request pediatrician call when no associated service provider exists
        viewModel.getNoAssociatedProviderEvent().observe(this, call -> {
            toolbar.announceForAccessibility(getString(R.string.pediatrician_request_call_screen_announcement));

            // This case passes no working hours and its own subtitle, and forwards call exactly as
            // received.
            showFragment(CantRequestCallFragments.create(
                    false,
                    null,
                    true,
                    getString(R.string.cant_request_pediatrician_call_subtitle_no_associated_provider),
                    call),
                    "CantRequestCallWithPediatricianFragment");
        });

        // cant request pediatrician call when no available service provider exists right now
        viewModel.getNoAvailableProviderEvent().observe(this, call -> {
            toolbar.announceForAccessibility(getString(R.string.pediatrician_request_call_screen_announcement));
            final String subtitle = getString(R.string.cant_request_pediatrician_call_subtitle_no_available_provider);

            // Unlike the no-associated-provider case, this one passes the view model's current
            // working hours, and the two flags are reversed.
            showFragment(CantRequestCallFragments.create(
                    true,
                    viewModel.getWorkingHours(),
                    false,
                    subtitle,
                    call),
                    "CantRequestCallWithPediatricianFragment");
        });

        // logs finish module events caused by service call errors
        viewModel.getFinishModuleEvent().observe(this, view -> Timber.tag("MyPediatricianActivity")
                .log(6, "MyPediatricianActivity: handleFinishModuleEvent: Error with service call"));

        viewModel.getCallCanceled().observe(this, this::showCallCanceledDialog);

        // forwards view model events to the event handler
        viewModel.getEvents().observe(this, this::handleEvent);
    }

    /**
     * The current fragment gets the first chance if it is a BackPressListener, and the method
     * returns when that fragment reports the press handled.
     */
    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);

        if (fragment instanceof BackPressListener) {
            final BackPressListener listener = (BackPressListener) fragment;

            if (listener.onBackPressed()) {
                return;
            }
        }

        final FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            // showFragment puts every tagged screen on the back stack, so one entry means only the
            // first screen is showing. Popping it would leave the container empty, so the activity
            // finishes instead. With two entries, back pops to the previous screen.
            if (manager.getBackStackEntryCount() <= 1) {
                finish();
                return;
            }

            super.onBackPressed();
            // Hidden after the pop so the loader does not stay over the restored screen.
            hideLoader();

        }
    }

    public final void showFragment(Fragment fragment, String tag) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.content_container, fragment, tag);
        // A null tag replaces the screen without a back-stack entry, so that screen is not counted
        // by onBackPressed.
        if (tag != null) transaction.addToBackStack(tag);
        transaction.commit();
    }

    // handles PediatricianEvent
    public final void handleEvent(PediatricianEvent event) {
        // An event counts as the end of loading, so the loader is hidden before the handler acts.
        hideLoader();
        eventHandler.handle(event, this, viewModel);
    }

    public final void showPediatricianMessage(Boolean showBackArrow) {
        // A null value changes nothing. Otherwise the title is the my_pediatrician_x string
        // formatted with the experience mode, and the icon color comes from the view model.
        if (showBackArrow != null) {
            String experienceMode = viewModel.getExperienceMode();

            final View.OnClickListener listener = view -> onBackPressed();

            final ToolbarConfig config = showBackArrow
                    ? ToolbarConfig.withBackButton(listener)
                    : ToolbarConfig.withCloseButton(listener);
            final String title = getString(R.string.my_pediatrician_x, experienceMode);

            final ToolbarBuilder.Builder builder = new ToolbarBuilder.Builder(this, title);
            builder.toolbarConfig = config;
            builder.iconColor = viewModel.getIconColor();

            builder.build();
        }
    }

    public final void setLoading(boolean showLoader) {
        // The overlay is made visible only if the loader is not already animating, and
        // playAnimation runs in both cases.
        if (showLoader) {
            if (!loaderAnimation.isAnimating()) {
                loaderLayout.setVisibility(View.VISIBLE);
            }

            loaderAnimation.playAnimation();
        } else {
            hideLoader();
        }
    }

    public final void hideLoader() {
        // Pauses rather than stops, then hides the overlay even if it was not animating.
        if (loaderAnimation.isAnimating()) {
            loaderAnimation.pauseAnimation();
        }

        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * A true value builds and shows a new dialog each time; the Finish button, cancelling and
     * dismissing all call viewModel.onCallCanceledDismissed. A false value closes the last dialog
     * only if it is still showing.
     */
    public final void showCallCanceledDialog(boolean show) {
        if (show) {
            final AppDialog.Builder buttonBuilder = new AppDialog.Builder(R.string.finish);
            buttonBuilder.listener = clicked -> viewModel.onCallCanceledDismissed();
            final AppDialog dialog = buttonBuilder.build();

            final AppAlertDialog.AlertDialogBuilder builder = new AppAlertDialog.AlertDialogBuilder(this);
            builder.withTitle(R.string.call_canceled);
            final AppAlertDialog.AlertDialogBuilder iconBuilder = builder.withIcon(R.drawable.cancel_call);
            iconBuilder.withMessage(R.string.text_cannot_summon_two_calls_simultaneously);
            iconBuilder.rightButton = dialog;
            callCanceledDialog = iconBuilder.build();

            callCanceledDialog.setOnCancelListener(di -> viewModel.onCallCanceledDismissed());
            callCanceledDialog.setOnDismissListener(di -> viewModel.onCallCanceledDismissed());
            callCanceledDialog.show();
        } else if (callCanceledDialog != null && callCanceledDialog.isShowing()) {
            callCanceledDialog.dismiss();
        }
    }

    public final void showProcessFailedDialog(boolean show) {
        if (show) {
            final AppDialog.Builder buttonBuilder = new AppDialog.Builder(R.string.confirm);
            // Confirming closes the whole activity, not just the dialog.
            buttonBuilder.listener = clicked -> finish();
            final AppDialog dialog = buttonBuilder.build();

            final AppAlertDialog.AlertDialogBuilder builder = new AppAlertDialog.AlertDialogBuilder(this);
            builder.withTitle(R.string.process_failed);
            final AppAlertDialog.AlertDialogBuilder iconBuilder = builder.withIcon(R.drawable.ic_failed);
            iconBuilder.withMessage(R.string.try_again_or_contact_obnetec);
            iconBuilder.rightButton = dialog;
            processFailedDialog = iconBuilder.build();

            processFailedDialog.show();
        } else if (processFailedDialog != null && processFailedDialog.isShowing()) {
            processFailedDialog.dismiss();
        }
    }

    /**
     * Returns true so touches on the loader overlay are consumed and never reach the screen
     * beneath it.
     */
    public static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }
}
