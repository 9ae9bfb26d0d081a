/*
 * Shows a web view inside the activity's placeholder and routes its events and results into
 * PelriTixViewModel. Once the activity is created, it gets the activity's shared TitleViewModel
 * and its own view model from the injected factory, then observes ten view model streams on the
 * view lifecycle. It starts the view model from either the triage parcel or the general arguments
 * that PelriTixActivity built. onActivityResult turns the result code returned under request 131
 * into a reload, a home link, a back event or a finish. The inner JavaScript interface lets the
 * page post appointment, dialog, URL, error and close-triage calls onto the main thread. The
 * appointmentHandled flag, cleared on each resume, lets setAppointment act once per resume.
 */
package com.renletix.obnetec.ui.pelritix.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import listeners.ResultListener;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import com.renletix.obnetec.R;
import com.renletix.obnetec.network.JuniperException;

import app.common2.Analytics;
import app.common2.PermissionsManager;

import dialogs.DialogConfig;

import app.errordialog.ErrorDialogAction;

import app.lormeren.DoctorDetails;

import viewmodel3.ViewModelFactory;

import di.injection.ContentView;

import java.util.HashMap;

import javax.inject.Inject;

import app.juniper.AuthErrorCode;
import app.juniper.ConnectionStrength;

import timber.log.Timber;
import app.navigation3.CallbackActivity;
import app.navigation3.DestinationUtils;
import app.navigation3.NavigationManager;

import app.pelritix.observers.PelriTixEligibilityObserver;
import app.pelritix.observers.PelriTixEventObserver;
import app.pelritix.observers.PelriTixFragmentObserver;

import app.params.KeyValueParams;
import app.params.TriajIntentArgs;

import app.vaccination.EligibilityResourceHelper;

import app.pelritix.PelriTixViewModel;
import app.pelritix.TitleViewModel;

/**
 * Hosts the service guide web view and forwards its events to the view model.
 */
public class PelriTixFragment extends Fragment implements ContentView, ResultListener, DestinationUtils.DestinationCallback {

    public static final int DEFAULT_ORIGIN_ID = 0;

    /**
     * Assigned in onViewCreated. onBackPressed, onSaveInstanceState, onActivityResult and the
     * JavaScript callbacks all dereference it, so they rely on the view having been created.
     */
    public WebView webView;

    public TitleViewModel activityViewModel;
    /**
     * ViewModel that contains all logic
     */
    public PelriTixViewModel viewModel;

    /**
     * Dependencies
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public EligibilityResourceHelper vaccineRepository;


    public PermissionsManager permissionHelper ;

    @Inject
    public NavigationManager navigator;

    /**
     * Set by setAppointment on the JavaScript thread and cleared in onResume, so only the first
     * setAppointment call after each resume posts its work.
     */
    public boolean appointmentHandled = false;

    /**
     * Holds the last non-null state passed to onViewStateRestored.
     */
    public Bundle savedState ;

    @Override
    public void onSelected(boolean hasCreatedAppointment, int memberIdCode, String memberId) {
        // Nothing happens unless an appointment was created. The host's resultListener is then
        // cleared, which needs the host to be a CallbackActivity or the cast fails.
        if (hasCreatedAppointment) {
            viewModel.loadAppointment(memberIdCode, memberId);
            ((CallbackActivity) getActivity()).resultListener = null;
        }
    }

    /**
     * Resumes the appointment flow once login is settled (at once, or when the login screen
     * returns). Without login nothing more happens. The member the guide was opened for gets the
     * appointment; with none given, the user picks one and onSelected loads it.
     */
    public void continueAfterLogin(boolean loggedIn, int sourceId, String resultValue) {
        // Both a completed login and an attached activity are required, since the else branch
        // casts getActivity() to CallbackActivity.
        if (!loggedIn || getActivity() == null) {
            return;
        }
        if (resultValue != null) {
            viewModel.loadAppointment(sourceId, resultValue);
        } else {
            navigator.requireLogin((CallbackActivity) getActivity(), this);
        }
    }

    // ========================= Base Callbacks ===============================

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reports, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.native_web_view);
        this.permissionHelper = new PermissionsManager(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Getting a hold of the top "title" view model
        if(getActivity() != null) {
            // No factory is given, so this returns the instance the activity already created with
            // its title. It would fail if the activity had not created it first.
            activityViewModel = ViewModelProviders.of(getActivity()).get(TitleViewModel.class);
        }
        // Initialize view model
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PelriTixViewModel.class);

        // Setup observers for view model events
        viewModel.pageState.observe(getViewLifecycleOwner(), new PelriTixEventObserver(this, 0));
        viewModel.retryEvent.observe(getViewLifecycleOwner(), new PelriTixFragmentObserver(this, 0));
        viewModel.cancelEvent.observe(getViewLifecycleOwner(), new PelriTixEligibilityObserver(this, 0));
        viewModel.resultLiveData.observe(getViewLifecycleOwner(), new PelriTixEventObserver(this, 1));
        viewModel.appointmentEvent.observe(getViewLifecycleOwner(), new PelriTixFragmentObserver(this, 1));
        viewModel.finishEvent.observe(getViewLifecycleOwner(), new PelriTixEligibilityObserver(this, 1));
        viewModel.backEvent.observe(getViewLifecycleOwner(), new PelriTixEventObserver(this, 2));
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new PelriTixFragmentObserver(this, 2));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new PelriTixEligibilityObserver(this, 2));
        viewModel.exitEvent.observe(getViewLifecycleOwner(), new PelriTixEventObserver(this, 3));

        // Triage arguments win whenever the parcel is present, whatever other arguments the bundle
        // holds.
        if(getArguments() != null && getArguments().getParcelable("b_triaj_args") != null)
        {
            TriajIntentArgs intentArgs = getArguments().getParcelable("b_triaj_args");

            viewModel.validateTriajArgs(intentArgs.getMemberIdCode(),
                    intentArgs.getMemberId(),
                    intentArgs.getObjectId(),
                    intentArgs.getObjectType(),
                    intentArgs.getServiceProviderId());
        }
        else {
            // With no arguments the defaults match the activity's no-extras values: origin -1,
            // null member id, code 0, an empty URL suffix, null details and a null map.
            viewModel.start(getArguments() == null ? -1 : getArguments().getInt("BUNDLE_ORIGIN_ID"),
                    getArguments() == null ? null : getArguments().getString("BUNDLE_MEMBER_ID"),
                    getArguments() == null ? 0 : getArguments().getInt("BUNDLE_MEMBER_ID_CODE", 0),
                    getArguments() == null ? "" : getArguments().getString("BUNDLE_STRING_TO_CONCAT_TO_URL"),
                    getArguments() == null ? null : (DoctorDetails) getArguments().getParcelable("b_facility_details"),
                    getArguments() == null ? null : (HashMap<String, String>) getArguments().getSerializable("DEEP_LINK_PARAMS_MAP_ARGUMENT"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 131 is handled here; any other result is left to the super call.
        if (requestCode != 131) {
            return;
        }

        // Result 900 is checked before RESULT_OK. It reloads the appointment with the member
        // fields the view model already holds and needs no intent data.
        if(resultCode == 900) {
            viewModel.loadAppointment(viewModel.memberIdCode, viewModel.memberId);
            return;
        }
        else if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }

        // A missing key reads as 0, so such a result is handled like result 0.
        int resultFromDoctorSearch = data.getInt("BUNDLE_APPOINTMENTS_RESULT");

        // The URL and the current session strength are taken once, before the switch, and compared
        // with the view model's stored step and auth level.
        final String currentUrl = webView.getUrl();
        ConnectionStrength connStrength = viewModel.sessionManager.getSession().type;

        switch (resultFromDoctorSearch) {
            case 0:
                // For example, a page loaded when the view model's auth level was NONE and a
                // session that now has any connection strength reloads the home link. Otherwise
                // nothing happens.
                if((viewModel.authLevel == ConnectionStrength.NONE) && (connStrength != ConnectionStrength.NONE)) {
                    viewModel.prepareLink("homesummon");
                }
                break;
            case 1:
                if (connStrength == ConnectionStrength.STRONG) {
                    // Posting null still notifies the back-event observer. With a STRONG session,
                    // both this back event and finish are triggered.
                    viewModel.backEvent.setValue(null);
                }
                viewModel.finish();
                break;
            case 4:
                int viewModelStep = viewModel.step;
                // On naturePage a result of 4 goes back. On any other step it loads the home link.
                if (viewModelStep == R.id.naturePage) {
                    viewModel.backEvent.setValue(null);
                }
                else {
                    viewModel.prepareLink("homesummon");
                }
                break;
            case 3:
                // The listed steps answer result 3 with a back event, and every other step
                // finishes.
                switch(viewModel.step)
                {
                    case R.id.layout_refunds:
                    case R.id.pelri_tix_view:
                    case R.id.pelri_tix_view_2:
                    case R.id.naturePage:
                    case R.id.pelri_tix_view_3:
                        viewModel.backEvent.setValue(null);
                        break;

                    default:
                        viewModel.finish();
                        break;
                }
                break;

            case 2:
                //back to home page
                if (viewModel.step == R.id.naturePage) {
                    viewModel.prepareLink("homesummon");
                }
                else if ((viewModel.authLevel == ConnectionStrength.NONE) && (connStrength != ConnectionStrength.NONE)) {
                    viewModel.prepareLink("homesummon");
                }
                else if (currentUrl.contains("InfoPage")) {
                    viewModel.prepareLink("homesummon");
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets PelriTixActivity fall back to its default back handling.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen is logged on every resume, and the flag reset lets the page report an
        // appointment again.
        BiLogger.logScreen(FeatureModule.SERVICE_GUIDE, ScreenCode.SERVICE_GUIDE_SCREEN);
        appointmentHandled = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The web view's history goes into the same outState bundle before the fragment's own
        // state is saved.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // A null bundle does not overwrite a state kept from an earlier restore.
        if(savedInstanceState != null){
            savedState = savedInstanceState;
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     *  JavaScript interface exposed to the service guide web page
     */
    public class PelriTixJavaScriptInterface {

        @JavascriptInterface
        public void setAppointment(String params) {

            // JavaScript interface methods run on a background thread, so the flag is checked and
            // set there. The view model work is posted to the main thread, where LiveData.setValue
            // must be called.
            if (!appointmentHandled) {
                appointmentHandled = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The raw string is parsed into KeyValueParams and stored on the view
                        // model before closeEvent fires, so its observer can read linkData.
                        viewModel.linkData = new KeyValueParams(params);
                        viewModel.closeEvent.setValue(null);
                    }
                });
            }
        }
        @JavascriptInterface
        public void openObnetecTivi(String params) {

            // The params string is ignored. The page only triggers a confirmation dialog with two
            // buttons, built from view model resources and posted as the next page state.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    viewModel.pageState.setValue(
                            new DialogConfig(
                                    viewModel.analyticsTracker.resourceProvider.getString(R.string.tivi_redirect),
                                    viewModel.analyticsTracker.resourceProvider.getString(R.string.redirect_tivi_will_redirect),
                                    R.drawable.eye_logo,
                                    null,
                                    new DialogConfig.Button(viewModel.analyticsTracker.resourceProvider.getString(R.string.approval), ""),
                                    new DialogConfig.Button(viewModel.analyticsTracker.resourceProvider.getString(R.string.cancel), ""),
                                    false
                            )
                    );
                }
            });
        }


        @JavascriptInterface
        public void getUrlToOpen(String params) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Null or empty URLs are ignored. Without an attached activity the view model
                    // is told to fail instead of opening the URL.
                    if (!TextUtils.isEmpty(params)) {
                        if(getActivity() != null)
                           Analytics.openUrl(params, getActivity());
                        else
                            viewModel.failWithError("Activity = null");
                    }
                }
            });
        }

        @JavascriptInterface
        public void JunError(String param) {

            // The param is ignored. Blanking the page first keeps it from being shown behind the
            // error handling.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    //1. empty the web view
                    webView.loadUrl("about:blank");

                    //2. report an unknown Juniper error, handled as bubbles and logout
                    handleJuniperError();
                }
            });
        }

        @JavascriptInterface
        public void CloseTriaj() {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Timber.tag("PelriTixFragment").log(Log.INFO, "Received 'CloseTriaj()' JS event");
                    Timber.tag("PelriTixFragment").log(20, "Received 'CloseTriaj()' JS event");

                    //count the history entries that belong to the triage pages
                    int backCount = 0;
                    // Every history entry up to the current one whose URL contains the marker is
                    // counted, then the view steps back that many. For example, history [home, marker, marker] with the
                    // current entry last gives backCount 2, and goBackOrForward(-2) lands on home.
                    WebBackForwardList backForwardList = webView.copyBackForwardList();

                    // The walk starts at the current entry and goes down to index 0, so forward
                    // entries are never counted and matches need not be adjacent. For example,
                    // history [marker, home, marker] with the last current gives backCount 2 and
                    // lands on the first marker page.
                    for(int currentIndex = backForwardList.getCurrentIndex() ; currentIndex >= 0 ; currentIndex--)
                    {
                        WebHistoryItem item = backForwardList.getItemAtIndex(currentIndex);
                        String url = item.getUrl();
                        if(url.contains("amdqymiFtilmlnvG9Pt6S26")) {
                            backCount++;
                        }
                    }
                    //do a -backCount history step
                    webView.goBackOrForward(-backCount);
                }
            });
        }

        /** The JunError step run on the main thread: empties the web view and reports the error. */
        public static void doLoadUrl(PelriTixJavaScriptInterface jsInterface) {
            // Unlike JunError, this runs on the caller's thread rather than posting to the main
            // looper.
            jsInterface.webViewOwner().webView.loadUrl("about:blank");
            jsInterface.handleJuniperError();
        }

        /**
         * Gives the static helper access to the enclosing fragment's web view.
         */
        private PelriTixFragment webViewOwner() {
            return PelriTixFragment.this;
        }

        private void handleJuniperError() {
            // Reports an unknown auth error code with the bubbles-and-logout action. Both
            // JunError's posted task and doLoadUrl use this same call.
            viewModel.handleError(new JuniperException(AuthErrorCode.UNKNOWN), ErrorDialogAction.BUBBLES_AND_LOGOUT);
        }
    }
}
