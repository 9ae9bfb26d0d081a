/*
 * Picks one family member and returns it to the caller as the activity result. createIntent packs
 * the caller's data into extras; onPostCreateSetup starts a StartedViewModel, reads the current
 * member id and id code, and fetches the family list synchronously. With exactly one member the
 * current ids are returned at once without showing any screen. Otherwise it shows an action bar
 * and, on first creation, adds SingleFamilyMemberPickerFragment, which calls back through
 * onMemberSelected or onDefaultMemberSelected. Any exception during setup is logged and passed to
 * the view model with an exit action.
 */
package com.renletix.obnetec.ui.singlefamilymemberpicker;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelProviders;

import app.ui.base.BaseActivity;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import ui.components.ButtonConfig;

import app.obligation2.MultiClickListener;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.ScreenActionBar;

import app.errordialog.ErrorDialogAction;

import viewmodel3.ViewModelFactory;

import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;
import viewmodel2.StartedViewModel;

import errordialog.ErrorDialogPresenter;

import switchobservers.SwitchObserver;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * This screen will handle the family member picker.
 */
public class SingleFamilyMemberPickerActivity extends BaseActivity implements SingleFamilyMemberPickerFragment.SingleFamilyMemberPickerFragmentListener, HasSupportFragmentInjector {
    /**
     * The default value for any int that is being passed to the activity
     */
    public static final int DEFAULT_INT = 0;

    @Inject
    public ErrorDialogPresenter tracker;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public GetAuthenticatedUserFamilyMembersInfo memberRepository;

    @Inject
    public ViewModelFactory viewModelFactory;

    public StartedViewModel viewModel;

    /**
     * Read from the launch intent in onPostCreateSetup; these become the returned ids when no
     * other member is chosen and are used for screen logging in onResume.
     */
    public int memberIdCode;
    public String memberId;

    /**
     * The factory method used to create a new intent of the activity. Gets a list of family members and
     * an array of resource ids for colors to decorate the family members
     *
     * @param source                The source context
     * @param familyMembers         The list of family members
     * @param colorsResIds          The colors res ids
     * @param pickerText            The text to display on the picker
     * @param disableAdultMembers   Disable adult members
     * @param memberIdCode          Current member id code
     * @param memberId              Current member id
     * @param featureToOpen         The source destination
     *
     * @return An intent
     */

    public static Intent createIntent(Context source, ArrayList familyMembers, int[] colorsResIds,
                                      String pickerText, boolean disableAdultMembers, int memberIdCode,
                                      String memberId, FeatureModule featureToOpen) {

        Intent intent = new Intent(source, SingleFamilyMemberPickerActivity.class);
        // The title extra is always an empty string, so the action bar built in onPostCreateSetup
        // gets an empty title.
        intent.putExtra("EXTRA_SCREEN_TITLE", "");
        intent.putExtra("EXTRA_MEMBERS_LIST", familyMembers);
        intent.putExtra("EXTRA_COLORS_RES_LIST", colorsResIds);
        intent.putExtra("EXTRA_PICKER_TEXT", pickerText);
        intent.putExtra("EXTRA_DISABLE_ADULT_MEMBERS", disableAdultMembers);
        intent.putExtra("EXTRA_MEMBER_ID_CODE", memberIdCode);
        intent.putExtra("EXTRA_MEMBER_ID", memberId);
        // The cast picks the Parcelable overload of putExtra, which is what onResume reads back
        // with getParcelableExtra.
        intent.putExtra("EXTRA_DESTINATION", (Parcelable) featureToOpen);
        return intent;
    }


    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        // Set up before the try block so the catch can hand errors to it, and its status observer
        // is registered even when setup fails.
        viewModel = ViewModelProviders.of(SingleFamilyMemberPickerActivity.this, viewModelFactory).get(StartedViewModel.class);
        viewModel.start();
        viewModel.statusLiveData.observe(SingleFamilyMemberPickerActivity.this, new SwitchObserver(SingleFamilyMemberPickerActivity.this, 16));
        try {
            // A missing id code falls back to DEFAULT_INT (0); a missing id leaves memberId null.
            memberIdCode = this.getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_INT);
            memberId = this.getIntent().getStringExtra("EXTRA_MEMBER_ID");
            // blockingGet waits on the calling thread for the family list; an error from the
            // Single is thrown here and reaches the catch below.
            List familyMembers = memberRepository.getFamilyMembersInfo(true).blockingGet();
            // Exactly one member means there is nothing to choose, so the current ids are returned
            // at position 0 and the activity finishes before any layout is set. Zero or several
            // members, for example three, show the picker.
            if (familyMembers.size() == 1) {
                onMemberSelected(0, memberId, memberIdCode);
            } else {
                setContentView(R.layout.activity_single_family_member_picker);
                this.setSupportActionBar(this.findViewById(R.id.actionBar));
                // When the activity is launched through createIntent this is always the empty
                // string.
                String screenTitle = this.getIntent().getStringExtra("EXTRA_SCREEN_TITLE");

                ButtonConfig actionButtonConfig = ButtonConfig.ofSecondary(new MultiClickListener(SingleFamilyMemberPickerActivity.this, 5));
                ScreenActionBar.Builder actionBarBuilder = new ScreenActionBar.Builder(this, screenTitle);
                actionBarBuilder.actionButton = actionButtonConfig;
                actionBarBuilder.colorRes = R.color.single_family_member_picker_color;
                actionBarBuilder.apply();

                // On recreation the fragment manager restores the fragment itself; adding it again
                // would stack a second copy in the container.
                if (savedInstanceState == null) {
                    Fragment single = new SingleFamilyMemberPickerFragment();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.lytContentContainer, single, "SingleFamilyMemberPickerFragment");
                    fragmentTransaction.commit();
                }
            }
        } catch (Exception e) {
            Timber.tag("BaseActivity").log(Log.WARN, e);
            Timber.tag("BaseActivity").log(30, e);
            // After being logged at WARN, the error goes to the view model with EXIT_ACTIVITY as
            // its action.
            viewModel.handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    /**
     * Handling selected members after the member has been selected via the {@link SingleFamilyMemberPickerFragment}
     *
     * @param position - selected member tab position
     */
    @Override
    public void onMemberSelected(int position, String memberName, int memberType) {
        // memberName is stored under EXTRA_MEMBER_ID and memberType under EXTRA_MEMBER_ID_CODE,
        // the same keys createIntent uses for the incoming ids, so the caller reads the choice
        // back with those keys.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SELECTED_FAMILY_MEMBER_POSITION", position);
        resultIntent.putExtra("EXTRA_MEMBER_ID", memberName);
        resultIntent.putExtra("EXTRA_MEMBER_ID_CODE", memberType);
        // The result is set before finish() so that it is delivered to the caller.
        setResult(Activity.RESULT_OK, resultIntent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Set before super so a cancelled result is in place if the back press finishes the
        // activity.
        this.setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen logging runs on every resume, but only when a destination was passed; the id code
        // is sent as text, for example 0 becomes "0".
        if (getIntent() != null && getIntent().getParcelableExtra("EXTRA_DESTINATION") != null) {
            FeatureModule featureToOpen = (FeatureModule) getIntent().getParcelableExtra("EXTRA_DESTINATION");
            BiLogger.setCurrentScreen(featureToOpen, ScreenCode.FAMILY_PICKER, String.valueOf(memberIdCode), memberId);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onDefaultMemberSelected() {
        // Same outcome as the single-member path: position 0 with the ids the activity was
        // launched with.
        onMemberSelected(0, memberId, memberIdCode);
    }
}
