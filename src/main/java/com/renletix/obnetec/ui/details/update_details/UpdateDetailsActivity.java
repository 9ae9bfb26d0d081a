/*
 * Hosts the update-details screen. It sets the layout, toolbar, a one-button alert dialog and a
 * loading overlay, and adds an UpdateDetailsFragment under a tag only when none exists. The dialog
 * text is chosen from the signed-in customer's age, parsed from SignedInCustomer.info. The
 * presenter is built over the fragment with a repository that combines the injected data source
 * and customer info, plus the error manager and mapper. The screen ends with RESULT_OK through
 * dismiss and with RESULT_CANCELED on back.
 */
package com.renletix.obnetec.ui.details.update_details;

import android.os.Bundle;
import android.view.View;

import app.customer.SignedInCustomer;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BasePresenterFragment;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import com.airbnb.lottie.LottieAnimationView;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;

import ui.components.ActionListener;
import ui.components.ButtonConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserCustomerInfo;

import app.galsalin.ui.TouchBlockers;

import app.updatedetails.ActionClickListener;
import app.updatedetails.Dismissible;
import app.updatedetails.UpdateDetailsFragment;
import app.updatedetails.UpdateDetailsPresenter;
import app.updatedetails.UpdateDetailsRemoteDataSource;
import app.updatedetails.UpdateDetailsRepositoryImpl;

public class UpdateDetailsActivity extends BasePresenterFragment implements HasAndroidInjector, ActionListener, Dismissible {
    public static final int DEFAULT_FLAGS = 0;

    public static final int DEFAULT_VALUE = 0;

    @Inject
    public DispatchingAndroidInjector<Object> fragmentInjector;

    /**
     * Combined with customerInfo into the UpdateDetailsRepositoryImpl given to the presenter.
     */
    @Inject
    public UpdateDetailsRemoteDataSource viewModel;

    @Inject
    public GetAuthenticatedUserCustomerInfo customerInfo;

    /**
     * Both error fields are passed to the presenter unchanged.
     */
    @Inject
    public ErrorManager errorManager;

    @Inject
    public ErrorMapper errorMapper;

    public View container;
    public LottieAnimationView loadingView;

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    @Override
    public final void showLoader() {
        // The guards leave a running animation alone and skip setting visibility when it is
        // already shown.
        if (!loadingView.isAnimating()) {
            loadingView.playAnimation();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void hideLoader() {
        if (loadingView.isAnimating()) {
            loadingView.pauseAnimation();
        }

        container.setVisibility(View.GONE);
    }

    /**
     * Sets RESULT_OK before closing, so the caller can tell a completed update from a back press.
     */
    @Override
    public final void dismiss() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        // The base setup runs before this class sets its own content view.
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_create_edit_refund_request);

        setSupportActionBar(findViewById(R.id.toolbar));

        // The primary button's click goes to an ActionClickListener built with this activity and
        // 0.
        ButtonConfig conf = ButtonConfig.ofPrimary(new ActionClickListener(this, 0));

        int dialogStyle;

        new GetAuthenticatedUser();
        // The age string is parsed as an integer: "18" or more picks style 2, and "17" picks the
        // other style. A null or non-numeric age throws NumberFormatException and stops setup.
        if (Integer.parseInt(SignedInCustomer.info.getAge()) >= 18) {
            dialogStyle = R.string.update_details_dialog_style_2;
        } else {
            dialogStyle = R.string.update_details_dialog_style;
        }

        AlertDialogBuilder dialog = new AlertDialogBuilder(this, dialogStyle);
        dialog.colorRes = R.color.request_error_dialog_handler_indicator_color;
        dialog.buttonConfig = conf;
        dialog.show();

        // These lookups must run before showLoader or hideLoader, since both read these fields.
        container = findViewById(R.id.success_view);
        loadingView = container.findViewById(R.id.loading_view);

        container.setOnTouchListener(TouchBlockers.UPDATE_DETAILS);

        // The launching intent must carry extras, because getExtras returns null otherwise. A
        // missing code reads as 0 and a missing id reads as null.
        final Bundle args = getIntent().getExtras();
        final int memberCode = args.getInt("EXTRA_MEMBER_ID_CODE");
        final String memberId = args.getString("EXTRA_MEMBER_ID");

        // A fragment found by tag was restored after recreation, so a new one is created only when
        // none exists.
        UpdateDetailsFragment fragment = (UpdateDetailsFragment)
                getSupportFragmentManager().findFragmentByTag("UpdateDetailsFragment");

        if (fragment == null) {
            // The EXTRA_ keys are kept unchanged for the fragment.
            Bundle fragmentArgs = BundleKt.bundleOf(new Pair<>("EXTRA_MEMBER_ID_CODE", memberCode), new Pair<>("EXTRA_MEMBER_ID", memberId));
            fragment = new UpdateDetailsFragment();
            fragment.setArguments(fragmentArgs);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.content, fragment, "UpdateDetailsFragment");
            // Added to the back stack only when entries already exist, so on a fresh start back
            // leaves the activity.
            if (supportFragmentManager.getBackStackEntryCount() != 0) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }

        // Built on every setup, including when the fragment was restored rather than created.
        new UpdateDetailsPresenter(fragment, new UpdateDetailsRepositoryImpl(viewModel, customerInfo), errorManager, errorMapper);
    }

    @Override
    public final void onBackPressed() {
        // Back sets RESULT_CANCELED, in contrast to RESULT_OK from dismiss, and then finishes.
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }
}
