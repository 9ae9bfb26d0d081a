/*
 * Bundles many small RxJava callbacks into one Consumer. The type number picks a branch in accept,
 * and the two captured objects plus the emitted value supply that branch's inputs. Each branch
 * casts first, second and the emitted value to the types it expects, so the creator must pair a
 * type with matching objects or accept throws ClassCastException. Branches update a cache, the
 * signed-in customer record, view-model LiveData, upload entities or toggle states, and one branch
 * wires up the personal-details screen once customer info arrives. Types 0 through 13 have their
 * own branches, and any other number falls to the vaccinations branch.
 */
package app.family;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.customer.SignedInCustomer;
import androidx.lifecycle.ViewModelProviders;

import app.analytics2.AnalyticsLogger;
import app.appointments.tracking.AppointmentTriajData;
import app.appointments3.AppointmentSetupViewModel;
import app.detail2.TimelineViewModel;
import app.documents.DocumentUploadViewModel;
import app.dispatch.DispatchRunnable;
import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;
import app.flutter.core.FlutterCoreChannelPlugin;
import app.identity.ui.CustomerIdentityViewModel;
import app.member4.FamilyMemberInfo;
import app.prilevex.ServiceRequestViewModel;
import app.obligation.adddetails.ObligationAddDetailsViewModel;
import app.requests2.UploadFileEntity;
import com.renletix.obnetec.R;
import io.reactivex.Single;
import app.route.ScreenRoute;
import app.screens.RegistrationViewModel;
import app.settings.SwitchState;
import app.settings.ToggleState;
import app.ui.base.BaseViewModel;
import app.validation2.TypeHolder;
import address.City;
import address.Street;
import android.util.Log;
import member.data.MemberAddress;
import member.data.MemberContact;
import membereligibility.MembersInsurancesEligibility;
import membereligibility.MembersInsurancesEligibilityWithName;
import familymembers2.GetAuthenticatedUserCustomerInfo;
import galrito.GalsalinDialogViewModel;
import personaldetails.UpdatePersonalDetailsViewModel;
import vaccinations.VaccinationsErrorConsumer;
import vaccinations.VaccinationsSuccessConsumer;
import vaccinations.VaccinationsViewModel;
import updatepersonaldetails.listeners.FocusChangeListener;
import updatepersonaldetails.listeners.FragmentActionHandler;
import updatepersonaldetails.listeners.FragmentDialogHandler;
import updatepersonaldetails.listeners.FragmentObserver;
import updatepersonaldetails.listeners.InputFocusListener;
import updatepersonaldetails.listeners.MirrorTextWatcher;
import updatepersonaldetails.listeners.OtherMirrorTextWatcher;
import updatepersonaldetails.listeners.PersonalDetailsDialogObserver;
import updatepersonaldetails.listeners.PersonalDetailsObserver;
import updatepersonaldetails.listeners.PhoneTextWatcher;

import com.google.gson.Gson;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

import auth.otp.OtpController;
import auth.otp.OtpServiceType;
import auth.otp.OtpSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

public final class CallbackConsumer implements Consumer {
    /**
     * Branch selector read on every accept call. It is fixed at construction, so one instance
     * always runs the same branch. Values 0 to 13 match explicit cases, and anything else,
     * including negatives, runs the default branch.
     */
    public final int type;
    /**
     * First captured object. Its runtime type depends on type: the owning view model in most
     * branches, but the Gson instance for type 2, the OTP controller for type 6 and the upload
     * entity for type 8.
     */
    public final Object first;
    /**
     * Second captured object, such as the id to match, a fallback dialog action, a toggle state or
     * a saved-state Bundle. For type 12 it is a one-element boolean array that is read when the
     * callback fires, not when the consumer is built.
     */
    public final Object second;

    /**
     * Runs the branch chosen by type, with obj as the emitted value; depending on the branch this
     * is a success item or a Throwable. No branch returns a result. Each one works by side effects
     * on the captured objects, and a mismatched cast throws ClassCastException from here.
     */
    @Override // ValueConsumer.Consumer
    public final void accept(Object obj) {
        // Shared by the signed-in id check in type 1 and the matched family member in the default
        // branch. Each branch assigns it before reading it.
        Object value;
        switch (this.type) {
            case 0:
                FamilyMembersRepository this$0 = (FamilyMembersRepository) this.first;
                String idNumber = (String) this.second;
                CustomerInfo it = (CustomerInfo) obj;
                // Kotlin null checks: a null captured repository or id throws here, before the
                // cache is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(idNumber, "$idNumber");
                HashMap<String, CustomerInfo> hashMap = this$0.customerInfoCache;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Caches the fetched info under the id it was requested with. HashMap.put replaces
                // any earlier entry for the same id, so the latest fetch wins.
                hashMap.put(idNumber, it);
                return;
            case 1:
                GetAuthenticatedUserCustomerInfo this$02 = (GetAuthenticatedUserCustomerInfo) this.first;
                String memberId = (String) this.second;
                CustomerInfo customerInfo = (CustomerInfo) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(memberId, "$memberId");
                // Throws NullPointerException when the user provider field is null. The signed-in
                // record itself is then read from the static SignedInCustomer.info.
                Objects.requireNonNull(this$02.getAuthenticatedUser);
                CustomerInfo currentCustomerInfo = SignedInCustomer.info;
                if (currentCustomerInfo != null) {
                    value = currentCustomerInfo.getIdNumber();
                } else {
                    value = null;
                }
                // Updates happen only when someone is signed in and the requested member id equals
                // the signed-in id number. A fetch for another family member leaves the global
                // record untouched; for example, signed-in id A with memberId B changes nothing.
                if (value != null && Intrinsics.areEqual(value, memberId)) {
                    // A null result still replaces the signed-in record below, but first the
                    // analytics member id is set to the literal "cleared" instead of an id number.
                    if (customerInfo != null) {
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                        String idNumber2 = customerInfo.getIdNumber();
                        Intrinsics.checkNotNullParameter(idNumber2, "<set-?>");
                        AnalyticsLogger.memberId = idNumber2;
                    } else {
                        AnalyticsLogger analyticsLogger2 = AnalyticsLogger.INSTANCE;
                        AnalyticsLogger.memberId = "cleared";
                    }
                    SignedInCustomer.info = customerInfo;
                    return;
                }
                return;
            case 2:
                Gson gson = (Gson) this.first;
                FlutterCoreChannelPlugin this$03 = (FlutterCoreChannelPlugin) this.second;
                ErrorType errorType = (ErrorType) obj;
                Intrinsics.checkNotNullParameter(gson, "$gson");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                int errorCase;
                // The switch map turns the enum ordinal into a small case index, and a null
                // errorType becomes -1. Index 1 sends forceUpdate, 2 sends maintenance, and 3 to 5
                // send sessionLost. Every other index, including -1, is only logged and nothing is
                // sent.
                if (errorType != null) {
                    errorCase = FlutterCoreChannelPlugin.SwitchMaps.$SwitchMap$app$errordialog$ErrorType[errorType.ordinal()];
                } else {
                    errorCase = -1;
                }
                String message = null;
                if (errorCase != 1) {
                    if (errorCase != 2) {
                        if (errorCase != 3 && errorCase != 4 && errorCase != 5) {
                            Timber.tag("FlutterCoreChannel").log(Log.INFO, "Ignoring system error: " + errorType);
                        } else {
                            message = "sessionLost";
                        }
                    } else {
                        message = "maintenance";
                    }
                } else {
                    message = "forceUpdate";
                }
                if (message != null) {
                    // The chosen message is wrapped in a TypeHolder and serialized with the
                    // captured Gson, giving the JSON payload handed to the dispatch runnable.
                    String errorJson = gson.toJson(new TypeHolder(message));
                    Intrinsics.checkNotNullExpressionValue(errorJson, "gson.toJson(error)");
                    // Posted to a Handler on the main looper, so the dispatch runs on the main
                    // thread whichever thread delivered the error.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this$03, errorJson, 12));
                    return;
                }
                return;
            case 3:
                DocumentUploadViewModel this$04 = (DocumentUploadViewModel) this.first;
                String docId = (String) this.second;
                Throwable t = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(docId, "$docId");
                Intrinsics.checkNotNullExpressionValue(t, "t");
                // The throwable is only null-checked. The failure is reported to the view model by
                // document id alone.
                this$04.onDocumentUploadFailed(docId);
                return;
            case 4:
                AppointmentSetupViewModel this$05 = (AppointmentSetupViewModel) this.first;
                ArrayList appointmentSetupMedicalInsurances = (ArrayList) this.second;
                // The emitted value is ignored. The triage data combines the view model's current
                // eligibility request route, the captured insurances list and the fixed code
                // "1716", and is pushed to errorState for its observers.
                ScreenRoute arg = this$05.eligibilityRequest;
                AppointmentTriajData triajData = new AppointmentTriajData(arg, appointmentSetupMedicalInsurances, "1716");
                this$05.errorState.setValue(triajData);
                return;
            case 5:
                BaseViewModel this$06 = (GalsalinDialogViewModel) this.first;
                ErrorDialogAction errorDialogAction = (ErrorDialogAction) this.second;
                Throwable th = (Throwable) obj;
                // A null captured action falls back to DISMISS_ONLY, so handleError always
                // receives a non-null action.
                this$06.handleError(th, errorDialogAction != null ? errorDialogAction : ErrorDialogAction.DISMISS_ONLY);
                return;
            case 6:
                OtpController otpController = (OtpController) this.first;
                OtpSession otpSession = (OtpSession) this.second;
                Throwable t2 = (Throwable) obj;
                // The error is forwarded together with the captured session and tagged with the
                // VALIDATE_OTP_SERVICE service type.
                otpController.deliverError(t2, otpSession, OtpServiceType.VALIDATE_OTP_SERVICE);
                return;
            case 7:
                CustomerIdentityViewModel this$07 = (CustomerIdentityViewModel) this.first;
                List<MembersInsurancesEligibility> membersInsurancesEligibilityList = (List) this.second;
                List<BasicCustomerInfo> familyCustomerInfoList = (List) obj;
                // Starts true and is cleared as soon as any matched member has an
                // existing-insurance value other than "07". It therefore ends true when every
                // matched member has "07", and also when nothing matches at all.
                this$07.initialized = true;
                ArrayList<MembersInsurancesEligibilityWithName> arrayList = new ArrayList<>();
                ArrayList arrayList2 = new ArrayList();
                // For each family member, the first eligibility row with the same member id is
                // merged with that member's first name. Members with no matching row are left out
                // of both lists, and later rows for the same id are never reached because of the
                // break.
                Iterator<BasicCustomerInfo> it2 = familyCustomerInfoList.iterator();
                while (it2.hasNext()) {
                    BasicCustomerInfo customerInfo2 = it2.next();
                    String idNumber3 = customerInfo2.getIdNumber();
                    Iterator<MembersInsurancesEligibility> it3 = membersInsurancesEligibilityList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            MembersInsurancesEligibility eligibility = it3.next();
                            if (eligibility.getMemberId().equals(idNumber3)) {
                                MembersInsurancesEligibilityWithName member = new MembersInsurancesEligibilityWithName(eligibility.getMemberIdCode(), idNumber3, eligibility.getRelationship(), eligibility.getExistingInsurance(), eligibility.getEligibilityStatus(), eligibility.getPayerIdCode(), eligibility.getPayerId(), customerInfo2.getFirstName());
                                // Rows whose existing insurance is not "07" are also collected
                                // separately for the payer check below. Every matched row,
                                // whatever its value, still goes into the merged list.
                                if (!"07".equals(eligibility.getExistingInsurance())) {
                                    this$07.initialized = false;
                                    arrayList2.add(eligibility);
                                }
                                arrayList.add(member);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Counted from the merged list, so a family member without an eligibility row does
                // not count. Example: three family members with one matching row give size 1 and
                // singleMember true.
                boolean singleMember = arrayList.size() == 1;
                if (!this$07.initialized) {
                    // Reads the signed-in customer. The payer check below dereferences it, so it
                    // must be non-null whenever a non-"07" row was found.
                    Objects.requireNonNull(this$07.customerProvider);
                    CustomerInfo customerInfo3 = SignedInCustomer.info;
                    List<MembersInsurancesEligibility> members2 = arrayList2;
                    Iterator<MembersInsurancesEligibility> it4 = members2.iterator();
                    boolean payerFound = false;
                    while (true) {
                        if (it4.hasNext()) {
                            MembersInsurancesEligibility membersInsurancesEligibility = it4.next();
                            // A collected row matches when its payer id code equals the signed-in
                            // id code and its payer id equals the signed-in id number. The first
                            // match stops the scan.
                            if (membersInsurancesEligibility.getPayerIdCode() == customerInfo3.getIdCode() && membersInsurancesEligibility.getPayerId().equals(customerInfo3.getIdNumber())) {
                                payerFound = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // With no row paid by the signed-in customer, only the button is enabled; the
                    // list is neither shown nor filled.
                    if (!payerFound) {
                        this$07.buttonEnabled.setValue(Boolean.TRUE);
                        return;
                    }
                    // Otherwise the whole merged list is published, including rows with "07", not
                    // just the collected rows.
                    this$07.setVisible(true);
                    this$07.items.setValue(arrayList);
                    return;
                }
                // Reached only when no matched member lacked "07". Two members both with "07" give
                // size 2 and the all-family message, while exactly one gives the single-member
                // string. An empty family list also lands here, with size 0 and the all-family
                // message.
                int stringRes = singleMember ? R.string.callback_consumer_text_3 : R.string.all_family_members_already_have_my_obnetec_insurance;
                String message2 = this$07.navigator.getString(stringRes);
                this$07.setVisible(false);
                this$07.errorMessage.setValue(message2);
                return;
            case 8:
                UploadFileEntity fileEntity = (UploadFileEntity) this.first;
                ObligationAddDetailsViewModel this$08 = (ObligationAddDetailsViewModel) this.second;
                String stringUri = (String) obj;
                Intrinsics.checkNotNullParameter(fileEntity, "$fileUploadEntity");
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                UploadFileEntity.UploadState uploadState = UploadFileEntity.UploadState.UPLOADED;
                // The entity is changed in place, so anything holding a reference to it sees the
                // uploaded state and remote Uri without a new item being emitted.
                fileEntity.state = uploadState;
                Uri parse = Uri.parse(stringUri);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(stringUri)");
                fileEntity.remoteUri = parse;
                // Only an explicit FALSE switches the list on. A null LiveData value is not equal
                // to FALSE, so it stays unchanged, and TRUE needs no write.
                if (Intrinsics.areEqual(this$08.isFileListVisible.getValue(), Boolean.FALSE)) {
                    this$08.isFileListVisible.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 9:
                BaseViewModel this$09 = (ServiceRequestViewModel) this.first;
                UploadFileEntity fileEntity2 = (UploadFileEntity) this.second;
                Throwable t3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Shows the upload error with a dismiss-only dialog before the entity's state is
                // touched.
                this$09.handleError(t3, ErrorDialogAction.DISMISS_ONLY);
                UploadFileEntity.UploadState uploadState2 = UploadFileEntity.UploadState.UPLOADED;
                // Throws NullPointerException if no entity was captured, after the error has
                // already been handled.
                Objects.requireNonNull(fileEntity2);
                fileEntity2.state = uploadState2;
                return;
            case 10:
                BaseViewModel this$010 = (RegistrationViewModel) this.first;
                ToggleState state = (ToggleState) this.second;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                // After the error is reported, the captured state is toggled. The cast requires a
                // ToggleState.ActiveState, and any other subtype throws ClassCastException.
                this$010.handleError(error, ErrorDialogAction.DISMISS_ONLY);
                ((ToggleState.ActiveState) state).toggle();
                return;
            case 11:
                BaseViewModel this$011 = (RegistrationViewModel) this.first;
                SwitchState state2 = (SwitchState) this.second;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Intrinsics.checkNotNullParameter(state2, "$state");
                // Same flow as the toggle branch above, for a switch. Here the cast requires a
                // SwitchState.ActiveSwitchState.
                this$011.handleError(error2, ErrorDialogAction.DISMISS_ONLY);
                ((SwitchState.ActiveSwitchState) state2).toggle();
                return;
            case 12:
                TimelineViewModel this$012 = (TimelineViewModel) this.first;
                // The array is read at delivery time, so whatever was last written into element 0
                // before the list arrived is what gets published. An empty array throws
                // ArrayIndexOutOfBoundsException.
                boolean[] isError = (boolean[]) this.second;
                List appointmentsSubject = (List) obj;
                // The list reaches the subject first and the error flag is set afterwards.
                this$012.appointmentsSubject.onNext(appointmentsSubject);
                this$012.isError.setValue(isError[0]);
                return;
            case 13: {
                // Runs once the customer info arrives. It builds the contact model, creates or
                // fetches the view model, pre-fills fields on a fresh start, then binds every
                // input and registers the observers.
                UpdatePersonalDetailsFragment fragment = (UpdatePersonalDetailsFragment) this.first;
                Bundle savedInstanceState = (Bundle) this.second;
                // The info is stored on the fragment first, so every later read in this branch
                // uses the same record.
                String email = (fragment.customerInfo = (CustomerInfo) obj).getEmail();
                String homePhone = fragment.formatPhoneNumber(fragment.customerInfo.getHomePhoneAreaCode(), fragment.customerInfo.getHomePhone());
                String otherPhone = fragment.formatPhoneNumber(fragment.customerInfo.getOtherPhoneAreaCode(), fragment.customerInfo.getOtherPhone());
                String livingCityCode = fragment.customerInfo.getLivingCityCode();
                String livingStreetName = fragment.customerInfo.getLivingStreetName();
                String livingStreetCode = fragment.customerInfo.getLivingStreetCode();
                String livingHouseNum = fragment.customerInfo.getLivingHouseNum();
                String livingEnterance = fragment.customerInfo.getLivingEnterance();
                String livingAppNum = fragment.customerInfo.getLivingAppNum();
                MemberAddress mailAddress = null;
                // A mail address is built only when the second address type equals the fixed
                // marker. Otherwise mailAddress stays null and the contact carries only the living
                // address.
                if (fragment.customerInfo.getAddressType2().equals("\u05d3")) {
                    String mailCityCode = fragment.customerInfo.getMailCityCode();
                    String mailStreetName = fragment.customerInfo.getMailStreetName();
                    String mailStreet = fragment.customerInfo.getMailStreet();
                    String mailHouseNum = fragment.customerInfo.getMailHouseNum();
                    String mailEnterance = fragment.customerInfo.getMailEnterance();
                    String mailAppNum = fragment.customerInfo.getMailAppNum();
                    String poBox = null;
                    // A PO box of "0" is treated as absent and stored as null. Any other value,
                    // including an empty string, is kept.
                    if (!"0".equals(fragment.customerInfo.getMailPOBox())) {
                        poBox = fragment.customerInfo.getMailPOBox();
                    }
                    // The numeric code fills both id slots of the City, and its name is left
                    // empty. Long.parseLong throws NumberFormatException on an empty or
                    // non-numeric code, which aborts the rest of this setup.
                    City mailCity = new City(Long.parseLong(mailCityCode), Long.parseLong(mailCityCode), "");
                    mailAddress = new MemberAddress(mailCity, mailStreetName, mailStreet, mailHouseNum, mailEnterance, mailAppNum, poBox);
                }
                // Same City construction for the living address. It always runs, so a non-numeric
                // living city code stops the setup here.
                City livingCity = new City(Long.parseLong(livingCityCode), Long.parseLong(livingCityCode), "");
                MemberAddress livingAddress = new MemberAddress(livingCity, livingStreetName, livingStreetCode, livingHouseNum, livingEnterance,
                        livingAppNum, null);
                String firstNameEnglish = fragment.customerInfo.getFirstNameEnglish();
                String lastNameEnglish = fragment.customerInfo.getLastNameEnglish();
                MemberContact contact = new MemberContact(email, homePhone, otherPhone, firstNameEnglish, lastNameEnglish, livingAddress, mailAddress);
                // ViewModelProviders.of returns the view model already stored for this fragment
                // when one exists. In that case the contact and repositories passed to the factory
                // are used only at first creation.
                fragment.viewModel = ViewModelProviders.of(fragment, new UpdatePersonalDetailsViewModel.Factory(contact, fragment.detailsRepository, fragment.citiesRepository, fragment.streetsRepository, fragment.schedulerProvider, fragment.resourceProvider, fragment.analyticsTracker, fragment.phoneValidator, fragment.emailValidator, fragment.errorMapper, fragment.validator)).get(UpdatePersonalDetailsViewModel.class);
                // These fields are assigned after get on every callback, so even a reused view
                // model ends up holding the newest customer info and helpers.
                fragment.viewModel.customerInfo = fragment.customerInfo;
                fragment.viewModel.member = fragment.customerInfo;
                fragment.viewModel.seniorityRepository = fragment.seniorityRepository;
                fragment.viewModel.errorHandler = fragment.errorManager;
                // Pre-filling runs only when there is no saved state. On a restore, the city,
                // street and English-name fields are left as the view model already holds them.
                if (savedInstanceState == null) {
                    // The living city is loaded through loadCity with a handler, while the living
                    // street is selected directly from the stored code and name.
                    fragment.loadCity(fragment.customerInfo.getLivingCityCode(), new FragmentActionHandler(fragment, 1));
                    Street livingStreet = new Street(fragment.customerInfo.getLivingStreetCode(), fragment.customerInfo.getLivingStreetName());
                    fragment.viewModel.livingStreetField.select(livingStreet, livingStreet.getDisplayName());
                    String mailCityCode = fragment.customerInfo.getMailCityCode();
                    // The mail city and street are pre-filled only when the mail city code is
                    // neither "0" nor empty.
                    if (!"0".equals(mailCityCode) && !mailCityCode.isEmpty()) {
                        fragment.loadCity(fragment.customerInfo.getMailCityCode(), new FragmentDialogHandler(fragment, 1));
                        Street mailStreet = new Street(fragment.customerInfo.getMailStreet(), fragment.customerInfo.getMailStreetName());
                        fragment.viewModel.mailStreetField.select(mailStreet, mailStreet.getDisplayName());
                    }
                    UpdatePersonalDetailsViewModel detailsViewModel = fragment.viewModel;
                    String firstNameEnglish1 = fragment.customerInfo.getFirstNameEnglish();
                    detailsViewModel.firstNameEnglishField.value = firstNameEnglish1;
                    UpdatePersonalDetailsViewModel viewModel = fragment.viewModel;
                    String lastNameEnglish1 = fragment.customerInfo.getLastNameEnglish();
                    viewModel.lastNameEnglishField.value = lastNameEnglish1;
                }
                // Header texts are formatted through string resources from the Hebrew first and
                // last names and the id number.
                fragment.fullNameTextView.setText(fragment.getString(R.string.callback_consumer_text_2, fragment.customerInfo.getFirstNameHebrew(), fragment.customerInfo.getLastNameHebrew()));
                fragment.idNumberTextView.setText(fragment.getString(R.string.callback_consumer_text, fragment.customerInfo.getIdNumber()));
                // Each input is tied to its view-model field: text inputs use bindField, and the
                // city and street pickers use bindSelectionField.
                fragment.emailInput.bindField(fragment.viewModel.emailField, fragment);
                fragment.homePhoneInput.bindField(fragment.viewModel.homePhoneField, fragment);
                fragment.otherPhoneInput.bindField(fragment.viewModel.otherPhoneField, fragment);
                fragment.livingCityInput.bindSelectionField(fragment.viewModel.livingCityField, fragment);
                fragment.livingStreetInput.bindSelectionField(fragment.viewModel.livingStreetField, fragment);
                fragment.livingHouseNumInput.bindField(fragment.viewModel.livingHouseNumField, fragment);
                fragment.livingEntranceInput.bindField(fragment.viewModel.livingEntranceField, fragment);
                fragment.livingAppNumInput.bindField(fragment.viewModel.livingAppNumField, fragment);
                fragment.mailCityInput.bindSelectionField(fragment.viewModel.mailCityField, fragment);
                fragment.mailStreetInput.bindSelectionField(fragment.viewModel.mailStreetField, fragment);
                fragment.mailHouseNumInput.bindField(fragment.viewModel.mailHouseNumField, fragment);
                fragment.mailEntranceInput.bindField(fragment.viewModel.mailEntranceField, fragment);
                fragment.mailAppNumInput.bindField(fragment.viewModel.mailAppNumField, fragment);
                fragment.mailPoBoxInput.bindField(fragment.viewModel.mailPoBoxField, fragment);
                fragment.firstNameEnglishInput.bindField(fragment.viewModel.firstNameEnglishField, fragment);
                fragment.lastNameEnglishInput.bindField(fragment.viewModel.lastNameEnglishField, fragment);
                fragment.setImeDone(fragment.emailInput);
                // Typed text reaches the models that the save reads (the phones and English names copy theirs in their own watchers).
                for (SingleLineTextInput plain : new SingleLineTextInput[] {fragment.emailInput, fragment.livingHouseNumInput, fragment.livingEntranceInput, fragment.livingAppNumInput, fragment.mailHouseNumInput, fragment.mailEntranceInput, fragment.mailAppNumInput, fragment.mailPoBoxInput}) {
                    fragment.bindTextChange(plain);
                }
                // Each phone input gets its own PhoneTextWatcher, which holds a reference to that
                // specific input.
                SingleLineTextInput input = fragment.homePhoneInput;
                input.setTextChangeListener(new PhoneTextWatcher(fragment, input));
                SingleLineTextInput otherPhoneInput = fragment.otherPhoneInput;
                otherPhoneInput.setTextChangeListener(new PhoneTextWatcher(fragment, otherPhoneInput));
                // Keyboard order within each address block runs house number to entrance, then
                // entrance to apartment number, and apartment number ends with Done. The PO box
                // and the email input also end with Done.
                fragment.setImeDone(fragment.livingAppNumInput);
                fragment.setNextFocus(fragment.livingEntranceInput, fragment.livingAppNumInput);
                fragment.setNextFocus(fragment.livingHouseNumInput, fragment.livingEntranceInput);
                fragment.setImeDone(fragment.mailAppNumInput);
                fragment.setNextFocus(fragment.mailEntranceInput, fragment.mailAppNumInput);
                fragment.setNextFocus(fragment.mailHouseNumInput, fragment.mailEntranceInput);
                fragment.setImeDone(fragment.mailPoBoxInput);
                fragment.firstNameEnglishInput.setTextChangeListener(new MirrorTextWatcher(fragment));
                fragment.lastNameEnglishInput.setTextChangeListener(new OtherMirrorTextWatcher(fragment));
                SingleLineTextInput emailInput = fragment.emailInput;
                emailInput.setEditTextFocusChangeListenerWithEllipsize(new InputFocusListener(fragment, emailInput));
                fragment.homePhoneInput.setEditTextFocusChangeListener(new FocusChangeListener(fragment, 1));
                fragment.otherPhoneInput.setEditTextFocusChangeListener(new FocusChangeListener(fragment, 1));
                fragment.setInputMessages(fragment.livingHouseNumInput, R.string.building_number_is_required, R.string.building_number_is_required);
                fragment.setInputMessages(fragment.mailHouseNumInput, R.string.building_number_is_required, R.string.building_number_is_required);
                fragment.setInputMessages(fragment.mailPoBoxInput, R.string.callback_consumer_input_messages, R.string.callback_consumer_input_messages);
                fragment.firstNameEnglishInput.setEditTextFocusChangeListener(new FocusChangeListener(fragment, 0));
                fragment.lastNameEnglishInput.setEditTextFocusChangeListener(new app.common.FormFieldFocusListener(fragment, 5));
                // Observers registered with the fragment stay until the fragment is destroyed.
                // Those registered with getViewLifecycleOwner are removed when the view is
                // destroyed, and backPressedEvent is tied to the activity.
                fragment.viewModel.loadingState.observe(fragment, new PersonalDetailsDialogObserver(fragment, 0));
                fragment.viewModel.errorEvent.observe(fragment, new FragmentObserver(fragment, 3));
                fragment.viewModel.successEvent.observe(fragment, new FragmentObserver(fragment, 4));
                fragment.viewModel.saveButtonState.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsDialogObserver(fragment, 5));
                fragment.viewModel.livingCityField.options.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsObserver(fragment, 5));
                fragment.viewModel.livingCityField.selection.observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 5));
                fragment.viewModel.livingStreetField.options.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsDialogObserver(fragment, 6));
                fragment.viewModel.livingStreetField.selection.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsObserver(fragment, 6));
                fragment.viewModel.mailCityField.options.observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 6));
                fragment.viewModel.mailCityField.selection.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsDialogObserver(fragment, 7));
                fragment.viewModel.mailStreetField.options.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsObserver(fragment, 0));
                fragment.viewModel.mailStreetField.selection.observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 0));
                fragment.viewModel.closeEvent.observe(fragment, new PersonalDetailsDialogObserver(fragment, 1));
                fragment.viewModel.dialogEvent.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsObserver(fragment, 1));
                fragment.hostViewModel.backPressedEvent.observe(fragment.requireActivity(), new FragmentObserver(fragment, 1));
                fragment.hostViewModel.saveClickedEvent.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsDialogObserver(fragment, 2));
                fragment.viewModel.insuranceSeniorityApprovalEvent.observe(fragment, new PersonalDetailsObserver(fragment, 2));
                fragment.viewModel.homePhoneValidation.observe(fragment, new FragmentObserver(fragment, 2));
                fragment.viewModel.otherPhoneValidation.observe(fragment, new PersonalDetailsDialogObserver(fragment, 3));
                fragment.hostViewModel.dialogResultEvent.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsObserver(fragment, 3));
                fragment.viewModel.citiesEvent.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsDialogObserver(fragment, 4));
                fragment.viewModel.seniorityFileEvent.observe(fragment, new PersonalDetailsDialogObserver(fragment, 3));
                fragment.viewModel.streetsEvent.observe(fragment.getViewLifecycleOwner(), new PersonalDetailsObserver(fragment, 4));
                return;
            }
            default:
                // Any type outside 0 to 13 lands here. The emitted family list is searched for the
                // first member whose memberId equals the captured id.
                VaccinationsViewModel this$13 = (VaccinationsViewModel) this.first;
                String idNumber4 = (String) this.second;
                List familyMembers = (List) obj;
                Intrinsics.checkNotNullParameter(this$13, "this$0");
                Intrinsics.checkNotNullParameter(idNumber4, "$idNumber");
                Intrinsics.checkNotNullExpressionValue(familyMembers, "it");
                Iterator it5 = familyMembers.iterator();
                while (true) {
                    if (it5.hasNext()) {
                        Object next2 = it5.next();
                        if (Intrinsics.areEqual(((FamilyMemberInfo) next2).memberId, idNumber4)) {
                            value = next2;
                            break;
                        }
                    } else {
                        // No match throws NoSuchElementException, so neither the member nor the
                        // colors request below is set up.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                this$13.familyCustomerInfo = (FamilyMemberInfo) value;
                CompositeDisposable compositeDisposable = this$13.compositeDisposable;
                // Colors are fetched on the io scheduler and delivered on the Android main thread
                // to the vaccinations success and error consumers.
                Single q = this$13.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                VaccinationsSuccessConsumer vaccinationsSuccessConsumer = new VaccinationsSuccessConsumer(this$13, 0);
                VaccinationsErrorConsumer vaccinationsErrorConsumer = new VaccinationsErrorConsumer(this$13, 0);
                ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(vaccinationsSuccessConsumer, vaccinationsErrorConsumer);
                q.subscribe(actionObserver);
                // The observer is added to the composite, so disposing or clearing the composite
                // also cancels this request along with the view model's other subscriptions.
                compositeDisposable.add(actionObserver);
                return;
        }
    }

    /**
     * Parameters come in the order first, second, then type, unlike the field order. The casts in
     * the chosen branch decide what first and second must be.
     */
    public CallbackConsumer(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
