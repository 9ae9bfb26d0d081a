package personaldetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import java.util.List;

import address.City;
import address.Street;
import app.address.AddressDataSource;
import app.alsaza.viewmodel.PersonalDetailsViewModel;
import app.common2.ResourceHelper;
import app.landevex.BiLogger;
import app.updatedetails.UpdateDetailsRemoteDataSource;
import app.validation3.EmailValidator;
import errormapping.ErrorMapper;
import io.reactivex.Scheduler;
import member.data.MemberContact;
import phone.validation.PhoneNumberValidator;
import profile.mapper.ProfileMapper;
import textinput.SingleLineUiModel;
import ui.input.AutoCompleteViewModel;

/**
 * The personal-details form under the names the screen's setup binds (living and mail address
 * groups, English names). Each field is the same model the form already keeps, so the save reads
 * what the bound inputs hold.
 */
public final class UpdatePersonalDetailsViewModel extends PersonalDetailsViewModel {
    public final AddressDataSource streetsRepository;
    public final Scheduler schedulerProvider;
    public final BiLogger analyticsTracker;
    public final PhoneNumberValidator phoneValidator;
    public final EmailValidator emailValidator;
    public final AutoCompleteViewModel<City> livingCityField = residenceCityField;
    public final AutoCompleteViewModel<Street> livingStreetField = residenceStreetField;
    public final AutoCompleteViewModel<City> mailCityField = mailingCityField;
    public final AutoCompleteViewModel<Street> mailStreetField = mailingStreetField;
    public final SingleLineUiModel otherPhoneField = mobilePhoneField;
    public final SingleLineUiModel livingHouseNumField = residenceBuildingNumberField;
    public final SingleLineUiModel livingEntranceField = residenceEntranceField;
    public final SingleLineUiModel livingAppNumField = residenceApartmentNumberField;
    public final SingleLineUiModel mailHouseNumField = mailingBuildingNumberField;
    public final SingleLineUiModel mailEntranceField = mailingEntranceField;
    public final SingleLineUiModel mailAppNumField = mailingApartmentNumberField;
    public final SingleLineUiModel mailPoBoxField = mailingPostBoxField;
    public final NameField firstNameEnglishField = new NameField(firstNameField);
    public final NameField lastNameEnglishField = new NameField(lastNameField);
    /** The save's result, which the screen's observer (PersonalDetailsDialogObserver 0) takes to open the summary. */
    public final SingleLiveEvent<member.data.FlagPair> loadingState = saveResult;
    public final SingleLiveEvent<Boolean> closeEvent = hasProfileImage;
    public final SingleLiveEvent<Boolean> successEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> saveButtonState = new MutableLiveData<>();
    /** FALSE lets a close leave at once; anything else asks with the exit dialog first. */
    public final MutableLiveData<Boolean> showExitDialog = new MutableLiveData<>();
    public final SingleLiveEvent<Integer> dialogEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> emailValidation = new MutableLiveData<>();
    public final MutableLiveData<Boolean> homePhoneValidation = new MutableLiveData<>();
    public final MutableLiveData<Boolean> otherPhoneValidation = new MutableLiveData<>();
    public final SingleLiveEvent<List<City>> citiesEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<Street>> streetsEvent = new SingleLiveEvent<>();
    /** The view model's subscriptions (the seniority certificate request among them). */
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
    /** Fetches the seniority certificate; set by whoever builds the screen. */
    public seniority.SeniorityRepository seniorityRepository;
    /** The member whose details are edited, once loaded. */
    public com.renletix.obnetec.api.model.user.CustomerInfo member;
    /** The seniority certificate file, ready to open. */
    public final SingleLiveEvent<java.io.File> seniorityFileEvent = new SingleLiveEvent<>();

    /** The seniority certificate could not be had: a dismiss-only error. */
    public final void onSeniorityFileError(Throwable throwable) {
        handleError(throwable, app.errordialog.ErrorDialogAction.DISMISS_ONLY);
    }

    public UpdatePersonalDetailsViewModel(MemberContact contact, UpdateDetailsRemoteDataSource detailsRepository, AddressDataSource citiesRepository, AddressDataSource streetsRepository, Scheduler schedulerProvider, ResourceHelper resourceProvider, BiLogger analyticsTracker, PhoneNumberValidator phoneValidator, EmailValidator emailValidator, ErrorMapper errorMapper, validation.Validator validator) {
        super(contact, citiesRepository, resourceProvider, null, errorMapper, null, null, new ProfileMapper(), validator, null);
        this.remoteDataSource = detailsRepository;
        this.streetsRepository = streetsRepository;
        this.schedulerProvider = schedulerProvider;
        this.analyticsTracker = analyticsTracker;
        this.phoneValidator = phoneValidator;
        this.emailValidator = emailValidator;
    }

    /** The screen's analytics; its city tracker keeps the city the member picked last. */
    public final Args args = new Args();

    public static final class Args {
        public final Analytics analytics = new Analytics();

        public final Analytics getAnalytics() {
            return analytics;
        }
    }

    public static final class Analytics {
        public final CityTracker cityTracker = new CityTracker();

        public final CityTracker getCityTracker() {
            return cityTracker;
        }
    }

    /** Stands in for the analytics service, which is not rebuilt: it only keeps the name. */
    public static final class CityTracker {
        public String lastCity;

        public final void trackCity(String cityName) {
            lastCity = cityName;
        }
    }

    /**
     * An English name: value is what the screen seeds from the customer, model the text input
     * bound to it.
     */
    public static final class NameField {
        public final SingleLineUiModel model;
        public String value;

        public NameField(SingleLineUiModel model) {
            this.model = model;
            this.value = model.text;
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final MemberContact contact;
        public final UpdateDetailsRemoteDataSource detailsRepository;
        public final AddressDataSource citiesRepository;
        public final AddressDataSource streetsRepository;
        public final Scheduler schedulerProvider;
        public final ResourceHelper resourceProvider;
        public final BiLogger analyticsTracker;
        public final PhoneNumberValidator phoneValidator;
        public final EmailValidator emailValidator;
        public final ErrorMapper errorMapper;
        public final validation.Validator validator;

        public Factory(MemberContact contact, UpdateDetailsRemoteDataSource detailsRepository, AddressDataSource citiesRepository, AddressDataSource streetsRepository, Scheduler schedulerProvider, ResourceHelper resourceProvider, BiLogger analyticsTracker, PhoneNumberValidator phoneValidator, EmailValidator emailValidator, ErrorMapper errorMapper, validation.Validator validator) {
            this.contact = contact;
            this.detailsRepository = detailsRepository;
            this.citiesRepository = citiesRepository;
            this.streetsRepository = streetsRepository;
            this.schedulerProvider = schedulerProvider;
            this.resourceProvider = resourceProvider;
            this.analyticsTracker = analyticsTracker;
            this.phoneValidator = phoneValidator;
            this.emailValidator = emailValidator;
            this.errorMapper = errorMapper;
            this.validator = validator;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new UpdatePersonalDetailsViewModel(contact, detailsRepository, citiesRepository, streetsRepository, schedulerProvider, resourceProvider, analyticsTracker, phoneValidator, emailValidator, errorMapper, validator);
        }
    }
}
