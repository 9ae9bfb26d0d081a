/*
 * Backs a screen for editing a member's contact details: email, home and mobile phone, first and
 * last name, a residence address, and a mailing address that is either a street address or a post
 * box. The constructor seeds the form fields from the MemberContact it receives. It also decides
 * from the two addresses whether the mailing address differs, and publishes that and the post box
 * choice through LiveData. buildMemberContact reads the fields back into a new MemberContact, and
 * isPhoneChanged compares that result against the original. The nested Factory lets
 * ViewModelProvider build the class with its ten dependencies.
 */
package app.alsaza.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import address.City;
import address.Street;
import app.address.AddressDataSource;
import app.updatedetails.UpdateDetailsRemoteDataSource;
import app.common2.ResourceHelper;
import app.ui.NameValidator;
import app.ui.base.BaseViewModel;
import ui.input.AutoCompleteViewModel;
import app.validation3.EmailValidator;
import app.validation3.IsraeliPhonePrefixValidator;
import app.validation3.NonBlankValidator;
import app.validation3.ValidatorChain;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.GetAuthenticatedUser;
import filters.FilterMapInitializerFactory;
import io.reactivex.disposables.CompositeDisposable;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import member.data.FlagPair;
import member.data.InsuranceSeniorityApprovalEntity;
import member.data.MemberAddress;
import member.data.MemberContact;
import member.data.MemberProfileImageData;
import member.data.PersonalDetailsAction;
import profile.mapper.ProfileMapper;
import textinput.SingleLineUiModel;
import validation.Validator;
import validation.errors.ValidationErrorMapper;

import java.io.File;
import java.util.Objects;

public class PersonalDetailsViewModel extends BaseViewModel {
    public CustomerInfo customerInfo;
    public MemberProfileImageData profileImageData;
    public boolean mailingAddressDiffers;
    public int firstIndex;
    public int secondIndex;
    public final SingleLiveEvent<PersonalDetailsAction> actionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> postBoxSelected = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> mailingAddressDiffersLiveData = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> hasProfileImage = new SingleLiveEvent<>();
    public final MutableLiveData<MemberProfileImageData> profileImage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>();

    /** Shows or hides the progress indicator, through showProgress. */
    public final void setLoading(boolean loading) {
        showProgress.setValue(loading);
    }
    public final MutableLiveData<String> statusText = new MutableLiveData<>();
    /** Set for a member under 18, whose details are shown with contactState's message. */
    public final MutableLiveData<Boolean> hasChangesState = new MutableLiveData<>();
    public final MutableLiveData<String> contactState = new MutableLiveData<>();
    public final SingleLiveEvent<InsuranceSeniorityApprovalEntity> insuranceSeniorityApprovalEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    /**
     * Posted by PatientInfoConsumer after a save: (member is under 18, return code is 0).
     */
    public final SingleLiveEvent<FlagPair> saveResult = new SingleLiveEvent<>();
    public UpdateDetailsRemoteDataSource remoteDataSource;
    public final SingleLiveEvent<File> fileEvent = new SingleLiveEvent<>();
    /**
     * Disposed in onCleared. Once a CompositeDisposable is disposed, RxJava disposes anything
     * added to it right away, so no subscription should be added after clearing.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The contact passed in at construction. It seeds the fields and stays the baseline that
     * isPhoneChanged compares against, since buildMemberContact creates a new object instead of
     * changing this one.
     */
    public final MemberContact memberContact;
    public final AddressDataSource addressDataSource;
    public final ResourceHelper resourceHelper;
    public FilterMapInitializerFactory session;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final ProfileMapper profileMapper;
    public final Validator validator;
    public final ValidationErrorMapper validationErrorMapper;
    public final SingleLineUiModel emailField;
    public final SingleLineUiModel homePhoneField;
    public final SingleLineUiModel mobilePhoneField;
    public final SingleLineUiModel firstNameField;
    public final SingleLineUiModel lastNameField;
    public final AutoCompleteViewModel<City> residenceCityField;
    public final AutoCompleteViewModel<Street> residenceStreetField;
    public final SingleLineUiModel residenceBuildingNumberField;
    public final SingleLineUiModel residenceEntranceField;
    public final SingleLineUiModel residenceApartmentNumberField;
    public boolean hasMailingAddress;
    /**
     * How many streets the last residence street search returned; 0 lets any non-blank residence
     * street pass. retryCount does the same for the mailing street.
     */
    public int pendingCount;
    public int retryCount;
    public final AutoCompleteViewModel<City> mailingCityField;
    public final AutoCompleteViewModel<Street> mailingStreetField;
    public final SingleLineUiModel mailingBuildingNumberField;
    public final SingleLineUiModel mailingEntranceField;
    public final SingleLineUiModel mailingApartmentNumberField;
    public final SingleLineUiModel mailingPostBoxField;

    /**
     * Stores the dependencies, then builds every field. Residence and mailing values are read
     * through null checks, so a contact with either address missing still yields fields with null
     * initial values. It posts to LiveData with setValue, which Android allows only on the main
     * thread, so the view model must be created there.
     */
    public PersonalDetailsViewModel(MemberContact memberContact, AddressDataSource addressDataSource, ResourceHelper resourceHelper, ErrorManager errorManager, ErrorMapper errorMapper, FilterMapInitializerFactory filterMapInitializerFactory, GetAuthenticatedUser getAuthenticatedUser, ProfileMapper profileMapper, Validator validator, ValidationErrorMapper validationErrorMapper) {
        super(errorManager, errorMapper);
        this.memberContact = memberContact;
        this.addressDataSource = addressDataSource;
        this.resourceHelper = resourceHelper;
        this.session = filterMapInitializerFactory;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.profileMapper = profileMapper;
        this.validator = validator;
        this.validationErrorMapper = validationErrorMapper;
        MemberAddress residenceAddress = memberContact.getResidenceAddress();
        MemberAddress mailingAddress = memberContact.getMailingAddress();
        String buildingNumberValue = residenceAddress == null ? null : residenceAddress.getBuildingNumber();
        String entranceValue = residenceAddress == null ? null : residenceAddress.getEntrance();
        String apartmentNumberValue = residenceAddress == null ? null : residenceAddress.getApartmentNumber();
        String email = memberContact.getEmail();
        // Each text field pairs its starting text with the validator that checks it. The entrance
        // and apartment fields below get a null validator and so carry no rule of their own.
        this.emailField = new SingleLineUiModel(email, new EmailValidator());
        String homePhone = memberContact.getHomePhone();
        this.homePhoneField = new SingleLineUiModel(homePhone, new IsraeliPhonePrefixValidator());
        this.mobilePhoneField = new SingleLineUiModel(memberContact.getMobilePhone(), new IsraeliPhonePrefixValidator());
        NameValidator nameValidator = new NameValidator();
        // The name fields start as empty strings rather than values from memberContact, yet
        // buildMemberContact copies their current text into the new contact.
        this.firstNameField = new SingleLineUiModel("", nameValidator);
        this.lastNameField = new SingleLineUiModel("", new NameValidator());
        // Residence city rules are added in order: first non-blank with the required message, then
        // ActivityRuleOne, given this view model and 0, with the invalid message. Both messages
        // are resolved from resources once, here.
        ValidatorChain validatorChain = new ValidatorChain();
        validatorChain.addRule(resourceHelper.getString(R.string.address_city_required), new NonBlankValidator());
        validatorChain.addRule(resourceHelper.getString(R.string.address_city_invalid), new ActivityRuleOne(this, 0));
        // Auto-complete fields receive only their validator chain, so city and street start with
        // no selection taken from memberContact. setMailingCity is the setter shown for making a
        // selection.
        this.residenceCityField = new AutoCompleteViewModel<>(validatorChain);
        ValidatorChain validatorChain2 = new ValidatorChain();
        validatorChain2.addRule(resourceHelper.getString(R.string.address_street_required), new NonBlankValidator());
        validatorChain2.addRule(resourceHelper.getString(R.string.address_street_invalid), new ActivityRuleTwo(this));
        this.residenceStreetField = new AutoCompleteViewModel<>(validatorChain2);
        // Besides city and street, building number is the only residence field given a non-blank
        // rule. Its text comes from the residence address when there is one.
        this.residenceBuildingNumberField = new SingleLineUiModel(buildingNumberValue, new NonBlankValidator());
        this.residenceEntranceField = new SingleLineUiModel(entranceValue, null);
        this.residenceApartmentNumberField = new SingleLineUiModel(apartmentNumberValue, null);
        // A mailing address without a settlement is treated as no mailing address at all.
        boolean hasMailingAddress = (mailingAddress == null || mailingAddress.getSettlement() == null) ? false : true;
        this.hasMailingAddress = hasMailingAddress;
        // Set once up front so that, when there is no mailing address, both the flag and its
        // LiveData hold false. The block below overwrites the value otherwise.
        setMailingAddressDiffers(hasMailingAddress);
        // Example: mailing and residence share settlement id, street, building and apartment but
        // differ in entrance or post box. Those two are not compared, so differs becomes false. A
        // missing residence address makes it true.
        if (hasMailingAddress) {
            // The mailing address counts as different unless city, street, building and apartment all match the residence address
            setMailingAddressDiffers(residenceAddress == null || !((mailingAddress.getSettlement() == residenceAddress.getSettlement()
                    || mailingAddress.getSettlement() != null && residenceAddress.getSettlement() != null
                    && mailingAddress.getSettlement().getId() == residenceAddress.getSettlement().getId())
                    && Objects.equals(mailingAddress.getStreet(), residenceAddress.getStreet())
                    && Objects.equals(mailingAddress.getBuildingNumber(), residenceAddress.getBuildingNumber())
                    && Objects.equals(mailingAddress.getApartmentNumber(), residenceAddress.getApartmentNumber())));
            // Only posted when a mailing address exists. Any non-null post box number, even an
            // empty string, counts as selected.
            this.postBoxSelected.setValue(Boolean.valueOf(mailingAddress.getPostBoxNumber() != null));
        }
        // Mailing field values are taken whenever the mailing object exists, including one without
        // a settlement, even though hasMailingAddress is then false.
        String buildingNumberValue2 = mailingAddress == null ? null : mailingAddress.getBuildingNumber();
        String entranceValue2 = mailingAddress == null ? null : mailingAddress.getEntrance();
        String apartmentNumberValue2 = mailingAddress == null ? null : mailingAddress.getApartmentNumber();
        String postBoxNumberValue = mailingAddress == null ? null : mailingAddress.getPostBoxNumber();
        ValidatorChain validatorChain3 = new ValidatorChain();
        validatorChain3.addRule(resourceHelper.getString(R.string.address_city_required), new NonBlankValidator());
        validatorChain3.addRule(resourceHelper.getString(R.string.address_city_invalid), new ActivityRuleThree(this));
        this.mailingCityField = new AutoCompleteViewModel<>(validatorChain3);
        ValidatorChain validatorChain4 = new ValidatorChain();
        validatorChain4.addRule(resourceHelper.getString(R.string.address_street_required), new NonBlankValidator());
        // This is the same rule class used for the residence city, here built with 1 instead of 0
        // and attached to the mailing street.
        validatorChain4.addRule(resourceHelper.getString(R.string.address_street_invalid), new ActivityRuleOne(this, 1));
        this.mailingStreetField = new AutoCompleteViewModel<>(validatorChain4);
        this.mailingBuildingNumberField = new SingleLineUiModel(buildingNumberValue2, new NonBlankValidator());
        this.mailingEntranceField = new SingleLineUiModel(entranceValue2, null);
        this.mailingApartmentNumberField = new SingleLineUiModel(apartmentNumberValue2, null);
        NonBlankValidator nonBlankValidator3 = new NonBlankValidator();
        // The post box must be non-blank when checked. buildMemberContact treats any non-empty
        // post box as a post box address.
        this.mailingPostBoxField = new SingleLineUiModel(postBoxNumberValue, nonBlankValidator3);
    }

    @Override
    public final void onCleared() {
        // Base cleanup runs first; then every subscription held in disposables is disposed.
        super.onCleared();
        this.disposables.dispose();
    }

    /**
     * Reads the current field values into a new MemberContact. The residence address is always
     * built. The mailing address takes one of three shapes: a placeholder, a post-box-only
     * address, or a street address.
     */
    public final MemberContact buildMemberContact() {
        String email = this.emailField.text;
        String homePhone = this.homePhoneField.text;
        String mobilePhone = this.mobilePhoneField.text;
        City residenceCity = this.residenceCityField.getSelectedItem();
        Street residenceStreet = this.residenceStreetField.getSelectedItem();
        String streetId;
        String streetName;
        // A selected street supplies both name and id. Otherwise the typed text from the field's
        // LiveData is used with an empty id.
        if (residenceStreet != null) {
            streetName = residenceStreet.getName();
            streetId = residenceStreet.getId();
        } else {
            streetName = this.residenceStreetField.text.getValue();
            streetId = "";
        }
        // The residence address passes null as its last argument, where mailing addresses pass a
        // post box value.
        MemberAddress residenceAddress = new MemberAddress(residenceCity, streetName, streetId, this.residenceBuildingNumberField.text, this.residenceEntranceField.text, this.residenceApartmentNumberField.text, null);
        City mailingCity = this.mailingCityField.getSelectedItem();
        MemberAddress mailingAddress;
        // A null city, or one with an empty name, selects the placeholder: a city with ids 0 and
        // name "0", empty street parts and post box "0".
        if ((mailingCity != null ? mailingCity.getName() : "").isEmpty()) {
            // No mailing city chosen: a placeholder address is sent instead
            mailingAddress = new MemberAddress(new City(0L, 0L, "0"), "", "", "", "", "", "0");
        } else {
            String postBoxNumber = this.mailingPostBoxField.text;
            // A non-empty post box wins over the street fields. City X with post box 12 gives an
            // empty street, id, building, entrance and apartment, whatever those fields hold.
            if (postBoxNumber.isEmpty()) {
                Street mailingStreet = this.mailingStreetField.getSelectedItem();
                String mailingStreetName;
                String mailingStreetId;
                if (mailingStreet != null) {
                    mailingStreetName = mailingStreet.getName();
                    mailingStreetId = mailingStreet.getId();
                } else {
                    mailingStreetName = this.mailingStreetField.text.getValue();
                    mailingStreetId = "";
                }
                String buildingNumber = this.mailingBuildingNumberField.text;
                String entrance = this.mailingEntranceField.text;
                String apartmentNumber = this.mailingApartmentNumberField.text;
                // A street mailing address sends an empty post box, unlike the placeholder's "0".
                mailingAddress = new MemberAddress(mailingCity, mailingStreetName, mailingStreetId, buildingNumber, entrance, apartmentNumber, "");
            } else {
                mailingAddress = new MemberAddress(mailingCity, "", "", "", "", "", postBoxNumber);
            }
        }
        String firstName = this.firstNameField.text;
        String lastName = this.lastNameField.text;
        return new MemberContact(email, homePhone, mobilePhone, firstName, lastName, residenceAddress, mailingAddress);
    }

    // True when the home or mobile phone differs from the original contact, dashes ignored
    public final boolean isPhoneChanged() {
        // Rebuilds the whole contact only to read its two phone values.
        MemberContact contact = buildMemberContact();
        String homePhone = contact.getHomePhone();
        String newHomePhone = homePhone == null ? "" : homePhone;
        String oldHomePhone = this.memberContact.getHomePhone() == null ? "" : this.memberContact.getHomePhone();
        // Nulls become empty strings and dashes are removed before comparing. Original 050-1234567
        // against typed 0501234567 is unchanged, so the mobile phone is checked next. A change in
        // either phone returns true; the home phone is checked first.
        if (!isChanged(oldHomePhone.replaceAll("-", ""), newHomePhone.replaceAll("-", ""))) {
            String mobilePhone = contact.getMobilePhone();
            String newMobilePhone = mobilePhone == null ? "" : mobilePhone;
            String oldMobilePhone = this.memberContact.getMobilePhone() == null ? "" : this.memberContact.getMobilePhone();
            if (!isChanged(oldMobilePhone.replaceAll("-", ""), newMobilePhone.replaceAll("-", ""))) {
                return false;
            }
        }
        return true;
    }

    public final void updateHasProfileImage() {
        // profileImageData must be assigned before this is called, or the field access throws a
        // NullPointerException. hasProfileImage is true exactly when its uri is non-null.
        if (this.profileImageData.uri != null) {
            this.hasProfileImage.setValue(Boolean.TRUE);
        } else {
            this.hasProfileImage.setValue(Boolean.FALSE);
        }
    }

    public final void setMailingAddressDiffers(boolean mailingAddressDiffers) {
        // The field and the LiveData are updated together, so code reading either sees the same
        // value.
        this.mailingAddressDiffers = mailingAddressDiffers;
        this.mailingAddressDiffersLiveData.setValue(Boolean.valueOf(mailingAddressDiffers));
    }

    // Null and empty count as the same value
    public final boolean isChanged(String original, String current) {
        // There is no trimming or dash removal here: "050" against "050 " counts as changed, while
        // null against "" does not.
        return !(original == null ? "" : original).equals(current == null ? "" : current);
    }

    public final void setMailingCity(City city) {
        // A null city clears the selection with empty display text; otherwise the city's name is
        // shown.
        this.mailingCityField.setSelection(city, city != null ? city.getName() : "");
    }

    /**
     * Holds the ten constructor arguments and passes them on in the same order. create ignores
     * modelClass and always returns a new PersonalDetailsViewModel through an unchecked cast, so
     * this factory serves only that class.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final MemberContact memberContact;
        public final AddressDataSource addressDataSource;
        public final ResourceHelper resourceHelper;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;
        public final FilterMapInitializerFactory session;
        public final GetAuthenticatedUser getAuthenticatedUser;
        public final ProfileMapper profileMapper;
        public final Validator validator;
        public final ValidationErrorMapper validationErrorMapper;

        public Factory(MemberContact memberContact, AddressDataSource addressDataSource, ResourceHelper resourceHelper, ErrorManager errorManager, ErrorMapper errorMapper, FilterMapInitializerFactory session, GetAuthenticatedUser getAuthenticatedUser, ProfileMapper profileMapper, Validator validator, ValidationErrorMapper validationErrorMapper) {
            this.memberContact = memberContact;
            this.addressDataSource = addressDataSource;
            this.resourceHelper = resourceHelper;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
            this.session = session;
            this.getAuthenticatedUser = getAuthenticatedUser;
            this.profileMapper = profileMapper;
            this.validator = validator;
            this.validationErrorMapper = validationErrorMapper;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new PersonalDetailsViewModel(memberContact, addressDataSource, resourceHelper, errorManager, errorMapper, session, getAuthenticatedUser, profileMapper, validator, validationErrorMapper);
        }
    }
}
