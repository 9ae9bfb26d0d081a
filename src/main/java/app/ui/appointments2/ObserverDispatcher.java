/*
 * Routes values from many LiveData streams to screen-specific handlers through one Observer class.
 * The constructor fixes a target object and an integer kind, and each onChanged call casts both
 * the target and the emitted value to the types that kind expects, then updates that screen. Kinds
 * 0 through 27 each have their own branch, and every other kind falls into the lab-results default
 * branch. Instances share no state, and each one touches only its own target. A target that does
 * not match its kind fails with ClassCastException on the first emission, not when the observer is
 * built.
 */
package app.ui.appointments2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.appointments.approval.ShowHandler;
import callcenter.CallCenterFragment;
import app.visit.MelbeRenFragment;
import app.common.AlertDialogHelper;
import app.family.CallbackConsumer;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import io.reactivex.disposables.CompositeDisposable;
import app.doctorrequest.ViewDoctorRequestDetailsViewModel;
import app.errordialog.ErrorType;
import app.password.DispatchingConsumer;
import kotlin.Pair;
import app.family4.FamilyState;
import familymember.picker.SingleFamilyMemberPickerFragmentEntity;
import app.identity.ui.CustomerIdentityViewModel;
import kotlin.jvm.internal.Intrinsics;
import labs.irregularities.IrregularitiesFragment;
import labs.results.ui.BaseLabResultsFragment;
import app.navigation3.CallbackActivity;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import galsalin.GalsalinFieldContentFragment;
import odorocontent.GalsalinFieldContent;
import ui.personaldetails.PersonalDetailsFragment;
import io.reactivex.Single;
import member.remarks.MemberRequest;
import appointments.visit.ActionRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import selection.SelectionAdapter;
import app.startup.CallbackDispatcher;
import app.timeline4.TimelineFabController;
import accessibility.AccessibilityUtils;
import app.common2.FormatUtils;
import app.common2.AppUtils;
import accessibility.AccessibilityUtils;
import android.app.Activity;
import app.visit.MelbeRenFragment;
import fenroria.CardSummaryArgs;
import app.appointments.visittype.AppointmentVisitTypeFragment;
import weblink.WebLinkFragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.futureappointment.views.GalsalinFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.custom.familymemberpicker.FamilyMemberPicker;
import com.renletix.obnetec.ui.custom.pincodeinput.PinCodeInput;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;
import com.renletix.obnetec.ui.onboarding.OnBoardingActivity;
import com.renletix.obnetec.ui.onboarding.OnBoardingFragment;
import com.renletix.obnetec.ui.settings.view.SettingsActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;
import com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;
import com.obnetec.labssdk.ui.compareresults.view.LabsSdkCompareFragment;
import com.obnetec.labssdk.ui.labresults.view.LabResultsFilterSheet;

import java.util.List;
import java.util.Objects;

// Shared LiveData observer; kind selects which target receives the value.
public final class ObserverDispatcher implements Observer {
    /**
     * Set once in the constructor. onChanged switches on it for every value, so one instance
     * always takes the same branch.
     */
    public final int kind;
    /**
     * Cast to the branch's screen type on every call. Holding it keeps that object reachable for
     * as long as the LiveData holds this observer.
     */
    public final Object target;

    /**
     * Each branch casts obj to its own type, so the source LiveData must emit the type that kind
     * expects; any other type throws ClassCastException at the cast.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ServiceProviderDetailsFragment detailsFragment = (ServiceProviderDetailsFragment) target;
                String errorText = (String) obj;
                int detailsMode = ServiceProviderDetailsFragment.MODE;
                Objects.requireNonNull(detailsFragment);
                // TextUtils.isEmpty is true for both null and "", so a cleared error never blanks
                // the header; only non-empty text replaces it.
                if (!TextUtils.isEmpty(errorText)) {
                    detailsFragment.headerText.setText(errorText);
                    return;
                }
                return;
            case 1:
                GalsalinFieldContentFragment contentFragment = (GalsalinFieldContentFragment) target;
                GalsalinFieldContent content = (GalsalinFieldContent) obj;
                // The binding gets the content even when the fragment has no view. The
                // accessibility announcement needs a live view, so it is skipped when getView()
                // returns null, for example after the view is destroyed.
                contentFragment.binding.setContent(content);
                if (contentFragment.getView() != null) {
                    AccessibilityUtils.announce(contentFragment.getView(), content.getAnnouncement());
                    return;
                }
                return;
            case 2:
                GalsalinFutureAppointmentActivity futureAppointmentActivity = (GalsalinFutureAppointmentActivity) target;
                ErrorType errorType = (ErrorType) obj;
                // The activity's navigator gets the error type, the activity itself as host and
                // its view model; kinds 13, 21 and 24 follow the same pattern through their own
                // navigator.
                futureAppointmentActivity.navigator.showErrorDialog(errorType, futureAppointmentActivity, futureAppointmentActivity.viewModel);
                return;
            case 3:
                AppointmentsActivity appointmentsActivity = (AppointmentsActivity) target;
                Boolean loading = (Boolean) obj;
                int appointmentsFlags = AppointmentsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(appointmentsActivity);
                // A null value changes nothing. When the animation is not running the container is
                // first made visible; a running animation is only played
                // again.
                if (loading != null) {
                    if (!loading.booleanValue()) {
                        appointmentsActivity.hideLoading();
                    } else if (!appointmentsActivity.loadingAnimation.isAnimating()) {
                        appointmentsActivity.contentContainer.setVisibility(View.VISIBLE);
                        appointmentsActivity.loadingAnimation.playAnimation();
                    } else {
                        appointmentsActivity.loadingAnimation.playAnimation();
                    }
                }
                return;
            case 4:
                AppointmentVisitTypeFragment visitTypeFragment = (AppointmentVisitTypeFragment) target;
                Boolean showInstructions = (Boolean) obj;
                int visitTypeIndex = AppointmentVisitTypeFragment.DEFAULT_INDEX;
                Objects.requireNonNull(visitTypeFragment);
                // A null value leaves the instructions' visibility unchanged.
                if (showInstructions != null) {
                    // Hidden instructions take no layout space.
                    visitTypeFragment.visitInstructionsView.setVisibility(showInstructions.booleanValue() ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 5:
                ChildCallCenterActivity childCallCenterActivity = (ChildCallCenterActivity) target;
                ErrorType childErrorType = (ErrorType) obj;
                // Passes null where the other error branches pass a view model, and uses
                // viewModelFactory rather than a navigator or tracker.
                childCallCenterActivity.viewModelFactory.showErrorDialog(childErrorType, childCallCenterActivity, null);
                return;
            case 6:
                Fragment callCenterFragment = (CallCenterFragment) target;
                Void callEvent = (Void) obj;
                int callCenterMode = CallCenterFragment.MODE;
                // The event value is ignored, and each emission dials the fixed number through the
                // host activity. requireActivity throws IllegalStateException if the fragment is
                // no longer attached.
                AppUtils.dialPhone(callCenterFragment.requireActivity(), "* 1234");
                return;
            case 7:
                // Delegates to a static helper on the view class, with the view as the first
                // argument; kinds 8 and 9 work the same way for their own view types.
                AutoCompleteView.applySearchedText((AutoCompleteView) target, (String) obj);
                return;
            case 8:
                FamilyMemberPicker.setFamilyMembersEntries((FamilyMemberPicker) target, (List) obj);
                return;
            case 9:
                PinCodeInput.applyUnderLinesColor((PinCodeInput) target, (Integer) obj);
                return;
            case 10:
                VisitInstructionsViewMvvm visitInstructionsViewMvvm = (VisitInstructionsViewMvvm) target;
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj;
                visitInstructionsViewMvvm.expandableTextView.setText(spannableStringBuilder);
                // Without LinkMovementMethod, clickable spans in the builder would be drawn but
                // would not react to taps. The content description is refreshed only after the new
                // text and movement method are in place.
                visitInstructionsViewMvvm.expandableTextView.setMovementMethod(LinkMovementMethod.getInstance());
                visitInstructionsViewMvvm.updateContentDescription();
                return;
            case 11:
                Drawer drawer = (Drawer) target;
                Boolean clearSearch = (Boolean) obj;
                int drawerValue = Drawer.DEFAULT_VALUE;
                Objects.requireNonNull(drawer);
                // Only true clears the search field; false leaves its text as it is.
                if (clearSearch.booleanValue()) {
                    drawer.searchEditText.getText().clear();
                    return;
                }
                return;
            case 12:
                WebLinkFragment webLinkFragment = (WebLinkFragment) target;
                List list = (List) obj;
                CustomerIdentityViewModel customerIdentityViewModel = webLinkFragment.identityViewModel;
                Objects.requireNonNull(customerIdentityViewModel);
                // The success consumer is built with the emitted list, so the result of the
                // family-members request is handled alongside that list.
                CallbackConsumer successConsumer = new CallbackConsumer(customerIdentityViewModel, list, 7);
                CompositeDisposable compositeDisposable = customerIdentityViewModel.disposables;
                // Calls the identity use case for family member info with true as the argument,
                // and observeOn delivers the result and any error on the Android main thread.
                Single single = customerIdentityViewModel.useCase.getFamilyMembersInfo(true).observeOn(AndroidSchedulers.mainThread());
                DispatchingConsumer errorConsumer = new DispatchingConsumer(customerIdentityViewModel, 17);
                ConsumerSingleObserver actionObserver = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                single.subscribe(actionObserver);
                // Adding the observer to the view model's CompositeDisposable means disposing or
                // clearing that container also cancels this request.
                compositeDisposable.add(actionObserver);
                return;
            case 13:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) target;
                ErrorType onBoardingErrorType = (ErrorType) obj;
                onBoardingActivity.navigator.showErrorDialog(onBoardingErrorType, onBoardingActivity, onBoardingActivity.viewModel);
                return;
            case 14:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) target;
                Void finishEvent = (Void) obj;
                int onBoardingMode = OnBoardingFragment.TAG_CONSTANT;
                // finish() only schedules the activity's destruction, so requireActivity() on the
                // next line still returns the same activity. openBubbles receives that activity
                // cast to CallbackActivity, and a host of any other type throws
                // ClassCastException.
                onBoardingFragment.requireActivity().finish();
                onBoardingFragment.navigationHelper.openBubbles((CallbackActivity) onBoardingFragment.requireActivity());
                return;
            case 15:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                ErrorType settingsErrorType = (ErrorType) obj;
                settingsActivity.tracker.showErrorDialog(settingsErrorType, settingsActivity, settingsActivity.viewModel);
                return;
            case 16:
                SingleFamilyMemberPickerActivity singleFamilyMemberPickerActivity = (SingleFamilyMemberPickerActivity) target;
                ErrorType pickerErrorType = (ErrorType) obj;
                singleFamilyMemberPickerActivity.tracker.showErrorDialog(pickerErrorType, singleFamilyMemberPickerActivity, singleFamilyMemberPickerActivity.viewModel);
                return;
            case 17:
                SingleFamilyMemberPickerFragment singleFamilyMemberPickerFragment = (SingleFamilyMemberPickerFragment) target;
                SingleFamilyMemberPickerFragmentEntity singleFamilyMemberPickerEntity = (SingleFamilyMemberPickerFragmentEntity) obj;
                int pickerValue = SingleFamilyMemberPickerFragment.DEFAULT_INT;
                Objects.requireNonNull(singleFamilyMemberPickerFragment);
                // Order matters here. The new FamilyState built from the entity's colors is stored
                // in tabAdapter and marked ready before the picker binds to it. The later setValue
                // calls go through tabAdapter, so they reach the same instance the picker is bound
                // to. isLoading receives shouldDisableAdultMembers.
                FamilyState familyState = new FamilyState(singleFamilyMemberPickerEntity.colors);
                singleFamilyMemberPickerFragment.tabAdapter = familyState;
                familyState.isReady.setValue(Boolean.TRUE);
                singleFamilyMemberPickerFragment.familyMemberPicker.bindViewModel(singleFamilyMemberPickerFragment.tabAdapter, singleFamilyMemberPickerFragment);
                singleFamilyMemberPickerFragment.tabAdapter.members.setValue(singleFamilyMemberPickerEntity.familyMembers);
                singleFamilyMemberPickerFragment.tabAdapter.isLoading.setValue(Boolean.valueOf(singleFamilyMemberPickerEntity.shouldDisableAdultMembers));
                return;
            case 18:
                TimelineFabController timelineFabController = (TimelineFabController) target;
                String contentDesc = (String) obj;
                Objects.requireNonNull(timelineFabController);
                // These are Kotlin null checks. A null description makes checkNotNullParameter
                // throw, and a fab view that was never assigned throws
                // UninitializedPropertyAccessException, reported under the name fabView.
                Intrinsics.checkNotNullParameter(contentDesc, "contentDesc");
                View view = timelineFabController.fabMenuFirstChild;
                if (view != null) {
                    view.setContentDescription(contentDesc);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fabView");
                    throw null;
                }
            case 19:
                Fragment personalDetailsFragment = (PersonalDetailsFragment) target;
                Void resultEvent = (Void) obj;
                int personalDetailsMode = PersonalDetailsFragment.DEFAULT_VALUE;
                // When requireActivity() returns null the event is dropped and no
                // result is set.
                if (personalDetailsFragment.requireActivity() != null) {
                    personalDetailsFragment.requireActivity().setResult(Activity.RESULT_OK);
                    personalDetailsFragment.requireActivity().finish();
                    return;
                }
                return;
            case 20:
                ViewDoctorRequestDetailsViewModel viewDoctorRequestDetailsViewModel = (ViewDoctorRequestDetailsViewModel) target;
                String remarks = (String) obj;
                String firstName = viewDoctorRequestDetailsViewModel.customerInfo.getFirstName();
                // Builds the request from the customer's first name, 0, the view model's member
                // color and the emitted remarks. Publishing it on uiState hands the new value to
                // that LiveData's observers.
                MemberRequest memberRequest = new MemberRequest(firstName, 0, viewDoctorRequestDetailsViewModel.memberColor, remarks);
                viewDoctorRequestDetailsViewModel.uiState.setValue(memberRequest);
                return;
            case 21:
                VisitSummaryActivity visitSummaryActivity = (VisitSummaryActivity) target;
                ErrorType summaryErrorType = (ErrorType) obj;
                // Loading is switched off before the error dialog is shown, so the loading state
                // has ended by the time the dialog appears.
                visitSummaryActivity.binding.setLoading(Boolean.FALSE);
                visitSummaryActivity.navigator.showErrorDialog(summaryErrorType, visitSummaryActivity, visitSummaryActivity.viewModel);
                return;
            case 22:
                Fragment melbeRenFragment = (MelbeRenFragment) target;
                CardSummaryArgs visitRequest = (CardSummaryArgs) obj;
                int visitValue = MelbeRenFragment.DEFAULT_INT;
                Objects.requireNonNull(melbeRenFragment);
                // A null request does nothing, so no summary screen is pushed.
                if (visitRequest != null) {
                    int memberIdCode = visitRequest.memberIdCode;
                    String memberId = visitRequest.memberId;
                    String currentHour = visitRequest.currentHour;
                    String currentDate = visitRequest.currentDate;
                    int reasonTypeId = visitRequest.currentReasonId;
                    Fragment melbeRenSummaryFragment = new app.ui.dialog2.MelbeRenFragment();
                    // All five visit values travel in the new fragment's arguments Bundle, which
                    // the fragment framework keeps across recreation.
                    Bundle arguments = AlertDialogHelper.bundleOf("ARG_MEMBER_ID_CODE", memberIdCode, "ARG_MEMBER_ID", memberId);
                    arguments.putString("ARG_CURRENT_HOUR", currentHour);
                    arguments.putString("ARG_CURRENT_DATE", currentDate);
                    arguments.putInt("ARG_REASON_TYPE_ID", reasonTypeId);
                    melbeRenSummaryFragment.setArguments(arguments);
                    FragmentManager fragmentManager = melbeRenFragment.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace swaps the summary into visit_without_card_container under the tag
                    // VisitWithoutCardSummaryFragment. addToBackStack(null) lets Back pop the
                    // summary and bring the previous content back.
                    transaction.replace(R.id.visit_without_card_container, melbeRenSummaryFragment, "VisitWithoutCardSummaryFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return;
                }
                return;
            case 23:
                Fragment summaryFragment = (app.ui.dialog2.MelbeRenFragment) target;
                String promptArgument = (String) obj;
                int summaryMode = app.ui.dialog2.MelbeRenFragment.DEFAULT_REASON_CODE;
                Objects.requireNonNull(summaryFragment);
                DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.alert_dialog_positive_button);
                // Both buttons get listeners bound to the summary fragment: a CallbackDispatcher
                // for the positive one and an ActionRouter for the negative one.
                positiveBuilder.listener = new CallbackDispatcher(summaryFragment, 25);
                DialogButton positiveButton = new DialogButton(positiveBuilder);
                DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.alert_dialog_negative_button);
                negativeBuilder.listener = new ActionRouter(summaryFragment, 28);
                DialogButton negativeButton = new DialogButton(negativeBuilder);
                // The title is the summary_card_prompt format string with the emitted value
                // substituted as its argument.
                String promptText = summaryFragment.getString(R.string.summary_card_prompt, promptArgument);
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(summaryFragment.requireActivity());
                dialogBuilder.iconResId = R.drawable.ic_schedule;
                dialogBuilder.title = promptText;
                dialogBuilder.positiveButton = positiveButton;
                dialogBuilder.negativeButton = negativeButton;
                Dialog customDialog = new CustomDialog(dialogBuilder);
                // The show listener is attached before show(), so it is in place when this dialog
                // is displayed.
                customDialog.setOnShowListener(new ShowHandler(summaryFragment, 12));
                customDialog.show();
                return;
            case 24:
                MelbeRenActivity melbeRenActivity = (MelbeRenActivity) target;
                ErrorType visitErrorType = (ErrorType) obj;
                melbeRenActivity.navigator.showErrorDialog(visitErrorType, melbeRenActivity, melbeRenActivity.viewModel);
                return;
            case 25:
                LabsSdkCompareFragment labsSdkCompareFragment = (LabsSdkCompareFragment) target;
                Pair eventPair = (Pair) obj;
                LabsSdkCompareFragment.Companion compareCompanion = LabsSdkCompareFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkCompareFragment, "this$0");
                // Expects a Pair holding the test name and then the units, both as Strings. Empty
                // units hide the unit view, clear its text and move the guideline; any other units
                // show the view with that text.
                String name = (String) eventPair.getFirst();
                String units = (String) eventPair.getSecond();
                boolean unitsEmpty = true;
                String unitsDescription = "";
                if (units.length() == 0) {
                    // Every lateinit view read in this branch throws
                    // UninitializedPropertyAccessException, named after the field, if that view
                    // was never assigned. The branch therefore must only run after the fragment's
                    // views are bound.
                    View hiddenUnitView = labsSdkCompareFragment.testUnit;
                    if (hiddenUnitView != null) {
                        hiddenUnitView.setVisibility(View.GONE);
                        labsSdkCompareFragment.testUnit.setText("");
                        Context context = labsSdkCompareFragment.getContext();
                        // The guideline offset is 20 dp converted by FormatUtils and truncated to
                        // an int; with no context attached it falls back to 0.
                        int guidelineBegin = context != null ? (int) FormatUtils.dpToPxFloat(context, 20) : 0;
                        Guideline guideline = labsSdkCompareFragment.guideLine;
                        if (guideline != null) {
                            guideline.setGuidelineBegin(guidelineBegin);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("guideLine");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testUnit");
                        throw null;
                    }
                } else {
                    View shownUnitView = labsSdkCompareFragment.testUnit;
                    if (shownUnitView != null) {
                        shownUnitView.setVisibility(View.VISIBLE);
                        TextView unitTextView = labsSdkCompareFragment.testUnit;
                        if (unitTextView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("testUnit");
                            throw null;
                        }
                        unitTextView.setText(units);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testUnit");
                        throw null;
                    }
                }
                TextView nameTextView = labsSdkCompareFragment.testName;
                if (nameTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testName");
                    throw null;
                }
                nameTextView.setText(name);
                String prefix = labsSdkCompareFragment.getResources().getString(com.obnetec.labssdk.R.string.labs_sdk_accessibility_test_info_prefix);
                Intrinsics.checkNotNullExpressionValue(prefix, "resources.getString(R.st…ibility_test_info_prefix)");
                String unitsPrefix = labsSdkCompareFragment.getResources().getString(com.obnetec.labssdk.R.string.labs_sdk_accessibility_test_info_units);
                Intrinsics.checkNotNullExpressionValue(unitsPrefix, "resources.getString(R.st…sibility_test_info_units)");
                TextView currentUnitView = labsSdkCompareFragment.testUnit;
                if (currentUnitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testUnit");
                    throw null;
                }
                // unitsEmpty is read back from the view's text rather than from units, so it
                // reflects what was just set above. Empty units leave it true, and
                // unitsDescription then stays "".
                CharSequence text = currentUnitView.getText();
                if (text != null && text.length() != 0) {
                    unitsEmpty = false;
                }
                if (!unitsEmpty) {
                    StringBuilder unitsBuilder = new StringBuilder().append(unitsPrefix).append(' ');
                    TextView describedUnitView = labsSdkCompareFragment.testUnit;
                    if (describedUnitView != null) {
                        unitsBuilder.append((Object) describedUnitView.getText());
                        unitsDescription = unitsBuilder.toString();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testUnit");
                        throw null;
                    }
                }
                View nameView = labsSdkCompareFragment.testName;
                if (nameView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testName");
                    throw null;
                }
                StringBuilder nameBuilder = new StringBuilder().append(prefix).append(' ');
                TextView describedNameView = labsSdkCompareFragment.testName;
                if (describedNameView != null) {
                    // Example: name "Glucose" with units "mg/dL" gives prefix, " Glucose ",
                    // unitsPrefix and " mg/dL". With empty units the description ends in a
                    // trailing space after the name.
                    nameView.setContentDescription(nameBuilder.append((Object) describedNameView.getText()).append(' ').append(unitsDescription).toString());
                    String linkPrefix = labsSdkCompareFragment.getResources().getString(com.obnetec.labssdk.R.string.labs_sdk_accessibility_general_link);
                    Intrinsics.checkNotNullExpressionValue(linkPrefix, "resources.getString(R.st…cessibility_general_link)");
                    View linkView = labsSdkCompareFragment.testInfoLink;
                    if (linkView != null) {
                        StringBuilder linkBuilder = new StringBuilder().append(linkPrefix).append(' ');
                        TextView linkTextView = labsSdkCompareFragment.testInfoLink;
                        if (linkTextView != null) {
                            // The link is described as the link prefix, a space and the link's own
                            // text. The click action label is then set on the same view, so
                            // accessibility services can announce what tapping it does.
                            linkView.setContentDescription(linkBuilder.append((Object) linkTextView.getText()).toString());
                            String actionLabel = labsSdkCompareFragment.getResources().getString(com.obnetec.labssdk.R.string.labs_sdk_accessibility_action_test_link);
                            Intrinsics.checkNotNullExpressionValue(actionLabel, "resources.getString(R.st…ibility_action_test_link)");
                            AccessibilityUtils.Companion actionUtils = AccessibilityUtils.Companion;
                            TextView actionLinkView = labsSdkCompareFragment.testInfoLink;
                            if (actionLinkView != null) {
                                actionUtils.setClickActionLabel(actionLinkView, actionLabel);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("testInfoLink");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testInfoLink");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testInfoLink");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testName");
                    throw null;
                }
            case 26:
                BaseLabResultsFragment irregularitiesFragment = (IrregularitiesFragment) target;
                Void labEvent = (Void) obj;
                IrregularitiesFragment.Companion irregularitiesCompanion = IrregularitiesFragment.Companion;
                Intrinsics.checkNotNullParameter(irregularitiesFragment, "this$0");
                // The event value is ignored, and each emission sends one lab event.
                irregularitiesFragment.sendLabEvent();
                return;
            case 27:
                LabResultsFilterSheet labResultsFilterSheet = (LabResultsFilterSheet) target;
                Integer selectedIndex = (Integer) obj;
                LabResultsFilterSheet.Companion filterSheetCompanion = LabResultsFilterSheet.Companion;
                Intrinsics.checkNotNullParameter(labResultsFilterSheet, "this$0");
                SelectionAdapter selectionAdapter = labResultsFilterSheet.adapter;
                // When the adapter does not exist yet, the selection is not stored or redrawn, but
                // applySelection still runs.
                if (selectionAdapter != null) {
                    selectionAdapter.selectedIndex = selectedIndex;
                    selectionAdapter.notifyDataSetChanged();
                }
                labResultsFilterSheet.applySelection();
                return;
            // Reached by any kind outside 0 to 27. Expects a Pair of a list and a Boolean. The
            // progress indicator is hidden before the results are displayed, and the screen view
            // model's loading flag is cleared afterwards.
            default:
                BaseLabResultsFragment baseLabResultsFragment = (BaseLabResultsFragment) target;
                Pair resultsPair = (Pair) obj;
                int labResultsValue = BaseLabResultsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseLabResultsFragment, "this$0");
                baseLabResultsFragment.setProgressVisible(false);
                baseLabResultsFragment.displayResults((List) resultsPair.getFirst(), (Boolean) resultsPair.getSecond());
                baseLabResultsFragment.getScreenViewModel().setLoading(false);
                return;
        }
    }

    /**
     * The caller pairs kinds with targets. For example, new ObserverDispatcher(fragment, 0) must
     * be given a ServiceProviderDetailsFragment and observe String values.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
