/*
 * Backs the Vitality terms-of-use disclaimer. Back and close both set the view model's closeEvent,
 * showing the screen logs its screen code, and Continue picks the next step from the cached
 * membership status. A status of "2" or "3" takes the renewal path, which either refetches the
 * membership item or sends a reset-and-renew query, depending on how far off the membership's end
 * date is. Any other status, including none, opens the e-mail approval dialog backed by
 * VitalityDialogActions. All reads and requests go through the shared VitalityViewModel, whose
 * disposables hold the subscriptions.
 */
package app.vitality2;

import app.customer.SignedInCustomer;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.AppUtils;
import app.common2.DateUtils;
import app.common2.FormatUtils;
import app.ui.dialogs.DisclaimerDialogFragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import vitalitydialog.DisclaimerViewModel;
import app.common2.ResourceHelper;
import vitalitydialog.VitalityDialogState;
import vitalitydialog.ViewState;

import vitality.membership.MembershipDetails;
import vitality.model.VitalityResetAndRenewSubscription;
import vitality.model.VitalityStatus;

import java.util.Date;
import java.util.Objects;

public final class VitalityTermsActions implements DisclaimerViewModel {
    public final VitalityViewModel viewModel;

    public VitalityTermsActions(VitalityViewModel vitalityViewModel) {
        this.viewModel = vitalityViewModel;
    }

    @Override
    public final void onBackPressed() {
        // Back and clearDialog do the same thing: both set closeEvent.
        this.viewModel.closeEvent.setValue(null);
    }

    @Override
    public final void clearDialog() {
        this.viewModel.closeEvent.setValue(null);
    }

    @Override
    public final void showTermsScreen() {
        BiLogger.logScreen(FeatureModule.VITALITY_APP, ScreenCode.VITALITY_TERMS_OF_USE_SCREEN);
    }

    @Override
    public final void onContinue(DisclaimerDialogFragment disclaimerDialogFragment) {
        Long l2;
        Intrinsics.checkNotNullParameter(disclaimerDialogFragment, "dialog");
        VitalityViewModel vitalityViewModel = this.viewModel;
        // Tracked before anything else, so every Continue is counted even when the steps below
        // throw.
        vitalityViewModel.trackEvent("4348:4355:4359:1611");
        VitalityStatus vitalityStatus = vitalityViewModel.vitalityStatus;
        String str = null;
        String str2 = "";
        MembershipDetails membershipDetails3;
        String str3;
        // A missing status, missing details or a null status field becomes the empty string, which
        // sends the click to the e-mail approval branch.
        if (vitalityStatus == null || (membershipDetails3 = vitalityStatus.valueObject) == null || (str3 = membershipDetails3.status) == null) {
            str3 = str2;
        }
        if (Intrinsics.areEqual(str3, "2") || Intrinsics.areEqual(str3, "3")) {
            VitalityStatus vitalityStatus2 = vitalityViewModel.vitalityStatus;
            MembershipDetails membershipDetails2;
            String str4 = (vitalityStatus2 == null || (membershipDetails2 = vitalityStatus2.valueObject) == null) ? null : membershipDetails2.effectiveTo;
            // A null or empty effectiveTo reports "effectiveTo date = null". A value that fails
            // the yyyy-MM-dd parse reports "effective to date = null", so the two messages tell
            // these cases apart.
            if (!AppUtils.isNullOrEmpty(str4)) {
                Intrinsics.checkNotNull(str4);
                Date effectiveToDate = FormatUtils.parseDate(str4, "yyyy-MM-dd");
                if (effectiveToDate != null) {
                    // Server time is used when the holder has it; otherwise the device clock is
                    // used.
                    Date date = vitalityViewModel.serverTimeHolder.getServerTime();
                    // Below 181 days the membership item is refetched by id; otherwise a
                    // reset-and-renew query is sent. For example, a daysBetween result of 100
                    // takes the refetch path, while 181 or more takes the query path.
                    if (DateUtils.daysBetween((date == null ? new Date() : date).getTime(), effectiveToDate) < 181) {
                        // Loading is switched on in both branches before their id checks.
                        vitalityViewModel.loadingLiveData.setValue(Boolean.TRUE);
                        VitalityStatus vitalityStatus3 = vitalityViewModel.vitalityStatus;
                        MembershipDetails membershipDetails;
                        if (!(vitalityStatus3 == null || (membershipDetails = vitalityStatus3.valueObject) == null)) {
                            str = membershipDetails.membershipId;
                        }
                        if (str != null) {
                            // Success goes to VitalityEventConsumer and failure to
                            // VitalityStatusConsumer, each with its own int argument. A
                            // non-numeric membershipId throws NumberFormatException before any
                            // request.
                            vitalityViewModel.disposables.add(vitalityViewModel.vitalityRepository.getVitalityItem(Long.parseLong(str)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VitalityEventConsumer(vitalityViewModel, 2), new VitalityStatusConsumer(vitalityViewModel, 2)));
                        } else {
                            vitalityViewModel.showTechnicalError("membershipId = null");
                        }
                    } else {
                        vitalityViewModel.loadingLiveData.setValue(Boolean.TRUE);
                        VitalityStatus vitalityStatus4 = vitalityViewModel.vitalityStatus;
                        MembershipDetails membershipDetails5;
                        // Reuses str2 to hold partyId. A null at any step gives a null id and the
                        // "partyId = null" error; a non-numeric partyId throws
                        // NumberFormatException.
                        if (!(vitalityStatus4 == null || (membershipDetails5 = vitalityStatus4.valueObject) == null || (str2 = membershipDetails5.partyId) == null)) {
                            l2 = Long.parseLong(str2);
                        } else {
                            l2 = null;
                        }
                        if (l2 != null) {
                            long longValue = l2.longValue();
                            CustomerInfo customerInfo2 = vitalityViewModel.customerInfo;
                            if (customerInfo2 != null) {
                                String technicalId = customerInfo2.getTechnicalId();
                                CustomerInfo customerInfo3 = vitalityViewModel.customerInfo;
                                if (customerInfo3 != null) {
                                    Date birthDate = customerInfo3.getBirthDate();
                                    // The body combines the customer's technical id, the parsed
                                    // party id and the birth date; a null customerInfo throws
                                    // before any request.
                                    VitalityResetAndRenewSubscription vitalityResetAndRenewSubscription = new VitalityResetAndRenewSubscription(technicalId, longValue, birthDate);
                                    vitalityViewModel.disposables.add(vitalityViewModel.vitalityRepository.getVitalityQuery(vitalityResetAndRenewSubscription).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VitalityEventConsumer(vitalityViewModel, 0), new VitalityStatusConsumer(vitalityViewModel, 1)));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                                throw null;
                            }
                        } else {
                            vitalityViewModel.showTechnicalError("partyId = null");
                        }
                    }
                } else {
                    vitalityViewModel.showTechnicalError("effective to date = null");
                }
            } else {
                vitalityViewModel.showTechnicalError("effectiveTo date = null");
            }
        } else {
            SingleLiveEvent2<VitalityDialogState> singleLiveEvent = vitalityViewModel.dialogEvent;
            ResourceHelper vitalityDialogContentProvider = vitalityViewModel.contentProvider;
            ViewState viewState = ViewState.EMAIL_APPROVAL;
            // Binds the new dialog's actions to the EMAIL_APPROVAL kind, which sends its button to
            // validation and registration.
            VitalityDialogActions vitalityDialogActions = new VitalityDialogActions(vitalityViewModel, viewState);
            // Both the provider and its resources must be set; otherwise this throws
            // NullPointerException before the dialog state is built.
            Objects.requireNonNull(vitalityDialogContentProvider);
            Objects.requireNonNull(vitalityDialogContentProvider.resources);
            // The prefilled e-mail comes from SignedInCustomer.info and is null when that is null. Button text is
            // passed twice in the dialog state.
            CustomerInfo loggedCustomerInfo = SignedInCustomer.info;
            String buttonText = vitalityDialogContentProvider.getString(R.string.vitality_terms_actions_button_text);
            String title = vitalityDialogContentProvider.getString(R.string.vitality_terms_actions_text_2);
            String message = vitalityDialogContentProvider.getString(R.string.vitality_terms_actions_text);
            String secondaryText = vitalityDialogContentProvider.getString(R.string.cancel);
            String email = loggedCustomerInfo != null ? loggedCustomerInfo.getEmail() : null;
            singleLiveEvent.setValue(new VitalityDialogState(title, message, buttonText, secondaryText, "", R.drawable.ic_element_image_binder_image_view_logo, email, null, buttonText, vitalityDialogActions, viewState, vitalityViewModel));
        }
        // Reached on every path that does not throw, so the disclaimer closes even when a
        // technical error was shown.
        disclaimerDialogFragment.dismiss();
    }
}
