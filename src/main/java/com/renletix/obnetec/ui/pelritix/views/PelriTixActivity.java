/*
 * Sets up a screen that hosts one fragment, chooses its title from the launching intent, and hands
 * the intent's extras on to that fragment. onPostCreateSetup reads an origin id to pick between
 * two title strings, then creates the activity-scoped TitleViewModel through its factory and
 * observes five of its streams. On a fresh start it builds an argument bundle and places a new
 * PelriTixFragment in the placeholder. It takes either the triage path or the general path with
 * origin, member, URL suffix, facility details and a deep-link map. Back presses go first to that
 * fragment, and a result code of -999 closes the activity.
 */
package com.renletix.obnetec.ui.pelritix.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import listeners.ResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

import errormapping.ErrorMapper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import di.FragmentInjectorProvider;

import app.appointment.observers.LiveDataDispatcher;

import app.lormeren.DoctorDetails;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import loader.LoaderManager;

import timber.log.Timber;
import app.navigation3.CallbackActivity;

import app.pelritix.observers.ActivityCloseObserver;
import app.pelritix.observers.PelriTixStateObserver;

import app.params.TriajIntentArgs;

import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;

import app.pelritix.TitleViewModel;

/**
 * This UI module displays a wrapped web view which allows opening service guide page by a given link.
 */
public class PelriTixActivity extends CallbackActivity implements FragmentInjectorProvider {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Title view model
     */
    public TitleViewModel pelriTixViewModel;

    /**
     * Loading animator
     */
    public LoaderManager loadingAnimator;

    /**
     * Injected components
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;
    @Inject
    public ErrorDialogPresenter appointmentRepository;
    /**
     * This field and appConfig go straight into the title view model factory in onPostCreateSetup,
     * so injection must have set them before that method runs.
     */
    @Inject
    public ErrorManager userSession;
    @Inject
    public ErrorMapper appConfig;

    // ==================== Component Life Cycle ==============================

    @Override
    public final void onPostCreateSetup(final Bundle savedInstanceState) {
        Timber.tag("BaseActivity").log(20, "PelriTix: activity.proceedOnCreate()");
        setContentView(R.layout.activity_servic_guide);

        // Origin is -1 only when the intent has no extras at all. When extras exist but lack
        // BUNDLE_ORIGIN_ID, Bundle.getInt gives 0. Both values fall through to the default title
        // below.
        int origin;
        Bundle bundle = getIntent().getExtras();
        String activityTitle;

        if(bundle == null)
            origin = -1;
        else
        {
            origin = bundle.getInt("BUNDLE_ORIGIN_ID");
        }
        // For example, an origin of R.id.layout_refunds or R.id.ll_button_talkiatri selects the
        // documentation title, while -1, 0 or any other id selects the service guide title.
        switch(origin)
        {
            case R.id.layout_refunds:
            case R.id.pelri_tix_view:
            case R.id.navigate_with_request:
            case R.id.pelri_tix_view_2:
            case R.id.navigate_with_request_3:
            case R.id.ll_button_talkiatri:
                activityTitle = getString(R.string.title_documentation);
                break;

            default:
                activityTitle = getString(R.string.title_service_guide);
        }


        // Initialize title view model
        pelriTixViewModel = ViewModelProviders.of(this,
                new TitleViewModel.TitleViewModelFactory(activityTitle, userSession, appConfig)).get(TitleViewModel.class);

        // Setup observers for view model events
        pelriTixViewModel.titleLiveData.observe(this, new PelriTixStateObserver(this, 0));

        // Back and close events both go to ActivityCloseObserver, and the title and status streams
        // both go to PelriTixStateObserver. Each pair is told apart only by the int passed as the
        // second argument.
        pelriTixViewModel.backEvent.observe(this, new ActivityCloseObserver(this, 0));

        pelriTixViewModel.progressLiveData.observe(this, new LiveDataDispatcher(this, 15));

        pelriTixViewModel.statusLiveData.observe(this, new PelriTixStateObserver(this, 1));

        pelriTixViewModel.closeEvent.observe(this, new ActivityCloseObserver(this, 1));

        // The fragment is added only on a fresh start, not when the activity is restored.
        if (savedInstanceState == null) {
            // On the triage path only the parcel is forwarded, under b_triaj_args. The fragment
            // checks that key first, so none of the general arguments are built or used.
            final boolean isTriaj = getIntent().getBooleanExtra("e_is_triaj", false);
            if (isTriaj)
            {
                TriajIntentArgs intentParamsForTriaj = getIntent().getParcelableExtra("e_triaj_args");
                Bundle arguments = new Bundle();
                arguments.putParcelable("b_triaj_args", intentParamsForTriaj);
                Fragment fragment = new PelriTixFragment();
                fragment.setArguments(arguments);
                showFragment(fragment);
            }
            else {
                // Each extra below is read from a fresh getExtras call, using the same rule as the
                // origin above. A missing bundle leaves the starting value: -1 origin, null member
                // id, 0 code and null details.
                int stepForWeb = 0;
                Bundle bundleForWeb = getIntent().getExtras();
                //-1 marks that there is no origin
                if (bundleForWeb == null)
                    stepForWeb = -1;
                else
                    stepForWeb = bundleForWeb.getInt("BUNDLE_ORIGIN_ID");

                String memberId = null ;
                bundleForWeb = getIntent().getExtras();
                if (bundleForWeb == null)
                    memberId = null ;
                else
                    memberId = bundleForWeb.getString("EXTRA_MEMBER_ID");

                int memberCode = 0;
                bundleForWeb = getIntent().getExtras();
                if (bundleForWeb == null)
                    memberCode = 0 ;
                else
                    memberCode = bundleForWeb.getInt("EXTRA_MEMBER_ID_CODE", DEFAULT_VALUE);

                DoctorDetails details = null;
                bundleForWeb = getIntent().getExtras();
                if (bundleForWeb != null)
                {
                    details = bundleForWeb.getParcelable("b_facility_details");
                }
                // The empty default holds only when there are no extras at all. With extras but no
                // such key, getString gives null and null is forwarded to the fragment.
                String stringToAppend = "";

                bundleForWeb = getIntent().getExtras();
                if(bundleForWeb != null)
                    stringToAppend = bundleForWeb.getString("BUNDLE_STRING_TO_CONCAT_TO_URL");

                Map<String, String> extraParamsMap;

                // A missing deep-link map becomes an empty HashMap, so this path always hands the
                // fragment a non-null map. The map is stored under a different key than the
                // intent's.
                if (getIntent() != null && getIntent().hasExtra("DEEP_LINK_DYNAMIC_PARAMETERS_MAP_EXTRA")) {
                    extraParamsMap = (HashMap<String, String>) getIntent().getSerializableExtra("DEEP_LINK_DYNAMIC_PARAMETERS_MAP_EXTRA");
                } else {
                    extraParamsMap = new HashMap<>();
                }
                boolean isFieldAppointmentUpdate = false;
                bundleForWeb = getIntent().getExtras();
                if(bundleForWeb != null)
                    isFieldAppointmentUpdate = bundleForWeb.getBoolean("IS_SAME_FIELD_APPOINTMENT_UPDATE", false);

                // These keys differ from the intent keys (EXTRA_MEMBER_ID becomes
                // BUNDLE_MEMBER_ID, and so on). They must match what PelriTixFragment reads in
                // onActivityCreated.
                Bundle arguments = new Bundle();
                arguments.putInt("BUNDLE_ORIGIN_ID", stepForWeb);
                arguments.putString("BUNDLE_MEMBER_ID", memberId);
                arguments.putString("BUNDLE_STRING_TO_CONCAT_TO_URL", stringToAppend);
                arguments.putInt("BUNDLE_MEMBER_ID_CODE", memberCode);
                arguments.putParcelable("b_facility_details", details);
                arguments.putSerializable("DEEP_LINK_PARAMS_MAP_ARGUMENT", (HashMap<String, String>) extraParamsMap);
                arguments.putBoolean("IS_SAME_FIELD_APPOINTMENT_UPDATE", isFieldAppointmentUpdate);
                Fragment fragment = new PelriTixFragment();
                fragment.setArguments(arguments);
                showFragment(fragment);
            }
        }

        loadingAnimator = new LoaderManager(findViewById(R.id.patientFileProgressBar), (LottieAnimationView) findViewById(R.id.homePageAnimation));
    }

    // ==================== Base Methods ======================================

    /**
     * Replaces fragment inside activity
     */
    public final void showFragment(Fragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in the placeholder. A newly created
        // fragment has a null tag, so it is added without one.
        transaction.replace(R.id.fragment_placeholder, fragment, fragment.getTag());
        transaction.commit();
    }

    // ==================== Callbacks =========================================

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Any launched screen that answers with result code -999 closes this activity as well.
        if (resultCode == -999) {
            PelriTixActivity.this.finish();
        }
    }

    @Override
    public final void onBackPressed() {

        // The fragment's onBackPressed returns true when its web view stepped back in history.
        // Only when it returns false, or when the fragment is not a ResultListener, does the
        // default back close the activity.
        final Fragment resultHandler = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        if (!(resultHandler instanceof ResultListener) || !((ResultListener) resultHandler).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The code goes under BUNDLE_APPOINTMENTS_RESULT, the key PelriTixFragment.onActivityResult
     * reads to choose its branch, with 0 to 4 each mapped to an action there.
     */
    public static Intent createResultIntent(int resultCode) {

        final Intent returnIntent = new Intent();
        returnIntent.putExtra("BUNDLE_APPOINTMENTS_RESULT", resultCode);
        return returnIntent;
    }

    // ==================== Getters/Setters ===================================

    @Override
    public final AndroidInjector<Fragment> androidInjector() {
        // Returns the injected dispatcher through the FragmentInjectorProvider contract.
        return androidInjector;
    }
}
