/*
 * Fragment for a prescription still valid for purchase. onViewCreated looks up the buy button, the
 * ownership button and the barcode explanation link, wires the buy click and underlines the link
 * text. showContent later binds a MedicationInfo, decides which buttons to show and attaches the
 * remaining click listeners. The buy click ends in navigateToPharm, which logs an event and opens
 * the pharmacy screen for this prescription and member.
 */
package app.medication;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.customer.SignedInCustomer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import app.common2.AppUtils;

import databinding.MedicationDetailsBaseBinding;

import app.pharmacy.PharmController;

import familymembers2.GetAuthenticatedUser;

import app.doctorrequest.handlers.ViewClickListener;

import app.clicklisteners.DialogActionListener;

import app.errordialog.ErrorDialogAction;

import app.landevex.ScreenCode;

import ui.doctorprovider.ProviderClickListener;

import app.medication.content.ContentModel;

import app.medication.content.MedicationInfo;
import okhttp.tracing.ClickTrace;

public class MedicationsInfoValidFragment extends BaseMedicationFragment<MedicationDetailsBaseBinding> {

    public static final int DEFAULT_VALUE2 = 0;

    /**
     * Disposed in onDestroyView, so it must be assigned before the view is destroyed.
     */
    public PharmController disposables;
    /**
     * Must be non-null by the time showContent runs.
     */
    public GetAuthenticatedUser authenticatedUser;
    public Button buyButton;
    public Button ownerButton;
    public TextView underlinedLink;

    // region LIFECYCLE METHODS

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.trackScreenEvent(ScreenCode.PRESCRIPTION_MEDICATION_TO_BUY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        buyButton = view.findViewById(R.id.button_medication_fragment_buy);
        ownerButton = view.findViewById(R.id.button_medication_fragment_prescription);
        // These three views must exist in the layout, because the following lines dereference them
        // without checks.
        underlinedLink = view.findViewById(R.id.textview_link_medication_fragment_barcode);

        buyButton.setOnClickListener(new ViewClickListener(this, 14));

        SpannableString linkString = new SpannableString(getString(R.string.prescription_bar_code_explanation_link));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        linkString.setSpan(underlineSpan, 0, linkString.length(), 0);
        underlinedLink.setText(linkString);
    }
    // endregion

    // region INTERFACE IMPLEMENTATIONS
    @Override
    public void showContent(ContentModel contentModel) {
        MedicationInfo medicationInfo = (MedicationInfo) contentModel;
        binding.setDrugInfo(medicationInfo);
        binding.setDoctorInfo(presenter);

        boolean pharmAllowed = medicationInfo.pharmAllowed;
        Button buyButton = this.buyButton;
        // Shown only when purchase is allowed and a barcode exists; pharmAllowed true with an
        // empty or null barcode still hides it.
        buyButton.setVisibility((!pharmAllowed || AppUtils.isNullOrEmpty(medicationInfo.barcode)) ? View.GONE : View.VISIBLE);


        // OR keeps the existing flags, so repeated showContent calls leave the underline as it is.
        buyButton.setPaintFlags(
                buyButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Set click listener on explanation link
        underlinedLink.setOnClickListener(new DialogActionListener(this, medicationInfo, 13));

        // Show ownership button
        GetAuthenticatedUser authenticatedUser = this.authenticatedUser;
        // Throws NullPointerException if authenticatedUser was never set.
        authenticatedUser.getClass();

        CustomerInfo chosenCustomer = SignedInCustomer.info;
        // Shown only for the signed-in customer's own prescription. Nothing here hides the button
        // again, so otherwise it keeps its layout visibility.
        if (medicationInfo.pharmAllowed && chosenCustomer != null && chosenCustomer.getIdNumber().equals(presenter.getMemberIdNumber())) {
            ownerButton.setOnClickListener(new ProviderClickListener(this, 14));

            ownerButton.setVisibility(View.VISIBLE);
        }

        View rootView = binding.getRoot();
        rootView.findViewById(R.id.scrollview_medication_fragment_main).setVisibility(View.VISIBLE);
    }

    // Runs the buy click between the click tracing enter and exit calls
    public static void onBuyButtonClicked(MedicationsInfoValidFragment fragment, View view) {
        ClickTrace.enter(view);
        // exit runs on both the normal and the throwing path, and the Throwable is rethrown
        // unchanged, so every enter is paired with an exit.
        try {
            fragment.navigateToPharm();
            ClickTrace.exit();
            return;
        } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
        }
    }

    @Override
    public String getScreenName() {
        return "MedicationsInfoValidFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medications_info_valid;
    }

    // endregion
    private void navigateToPharm() {
        if (getActivity() != null) {
            presenter.trackEvent("2644:2645:3058:1611");
            // The last argument is a fixed source label, passed to PharmActivity along with the
            // two ids.
            startActivity(PharmActivity.createIntent(
                    getActivity(),
                    presenter.getPrescriptionId(),
                    presenter.getMemberIdNumber(),
                    "MEDICATION_PRESCRIPTION_SOLVIRIO"
            ));
        } else {
            // Without an activity nothing can start, so the error goes to handleError, which
            // applies EXIT_ACTIVITY whatever action is passed.
            presenter.handleError(
                    new Throwable("activity = null"),
                    ErrorDialogAction.EXIT_ACTIVITY
            );
        }
    }
}
