/*
 * One lifecycle Observer class serves many screens. The constructor stores a target object and a
 * kind number. onChanged switches on kind, casts the target and the emitted value to the types
 * that branch expects, and applies the update to that screen or view. Kinds 0 to 28 each have
 * their own branch, and every other kind falls to the lab-results sorting branch. If kind and
 * target type do not match, the first emission fails with a ClassCastException, so callers must
 * pair each kind with its matching target. Branches typed on Void ignore the value and react only
 * to the emission itself.
 */
package app.ui.observers;

import app.common.AlertDialogHelper;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.navigation.Navigation;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appointments.viewmodel.AppointmentFlowViewModel;
import app.appointments3.AppointmentParams;
import zenteria.ZenteRiaSummaryFragment;
import buttons.ButtonStyle;
import ui.components.ButtonConfig;
import details.DetailsScreen;
import app.parcel3.ParcelableStrings;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.doctorrequest.ViewDoctorRequestDetailsViewModel;
import app.appointment6.Eligibility;
import app.errordialog.ErrorType;

import app.appointments.tracking.CalendarLogPaths;
import databinding.PlaceholderBaseBinding;
import labs.irregularities.IrregularitiesFragment;
import labs.results.ui.BaseLabResultsFragment;
import labresults.LabResultsViewModel;
import listeners.ListenerDispatcher;
import app.listing.ExpandableListAdapter;
import model.ListItem;
import loading.LoadingOverlayController;
import timber.log.Timber;
import galsalin.GalsalinFieldContentFragment;
import ui.personaldetails.PersonalDetailsFragment;
import app.ui.appointments2.ServiceProviderDetailsFragment;
import app.requests.MedicationWithIndication;
import app.requests.PrescriptionRequest;
import kotlin.jvm.internal.Intrinsics;
import selection.GalsalinChoiceSelectionEntity;
import selection.SelectionAdapter;
import appointments.galsalin.ui.GalsalinChoiceSelectionFragment;
import serviceprovider.ExpandableServiceProviderDetails;
import serviceprovider.ExpandableServiceProviderDetailsEntry;
import app.screens.ProfileViewModel;
import app.serviceproviders.ServiceProviderLinkSpan;
import app.common2.Analytics;
import app.common2.KeyboardUtils;
import androidx.core.content.ContextCompat;
import app.visit.MelbeRenFragment;
import weblink.WebLinkFragment;
import weblinkmodel.WebLinkViewModel;
import accessibility.AccessibilityUtils;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.Log;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import app.dialog.MessageDialog;
import com.renletix.obnetec.ui.about.view.AboutObnetecActivity;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.custom.familymemberpicker.FamilyMemberPicker;
import com.renletix.obnetec.ui.custom.pincodeinput.PinCodeInput;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedAdapter;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment;
import com.renletix.obnetec.ui.login.otp.pincode.view.PinCodeActivity;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;
import com.renletix.obnetec.ui.onboarding.OnBoardingFragment;
import com.renletix.obnetec.ui.settings.view.SettingsActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;
import com.renletix.obnetec.ui.timeline.views.TimelineDrawerController;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import com.obnetec.labssdk.ui.customview.view.LabsSdkToastCustomView;
import com.obnetec.labssdk.ui.labresults.view.LabResultsFilterSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ObserverDispatcher implements Observer {
    /**
     * Chooses the branch in onChanged. It is fixed at construction, so one instance always runs
     * the same branch.
     */
    public final int kind;
    /**
     * The screen, view, controller or view model that the chosen branch acts on. Its runtime type
     * must match the cast used for kind.
     */
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch returns right after its work, so no case falls through into the next.
        switch (this.kind) {
            // Shows the error dialog for the emitted error type. It then dismisses the activity's
            // dialog fragment, but only when that fragment is non-null and currently visible.
            case 0: {
                AboutObnetecActivity aboutObnetecActivity = (AboutObnetecActivity) this.target;
                ErrorType errorType = (ErrorType) obj;
                aboutObnetecActivity.errorHandler.showErrorDialog(errorType, aboutObnetecActivity, aboutObnetecActivity.errorCallback);
                Fragment fragment = aboutObnetecActivity.dialogFragment;
                if (fragment != null && fragment.isVisible()) {
                    aboutObnetecActivity.dialogFragment.dismiss();
                }
                return;
            }
            // Unboxes the emitted Boolean into the loading controller; a null emission throws on
            // unboxing.
            case 1: {
                ObnetecFutureAppointmentActivity futureAppointmentActivity = (ObnetecFutureAppointmentActivity) this.target;
                boolean booleanValue = (Boolean) obj;
                futureAppointmentActivity.loadingController.setLoading(booleanValue);
                return;
            }
            // Binds the new choice entity first. It then announces the entity's heading for
            // accessibility, but only once the fragment has a view.
            case 2: {
                GalsalinChoiceSelectionFragment choiceSelectionFragment = (GalsalinChoiceSelectionFragment) this.target;
                GalsalinChoiceSelectionEntity choiceSelectionEntity = (GalsalinChoiceSelectionEntity) obj;
                choiceSelectionFragment.binding.setServiceProviderDetailsModel(choiceSelectionEntity);
                if (choiceSelectionFragment.getView() != null) {
                    AccessibilityUtils.announceForAccessibility(choiceSelectionFragment.getView(), choiceSelectionEntity.getHeading());
                }
                return;
            }
            // The emitted Boolean is never read; every emission logs one eligibility-click event.
            case 3: {
                ServiceProviderDetailsFragment serviceProviderDetailsFragment = (ServiceProviderDetailsFragment) this.target;
                Boolean clicked = (Boolean) obj;
                serviceProviderDetailsFragment.eligibilityViewModel.trackEvent(CalendarLogPaths.CalendarLogEvent.EXPANDABLE_PROVIDER_ELIGIBILITY_CLICK);
                return;
            }
            // As in kind 3, the value is ignored. Each emission logs the field-content click
            // together with the view model's current eligibility mode.
            case 4: {
                GalsalinFieldContentFragment galsalinFieldContentFragment = (GalsalinFieldContentFragment) this.target;
                Boolean clicked = (Boolean) obj;
                galsalinFieldContentFragment.fieldContentViewModel.logBubbleAction(CalendarLogPaths.CalendarLogEvent.EXPANDABLE_GALSALIN_FIELD_CONTENT_CLICK, galsalinFieldContentFragment.viewModel.eligibilityMode);
                return;
            }
            // Opens the next appointment screen for the emitted service type. Extras come from
            // this activity's own launch intent and from the flow view model, and the result comes
            // back under request code 131.
            case 5: {
                AppointmentsActivity appointmentsActivity = (AppointmentsActivity) this.target;
                int intValue = (Integer) obj;
                int defaultInt = AppointmentsActivity.DEFAULT_INT;
                boolean isInEditMode = appointmentsActivity.getIntent().getBooleanExtra("EXTRA_IS_IN_EDIT_MODE", false);
                long lastAppointmentTime = appointmentsActivity.getIntent().getLongExtra("EXTRA_LAST_APPOINTMENT_TIME", 0L);
                String waitingStatusList = appointmentsActivity.getIntent().getStringExtra("EXTRA_WAITING_STATUS_LIST");
                AppointmentFlowViewModel appointmentFlowViewModel = appointmentsActivity.viewModel;
                ExpandableServiceProviderDetails serviceProvider = appointmentFlowViewModel.appointmentDetails;
                Eligibility eligibility = appointmentFlowViewModel.galsalinSession;
                AppointmentParams appointmentParams = appointmentFlowViewModel.appointmentForm;
                Intent intent;
                // 1 opens the regular appointment screen and 2 the Galsalin screen; any other value
                // leaves intent null and only logs.
                if (intValue != 1) {
                    if (intValue != 2) {
                        intent = null;
                    } else {
                        // Besides the provider, eligibility and form, the Galsalin screen gets the
                        // current dialog step. It receives the edit flag under
                        // EXTRA_IS_IN_EDIT_MODE, while the regular screen receives
                        // EXTRA_IS_EDIT_MODE; the two keys differ.
                        GalsalinDialogStep step = appointmentFlowViewModel.dialogStep;
                        intent = new Intent(appointmentsActivity, GalsalinAppointmentsActivity.class);
                        intent.putExtra("EXTRA_EXPANDABLE_SERVICE_PROVIDER", serviceProvider);
                        intent.putExtra("EXTRA_ELIGIBILITY", eligibility);
                        intent.putExtra("EXTRA_APPOINTMENT_PARAMS", appointmentParams);
                        intent.putExtra("EXTRA_GALSALIN_STEP", step);
                        intent.putExtra("EXTRA_IS_IN_EDIT_MODE", isInEditMode);
                        intent.putExtra("EXTRA_LAST_APPOINTMENT_TIME", lastAppointmentTime);
                    }
                } else if (isInEditMode) {
                    String appointmentId = appointmentsActivity.getIntent().getStringExtra("EXTRA_APPOINTMENT_ID");
                    VisitType visitType = (VisitType) appointmentsActivity.getIntent().getParcelableExtra("EXTRA_VISIT_TYPE");
                    intent = new Intent(appointmentsActivity, ObnetecAppointmentActivityMvvm.class);
                    intent.putExtra("EXTRA_IS_EDIT_MODE", true);
                    intent.putExtra("EXTRA_EXPANDABLE_SERVICE_PROVIDER", serviceProvider);
                    intent.putExtra("EXTRA_APPOINTMENT_PARAMS", appointmentParams);
                    intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId);
                    intent.putExtra("EXTRA_VISIT_TYPE", visitType);
                    intent.putExtra("EXTRA_LAST_APPOINTMENT_TIME", lastAppointmentTime);
                    intent.putExtra("EXTRA_WAITING_STATUS_LIST", waitingStatusList);
                } else {
                    // Example: emission 1 with edit mode false starts the regular screen with
                    // EXTRA_IS_EDIT_MODE false. It attaches eligibility, the service provider and
                    // the form.
                    intent = new Intent(appointmentsActivity, ObnetecAppointmentActivityMvvm.class);
                    intent.putExtra("EXTRA_IS_EDIT_MODE", false);
                    intent.putExtra("EXTRA_EXPANDABLE_SERVICE_PROVIDER", serviceProvider);
                    intent.putExtra("EXTRA_APPOINTMENT_PARAMS", appointmentParams);
                    intent.putExtra("EXTRA_ELIGIBILITY", eligibility);
                    // Reads the flag from the incoming intent, falling back to false when the
                    // intent is null or the extra is absent.
                    intent.putExtra("IS_SAME_FIELD_APPOINTMENT_UPDATE",
                            appointmentsActivity.getIntent() != null
                            && appointmentsActivity.getIntent().getBooleanExtra("IS_SAME_FIELD_APPOINTMENT_UPDATE", false));
                }
                // Loading is hidden only when a screen is launched. An unknown type only logs and
                // leaves the loading state as it is.
                if (intent != null) {
                    appointmentsActivity.hideLoading();
                    appointmentsActivity.startActivityForResult(intent, 131);
                } else {
                    Timber.tag("AppointmentsActivity").log(Log.ERROR, "Bad appointments service");
                }
                return;
            }
            // This is a Void event, so the emission itself, not its value, triggers opening the
            // fixed page.
            case 6: {
                Fragment fragment = (ZenteRiaSummaryFragment) this.target;
                Void unused = (Void) obj;
                int defaultInt = ZenteRiaSummaryFragment.DEFAULT_INT;
                FragmentActivity activity = fragment.requireActivity();
                // The link opens only while requireActivity() returns non-null.
                if (activity != null) {
                    Analytics.openUrl("https://online.portal.example/directorship/CreditsAndDebits/DirectDebit/",
                            activity);
                }
                return;
            }
            // Each emission acts like a back press on the call-center activity.
            case 7: {
                ComponentActivity activity = (ChildCallCenterActivity) this.target;
                Void unused = (Void) obj;
                int defaultInt = ChildCallCenterActivity.DEFAULT_INT;
                activity.onBackPressed();
                return;
            }
            // Fills the eleven value fields in order from parts 1 to 11 of the emitted parcel. A
            // null emission leaves the current texts unchanged.
            case 8: {
                DetailsScreen detailsScreen = (DetailsScreen) this.target;
                ParcelableStrings strings = (ParcelableStrings) obj;
                int defaultInt = DetailsScreen.DEFAULT_INT;
                Objects.requireNonNull(detailsScreen);
                if (strings != null) {
                    detailsScreen.firstValueText.setText(strings.getPart1());
                    detailsScreen.secondValueText.setText(strings.getPart2());
                    detailsScreen.thirdValueText.setText(strings.getPart3());
                    detailsScreen.fourthValueText.setText(strings.getPart4());
                    detailsScreen.fifthValueText.setText(strings.getPart5());
                    detailsScreen.sixthValueText.setText(strings.getPart6());
                    detailsScreen.seventhValueText.setText(strings.getPart7());
                    detailsScreen.eighthValueText.setText(strings.getPart8());
                    detailsScreen.ninthValueText.setText(strings.getPart9());
                    detailsScreen.tenthValueText.setText(strings.getPart10());
                    detailsScreen.eleventhValueText.setText(strings.getPart11());
                }
                return;
            }
            // Kinds 9 and 11 to 13 pass the target and the emitted value straight to a static
            // helper on the target's own class.
            case 9:
                AutoCompleteView.onResultsChanged((AutoCompleteView) this.target, (Pair) obj);
                return;
            // Rebuilds the provider details table from scratch. It sets the model, gives the title
            // entry the view's avatar and clears the old rows. It then adds one row per contact
            // value in each section, and afterwards refreshes visibility, content description,
            // header and click handling. A null entry still replaces the model but leaves the
            // table and header untouched.
            case 10:
                ExpandableServiceProviderDetailsView expandableServiceProviderDetailsView = (ExpandableServiceProviderDetailsView) this.target;
                ExpandableServiceProviderDetailsEntry expandableServiceProviderDetailsEntry = (ExpandableServiceProviderDetailsEntry) obj;
                expandableServiceProviderDetailsView.model = expandableServiceProviderDetailsEntry;
                if (expandableServiceProviderDetailsEntry != null) {
                    expandableServiceProviderDetailsEntry.serviceProviderTitleEntry.icDoctor = expandableServiceProviderDetailsView.getAvatar();
                    expandableServiceProviderDetailsView.detailsTable.removeAllViews();
                    // Each map entry is a section label paired with a list of values, and every
                    // value gets its own freshly inflated row.
                    for (Map.Entry entry : expandableServiceProviderDetailsView.model.sectionProvidersMeansOfCommunicationList.entrySet()) {
                        Iterator<String> iterator = ((List<String>) entry.getValue()).iterator();
                        while (iterator.hasNext()) {
                            String value = iterator.next();
                            LayoutInflater inflater = LayoutInflater.from(expandableServiceProviderDetailsView.getContext());
                            int bindingId = PlaceholderBaseBinding.DEFAULT_ID;
                            View view = ((PlaceholderBaseBinding) DataBindingUtil.inflate(inflater, R.layout.row_service_provider_means_of_communication, null, false, null)).getRoot();
                            // This sets the whole view's content description, so each row
                            // overwrites the previous one and the last key and value remain when
                            // the loop ends.
                            expandableServiceProviderDetailsView.setContentDescription((String) entry.getKey() + value);
                            TextView textView = (TextView) view.findViewById(R.id.tv_service_provider_details_item);
                            String format = String.format(Locale.getDefault(), "%s:", entry.getKey());
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format + " " + value);
                            // The span covers only the value. For key "Phone" and value "123", the
                            // text is "Phone: 123" and format is "Phone:" with length 6, so the
                            // span runs from index 7 to 10.
                            int spanStart = format.length() + 1;
                            int spanEnd = spannableStringBuilder.length();
                            // All three spans share one range.
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableStringBuilder.setSpan(new ServiceProviderLinkSpan(expandableServiceProviderDetailsView, value), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(expandableServiceProviderDetailsView.getContext(), R.color.blue_darker)), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            textView.setText(spannableStringBuilder);
                            // Without LinkMovementMethod, the TextView would not route taps to the
                            // link span.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            expandableServiceProviderDetailsView.detailsTable.addView(view);
                        }
                    }
                    expandableServiceProviderDetailsView.updateVisibility();
                    expandableServiceProviderDetailsView.updateContentDescription();
                    expandableServiceProviderDetailsView.headerView.setModel(expandableServiceProviderDetailsView.headerModel);
                    expandableServiceProviderDetailsView.summaryLayout.setOnClickListener(new com.google.android.material.textfield.c_2(expandableServiceProviderDetailsView, 24));
                    return;
                }
                return;
            case 11:
                FamilyMemberPicker.setDisplayAvatarsOf((FamilyMemberPicker) this.target, (Boolean) obj);
                return;
            case 12:
                PinCodeInput.applyInputTextColor((PinCodeInput) this.target, (Integer) obj);
                return;
            case 13:
                SingleLineTextInput.applyDrawableEnd((SingleLineTextInput) this.target, (Integer) obj);
                return;
            // Copies the form items of the current prescription request. Each item's indication is
            // set from its matching adapter row, and the list is then written back. The section is
            // updated in edit mode and added otherwise.
            case 14:
                DrugsNotRenewedFragment drugsNotRenewedFragment = (DrugsNotRenewedFragment) this.target;
                Void drugsEvent = (Void) obj;
                int drugsDefaultInt = DrugsNotRenewedFragment.DEFAULT_INT;
                // The keyboard is hidden only when requireActivity() returns non-null; the rest runs
                // regardless.
                if (drugsNotRenewedFragment.requireActivity() != null) {
                    KeyboardUtils.hideKeyboard(drugsNotRenewedFragment.requireActivity());
                }
                // The ArrayList is new, but it holds the same item objects, so the setters below
                // also change the items the request already holds. prescriptionRequest must hold a
                // value here.
                ArrayList arrayList = new ArrayList(drugsNotRenewedFragment.viewModel.prescriptionRequest.getValue().getFormItems());
                DrugsNotRenewedAdapter drugsNotRenewedAdapter = drugsNotRenewedFragment.adapter;
                Objects.requireNonNull(drugsNotRenewedAdapter);
                Iterator formItems = arrayList.iterator();
                while (formItems.hasNext()) {
                    MedicationWithIndication medicationWithIndication = (MedicationWithIndication) formItems.next();
                    String id = medicationWithIndication.getLargoCode();
                    // Linear search for the first adapter row with the same largo code. Every form
                    // item must have a matching row, because the result is read without a null
                    // check.
                    Iterator<ListItem> itemIterator = drugsNotRenewedAdapter.items.iterator();
                    ListItem matchingItem = null;
                    while (true) {
                        if (!itemIterator.hasNext()) {
                            break;
                        }
                        ListItem item = itemIterator.next();
                        if (item.largoCode.equals(id)) {
                            matchingItem = item;
                            break;
                        }
                    }
                    // Yes maps to indication type 1 with empty text, no maps to type 2 carrying
                    // the row's note, and neither maps to type 0 with empty text. Yes wins when
                    // both flags are set.
                    if (matchingItem.yesSelected) {
                        medicationWithIndication.setIndicationType(1);
                        medicationWithIndication.setIndicationText("");
                    } else if (matchingItem.noSelected) {
                        medicationWithIndication.setIndicationType(2);
                        medicationWithIndication.setIndicationText(matchingItem.note);
                    } else {
                        medicationWithIndication.setIndicationType(0);
                        medicationWithIndication.setIndicationText("");
                    }
                }
                // Writes the updated copy into the request object held by the view model, then
                // hands that same object to the section view model.
                PrescriptionRequest value = drugsNotRenewedFragment.viewModel.prescriptionRequest.getValue();
                value.setFormItems(arrayList);
                if (drugsNotRenewedFragment.viewModel.editMode) {
                    drugsNotRenewedFragment.garnoTorViewModel.updateSection(value);
                } else {
                    drugsNotRenewedFragment.garnoTorViewModel.addSection(value);
                }
                // Navigates to the summary straight after adding the section, as the flow's other
                // section screens do; nothing here checks its result.
                Navigation.findNavController(drugsNotRenewedFragment.requireActivity(), R.id.prescriptions_result_view).navigate(R.id.rensa_rel_destination, null, null);
                return;
            // Hides the loader before showing the error dialog for the emitted type, so the two
            // never show at once.
            case 15:
                PinCodeActivity pinCodeActivity = (PinCodeActivity) this.target;
                ErrorType errorType = (ErrorType) obj;
                int initialState = PinCodeActivity.INITIAL_STATE;
                pinCodeActivity.hideLoader();
                pinCodeActivity.errorDialogPresenter.showErrorDialog(errorType, pinCodeActivity, pinCodeActivity.errorCallback);
                return;
            // On each emission, builds a fresh adapter over a copy of the emitted list and swaps
            // it into the recycler, rather than updating the previous adapter.
            case 16: {
                Drawer drawer = (Drawer) this.target;
                List list = (List) obj;
                int defaultInt = Drawer.DEFAULT_INT;
                Objects.requireNonNull(drawer);
                ArrayList drawerItems = new ArrayList<>(list);
                Context context = drawer.getContext();
                ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(drawerItems, drawer, context);
                drawer.recyclerView.setAdapter(expandableListAdapter);
                return;
            }
            // Each emission turns loading off and resets actionEvent to null.
            case 17: {
                WebLinkFragment webLinkFragment = (WebLinkFragment) this.target;
                Void unused = (Void) obj;
                WebLinkViewModel webLinkViewModel = webLinkFragment.viewModel;
                webLinkViewModel.setLoading(false);
                webLinkViewModel.actionEvent.setValue(null);
                return;
            }
            case 18:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.target;
                Void onBoardingEvent = (Void) obj;
                // The button is shown first, then faded from transparent to
                // opaque over 1000 ms.
                onBoardingFragment.skipButton.setVisibility(View.VISIBLE);
                onBoardingFragment.skipButton.requestLayout();
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(1000L);
                onBoardingFragment.skipButton.startAnimation(alphaAnimation);
                return;
            // Shows a message dialog only for a non-null button config. The config's click
            // listener is replaced with a ListenerDispatcher of kind 4 bound to this activity. The
            // message inserts the view model's first name into a string resource, and the icon
            // also comes from the view model.
            case 19:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                ButtonConfig buttonConfig = (ButtonConfig) obj;
                int settingsDefaultInt = SettingsActivity.DEFAULT_INT;
                Objects.requireNonNull(settingsActivity);
                if (buttonConfig != null) {
                    buttonConfig.clickListener = new ListenerDispatcher(settingsActivity, 4);
                    ProfileViewModel settingsViewModel = settingsActivity.viewModel;
                    String messageArgument = settingsViewModel.firstName;
                    int dialogIcon = settingsViewModel.dialogIcon;
                    String message = settingsActivity.getString(R.string.observer_dispatcher_text, messageArgument);
                    MessageDialog.Builder messageDialogBuilder = new MessageDialog.Builder(settingsActivity, message);
                    messageDialogBuilder.setIcon(dialogIcon);
                    messageDialogBuilder.button = buttonConfig;
                    messageDialogBuilder.show();
                }
                return;
            // Each emission tells the picker's listener that the default member was selected.
            case 20: {
                SingleFamilyMemberPickerFragment pickerFragment = (SingleFamilyMemberPickerFragment) this.target;
                Void unused = (Void) obj;
                pickerFragment.listener.onDefaultMemberSelected();
                return;
            }
            // Shows the loader for true and hides it for false; a null emission throws on
            // unboxing.
            case 21:
                TimelineDrawerController timelineDrawerController = (TimelineDrawerController) this.target;
                if ((Boolean) obj) {
                    timelineDrawerController.loader.show();
                } else {
                    timelineDrawerController.loader.hide();
                }
                return;
            // Kinds 22 and 26 both turn the event into a back press on the host activity.
            case 22: {
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.target;
                Void unused = (Void) obj;
                personalDetailsFragment.requireActivity().onBackPressed();
                return;
            }
            case 23: {
                Fragment fragment = (ObligationRequestFragment) this.target;
                Void unused = (Void) obj;
                int defaultInt = ObligationRequestFragment.DEFAULT_INT;
                // The dialog is built only while requireActivity() returns non-null.
                if (fragment.requireActivity() != null) {
                    // One blue close button becomes the dialog's positive button. The title and
                    // message come from the no-telephony string resources, and the dialog is shown
                    // through AlertDialogHelper.
                    DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.close);
                    buttonBuilder.style = ButtonStyle.BLUE_BUTTON;
                    DialogButton dialogButton = new DialogButton(buttonBuilder);
                    String message = fragment.getString(R.string.contact_us_no_telephony_capability_error_dialog_summary);
                    FragmentActivity activity = fragment.requireActivity();
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                    dialogBuilder.iconResId = R.drawable.ic_observer_dispatcher;
                    dialogBuilder.title = fragment.getString(R.string.contact_us_no_telephony_capability_error_dialog_title);
                    dialogBuilder.message = message;
                    dialogBuilder.positiveButton = dialogButton;
                    AlertDialogHelper.show(dialogBuilder);
                }
                return;
            }
            // Copies the unboxed flag into the view model's isLoading.
            case 24: {
                ViewDoctorRequestDetailsViewModel doctorRequestViewModel = (ViewDoctorRequestDetailsViewModel) this.target;
                boolean booleanValue = (Boolean) obj;
                doctorRequestViewModel.isLoading.setValue(booleanValue);
                return;
            }
            // Passes the emitted Boolean straight to the overlay controller.
            case 25:
                ((LoadingOverlayController) this.target).setLoading((Boolean) obj);
                return;
            case 26: {
                Fragment fragment = (MelbeRenFragment) this.target;
                Void unused = (Void) obj;
                int defaultInt = MelbeRenFragment.DEFAULT_INT;
                fragment.requireActivity().onBackPressed();
                return;
            }
            // Shows the toast with the fragment's refresh delay. If the toast view was never
            // assigned, this throws Kotlin's uninitialized-property exception instead.
            case 27: {
                IrregularitiesFragment irregularitiesFragment = (IrregularitiesFragment) this.target;
                Void unused = (Void) obj;
                IrregularitiesFragment.Companion companion = IrregularitiesFragment.Companion;
                Intrinsics.checkNotNullParameter(irregularitiesFragment, "this$0");
                LabsSdkToastCustomView toastView = irregularitiesFragment.cvToast;
                if (toastView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cvToast");
                    throw null;
                }
                toastView.showToast(irregularitiesFragment.refreshDelayMs);
                return;
            }
            // Installs a new selection adapter only when the first list of the emitted pair is
            // non-empty. The adapter gets that list and the pair's second Integer. For example,
            // ([a, b], 1) builds an adapter over the two items with 1. An empty list changes
            // nothing, even though a layout manager was created.
            case 28:
                LabResultsFilterSheet labResultsFilterSheet = (LabResultsFilterSheet) this.target;
                kotlin.Pair eventPair = (kotlin.Pair) obj;
                LabResultsFilterSheet.Companion filterSheetCompanion = LabResultsFilterSheet.Companion;
                Intrinsics.checkNotNullParameter(labResultsFilterSheet, "this$0");
                Intrinsics.checkNotNullExpressionValue(eventPair, "it");
                Context context = labResultsFilterSheet.getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                if (!((List) eventPair.getFirst()).isEmpty()) {
                    List selectionItems = (List) eventPair.getFirst();
                    Integer num = (Integer) eventPair.getSecond();
                    Context requireContext = labResultsFilterSheet.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    SelectionAdapter selectionAdapter = new SelectionAdapter(selectionItems, num, requireContext, labResultsFilterSheet);
                    RecyclerView recyclerView = labResultsFilterSheet.rvBottomSheetSelection;
                    // The recycler is a late-set property. If it was never set, the branch throws
                    // instead of installing the adapter, and the sheet's adapter field keeps its
                    // old value.
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(selectionAdapter);
                        labResultsFilterSheet.adapter = selectionAdapter;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rvBottomSheetSelection");
                    throw null;
                }
                return;
            // Every kind outside 0 to 28 lands here. The emitted Boolean is checked for null and
            // then forwarded to the screen view model's onSortChanged.
            default: {
                BaseLabResultsFragment labResultsFragment = (BaseLabResultsFragment) this.target;
                Boolean sorted = (Boolean) obj;
                int defaultInt = BaseLabResultsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(labResultsFragment, "this$0");
                LabResultsViewModel labResultsViewModel = labResultsFragment.getScreenViewModel();
                Intrinsics.checkNotNullExpressionValue(sorted, "it");
                labResultsViewModel.onSortChanged(sorted);
                return;
            }
        }
    }
}
