/*
 * Hosts the login container fragment and runs a chain of post-login steps through the card view
 * model once a login result arrives. onPostCreateSetup wires up the view model, its LiveData
 * observers, the toolbar, the loading overlay, the fragment and presenter, and the result
 * launcher. onLoginResult sets the activity result. On success it builds one Completable that may
 * update push state, handles a security-dialog count and the last stored member id, then reports
 * completion or error to the view model. showLoader and hideLoader toggle an overlay with a Lottie
 * animation.
 */
package com.renletix.obnetec.ui.login;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.juniper.ConnectionStrength;

import app.ui.base.BasePresenterFragment;

import ui.components.ActionListener;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.AppsFlyerLib;
import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.push.view.PushNotificationRegistrationView;

import app.telemetry.ActionRunnable;

import app.password.DispatchingConsumer;

import app.address.AddressResponseMapper;

import app.elsavik.FunctionDispatcher;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.common2.DensityUtils;

import app.authentication.ResultMapper;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import servicerequests.ResponseMappingFunction;

import javax.inject.Inject;

import loginflow.LoginActivityController;
import login.LoginEventObserver;
import login.LoginFlagObserver;
import loginflow.LoginMethod;
import login.LoginResultCallback;
import login.LoginStateObserver;

import app.login.LoginContainerFragment;
import app.login.LoginContainerPresenter;
import app.login.LoginDelegate;

import app.family.CallbackDispatcher;

import app.security.CardViewModel;
import app.security.ResetAction;
import app.security.StateMapper;

import app.push.PushContract;

import app.galsalin.ui.TouchBlockers;

import io.reactivex.Scheduler;

import security.dialog.SecurityDialogDataSources;

import viewmodel3.ViewModelFactory;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;
import dagger.android.support.HasSupportFragmentInjector;
import app.customer.SignedInCustomer;

public class LoginActivity extends BasePresenterFragment implements HasSupportFragmentInjector, ActionListener,
        LoginActivityController
{
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Equal to Activity.RESULT_CANCELED.
     */
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;
    @Inject
    public LoginDelegate loginDelegate;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Obtained in onPostCreateSetup; onLoginResult and the loader callbacks depend on it already
     * being set.
     */
    public CardViewModel viewModel;
    public LottieAnimationView loadingAnimation;
    public View loadingOverlay;
    /**
     * Registered at the end of onPostCreateSetup, because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> loginLauncher;

    @Override
    public final void onLoginResult(Intent data, int resultCode) {
            // The result is set before branching, so the caller receives the same code and data
            // whether login succeeded or the activity finishes.
            setResult(resultCode, data);
            if ((resultCode == Activity.RESULT_OK)) {
                Context applicationContext = (ObnetecApp) this.getApplicationContext();
                AppsFlyerLib.getInstance().stopTracking(true, applicationContext.getApplicationContext());
                Timber.tag("ObnetecApp").log(Log.DEBUG, "AppsFlyer has been shutdown");
                // A missing extra, or one of another type, yields null, and the next line then
                // falls back to STRONG.
                LoginMethod selectedMethod = data.getSerializableExtra("EXTRA_SELECTED_LOGIN_METHOD") instanceof LoginMethod ? (LoginMethod)(data.getSerializableExtra("EXTRA_SELECTED_LOGIN_METHOD")) : null;
                viewModel.loginMethod = selectedMethod == null ? LoginMethod.STRONG : selectedMethod;
                data.getBooleanExtra("EXTRA_IGNORE_UPDATE_PHONE_POPUP", false);
                // Starts as the empty Completable. The push step below captures this empty
                // instance, and the variable is only reassigned later when a customer id exists.
                Completable completable = CompletableEmpty.INSTANCE;
                Completable pushStep;
                // The push step runs only when the visit-no-card flag is false and the current
                // session is not WEAK; otherwise the chain starts with the empty Completable.
                if (!viewModel.visitNoCardState.getValue(CardViewModel.delegatedProperties[0]).booleanValue()
                        && viewModel.juniperSessionHolder.getSession().type != ConnectionStrength.WEAK) {
                    PushContract pushContract = viewModel.pushViewModel;
                    // Screen id reported for each login method
                    int ordinal = viewModel.loginMethod.ordinal();
                    // The token is chosen by ordinal: 1 gives "1880:1558", 2 gives "1880:5521", 3
                    // gives "1880:2285", and any other ordinal, including 0, gives an empty
                    // string.
                    pushContract.setToken(ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? "" : "1880:2285" : "1880:5521" : "1880:1558");
                    Single registration = viewModel.pushViewModel.getEnabledState();
                    StateMapper registrationMapper = new StateMapper(viewModel, 0);
                    SingleFlatMap mappedRegistration = new SingleFlatMap<>(registration, registrationMapper);
                    // An error from the enabled-state lookup or its mapping is replaced by the
                    // value from ResultMapper.LOGIN_ERROR_TO_FALSE. The push step therefore does
                    // not fail the whole login chain.
                    SingleOnErrorReturn withFallback = new SingleOnErrorReturn<>(mappedRegistration, ResultMapper.LOGIN_ERROR_TO_FALSE, null);
                    CallbackDispatcher loginStepMapper = new CallbackDispatcher(viewModel, 12);
                    SingleFlatMap loginStep = new SingleFlatMap<>(withFallback, loginStepMapper);
                    // Nothing executes yet; every step here is lazy until the subscribe call
                    // further down.
                    pushStep = completable.andThen(new CompletableFromSingle<>(loginStep));
                } else {
                    pushStep = completable;
                }
                // Runs immediately on the calling thread, before the chain is subscribed, and is
                // seen by the deviceSecureLive observer registered in onPostCreateSetup.
                viewModel.deviceSecureLive.setValue(Boolean.TRUE);
                CompositeDisposable disposables = viewModel.disposables;
                SecurityDialogDataSources userData = viewModel.loginRepository;
                Single count = userData.securityDialogCountDataSource.getCount().map(AddressResponseMapper.SECURITY_DIALOG_SHOWN).map(new StateMapper(viewModel, 1));
                FunctionDispatcher countStepMapper = new FunctionDispatcher(viewModel, 10);
                // The count step starts only after the push step, or the empty Completable, has
                // completed.
                Completable countStep = pushStep.andThen(new SingleFlatMapCompletable<>(count, countStepMapper));
                String customerId = null;
                // Without signed-in customer info the id stays null. In that case the final fetch
                // step is skipped, although the member-id step still runs with a null id.
                CustomerInfo info = SignedInCustomer.info;
                if (info != null) {
                    // The id code and id number are joined with no separator.
                    customerId = info.getIdCode() + info.getIdNumber();
                }
                Single id = viewModel.loginRepository.lastMemberIdDataSource.getId();
                ResponseMappingFunction idStepMapper = new ResponseMappingFunction(customerId, viewModel, 1);
                // ResetAction(viewModel, 1) runs only when this step completes. onErrorComplete
                // turns any error here into completion, so a member-id failure never reaches the
                // error consumer.
                Completable idStep = new SingleFlatMapCompletable<>(id, idStepMapper).doOnComplete(new ResetAction(viewModel, 1)).onErrorComplete();
                if (customerId != null) {
                    // Reassigning here does not change the push step, which already captured the
                    // empty instance; only the last step of the chain below becomes the fetch.
                    completable = viewModel.loginRepository.lastMemberIdDataSource.fetch(customerId);
                }
                // Step order is push, count, member id, then fetch or empty. Subscription and
                // upstream work start on the io scheduler.
                Completable loginFlow = countStep.andThen(idStep.andThen(completable)).subscribeOn(Schedulers.io());
                // Switches completion and error delivery back to the main thread before the view
                // model callbacks run.
                CompletableObserveOn observedOnMain = new CompletableObserveOn(loginFlow, AndroidSchedulers.mainThread());
                ResetAction finallyAction = new ResetAction(viewModel, 0);
                // ResetAction(viewModel, 0) runs after completion, after error and after disposal.
                Completable withFinally = new CompletableDoFinally(observedOnMain, finallyAction);
                ActionRunnable onComplete = new ActionRunnable(viewModel, 8);
                DispatchingConsumer onError = new DispatchingConsumer(viewModel, 9);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                withFinally.subscribe(observer);
                // The disposable lives in the view model, which outlives configuration changes, so
                // the chain is not tied to this activity instance.
                disposables.add(observer);
            } else {
                // The non-OK result code was already set above, so finishing passes it straight
                // back to the caller.
                finish();
        }
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_login_container);

        // ViewModelProvider returns the same instance across configuration changes, which is why
        // the initialized guard below is needed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CardViewModel.class);

        boolean isDestinationVisitNoCard = getIntent().getBooleanExtra("EXTRA_IS_DESTINATION_VISIT_NO_CARD", false);
        // True when the device has a PIN, pattern or password lock.
        boolean isDeviceSecure = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();

        CardViewModel cardViewModel = viewModel;
        // Intent-derived state is written once per view model. Later recreations, which bring the
        // same intent, do not overwrite values changed since.
        if (!cardViewModel.initialized) {
            cardViewModel.initialized = true;
            kotlin.reflect.KProperty<Object>[] properties = CardViewModel.delegatedProperties;
            cardViewModel.visitNoCardState.setValue(properties[0], isDestinationVisitNoCard);
            cardViewModel.deviceSecureState.setValue(properties[1], isDeviceSecure);
        }

        new PushNotificationRegistrationView(this, this, this)
                .bindViewModel(viewModel);

        // Each observer is bound to this activity's lifecycle, so updates are delivered only while
        // it is active and are dropped when it is destroyed.
        viewModel.visitNoCardLive.observe(this, new LoginStateObserver(this, 0));
        viewModel.deviceSecureLive.observe(this, new LoginFlagObserver(this, 0));
        viewModel.errorEvent.observe(this, new LoginEventObserver(this, 0));
        viewModel.navigateEvent.observe(this, new LoginStateObserver(this, 1));
        viewModel.refreshEvent.observe(this, new LoginFlagObserver(this, 1));
        viewModel.clearEvent.observe(this, new LoginEventObserver(this, 1));

        Toolbar toolbar = findViewById(R.id.toolbar);
        // 5 dp are converted to pixels for the toolbar elevation.
        toolbar.setElevation(DensityUtils.dpToPx(5F));
        View backArrow = toolbar.findViewById(R.id.back_arrow);
        backArrow.setContentDescription(getString(R.string.back_content_description));
        backArrow.setOnClickListener(v -> onBackPressed());
        setSupportActionBar(toolbar);

        loadingOverlay = findViewById(R.id.loading_overlay);
        loadingAnimation = loadingOverlay.findViewById(R.id.loading_animation);
        // The overlay gets its own touch listener, set once here and kept for as long as the
        // overlay is shown.
        loadingOverlay.setOnTouchListener(TouchBlockers.LOGIN);

        // On a fresh start the fragment is created and added; after recreation the existing
        // fragment is looked up by its tag instead.
        if (savedInstanceState == null) {
            LoginMethod method = null;
            boolean shouldDisableWeakLogin = false;
            boolean enableOnlyCurrentLoginMethod = false;
            boolean shouldHideUserName = false;
            if (getIntent() != null) {
                // Null when the extra is absent, and newInstance then receives no preselected
                // method.
                method = (LoginMethod) getIntent().getSerializableExtra("EXTRA_SELECTED_LOGIN_METHOD");
                shouldDisableWeakLogin = getIntent().getBooleanExtra("EXTRA_SHOULD_DISABLE_WEAK_LOGIN", false);
                enableOnlyCurrentLoginMethod = getIntent().getBooleanExtra("EXTRA_ENABLE_ONLY_CURRENT_LOGIN_METHOD", false);
                if (getIntent().getExtras() != null) {
                    shouldHideUserName = getIntent().getExtras().getBoolean("EXTRA_SHOULD_HIDE_USER_NAME", false);
                }
            }
            LoginContainerFragment fragment;
            // If newInstance rejects this combination with IllegalStateException, it is retried
            // with no method and with enableOnlyCurrentLoginMethod false, keeping the other two
            // flags.
            try {
                fragment = LoginContainerFragment.newInstance(shouldDisableWeakLogin, method, shouldHideUserName, enableOnlyCurrentLoginMethod);
            } catch (IllegalStateException e) {
                Timber.tag("LoginActivity").log(Log.WARN, e);
                Timber.tag("LoginActivity").log(Log.WARN, "Creating a LoginContainerFragment using default login method");
                fragment = LoginContainerFragment.newInstance(shouldDisableWeakLogin, null, shouldHideUserName, false);
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction()
                    .add(R.id.login_container, fragment, "LoginContainerFragment");
            // The first fragment is not put on the back stack, so back does not pop it and leave
            // an empty container.
            if (fragmentManager.getBackStackEntryCount() != 0) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();

            // Created in both branches, so a restored fragment also gets a presenter wired to the
            // current delegate; the presenter is not kept in a field.
            new LoginContainerPresenter(fragment, loginDelegate);
        } else {
            // The tag must match the one used when the fragment was added above.
            LoginContainerFragment fragment = (LoginContainerFragment) getSupportFragmentManager().findFragmentByTag("LoginContainerFragment");
            new LoginContainerPresenter(fragment, loginDelegate);
        }
        loginLauncher = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new LoginResultCallback(this));
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public final void showLoader() {
        // The guards avoid restarting a running animation or setting a visibility that is already
        // in place.
        if (!loadingAnimation.isAnimating()) loadingAnimation.playAnimation();
        if (loadingOverlay.getVisibility() != View.VISIBLE) loadingOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoader() {
        // pauseAnimation keeps the current frame, while the overlay is always set to GONE so it
        // stops blocking the screen.
        if (loadingAnimation.isAnimating()) loadingAnimation.pauseAnimation();
        loadingOverlay.setVisibility(View.GONE);
    }

}
