/*
 * Holds the state and helpers for the customer details screen: repositories, resource lookup,
 * avatar resolver, display flags and the last loaded CustomerInfo, which CustomerDetailsTask reads
 * and writes while producing a CustomerDetailsModel. The Factory passes its dependencies straight
 * to the constructor so a ViewModelProvider can build instances. createDetailsModel derives row
 * visibility from which values are null or empty. formatPhone and formatHebrewName format single
 * values, and formatHebrewName needs customerInfo to be loaded first.
 */
package app.customerdetails;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.address.AddressDataSource;
import app.common2.ResourceHelper;
import app.ui.base.BaseViewModel;

import profile.mapper.ProfileMapper;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import customerdetailsmodel.CustomerDetailsModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUserCustomerInfo;

import livedata.SingleLiveEvent2;
import io.reactivex.disposables.CompositeDisposable;

public final class CustomerDetailsViewModel extends BaseViewModel {

    /**
     * create builds a CustomerDetailsViewModel whatever class is requested, and the cast to T is
     * unchecked.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final ProfileMapper avatarResolver;
        public final ResourceHelper resourceHelper;
        public final AddressDataSource addressDataSource;
        public final GetAuthenticatedUserCustomerInfo getAuthenticatedUserCustomerInfo;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;

        public Factory(AddressDataSource addressDataSource, ResourceHelper resourceHelper, GetAuthenticatedUserCustomerInfo getAuthenticatedUserCustomerInfo, ErrorManager errorManager, ErrorMapper errorMapper, ProfileMapper avatarResolver) {
            this.addressDataSource = addressDataSource;
            this.resourceHelper = resourceHelper;
            this.getAuthenticatedUserCustomerInfo = getAuthenticatedUserCustomerInfo;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
            this.avatarResolver = avatarResolver;
        }


        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            return (T) new CustomerDetailsViewModel(this.addressDataSource, this.resourceHelper, this.getAuthenticatedUserCustomerInfo, this.errorManager, this.errorMapper, this.avatarResolver);
        }
    }

    public final MutableLiveData<CustomerDetailsModel> resultLiveData = new MutableLiveData<>();

    public final SingleLiveEvent2<Void> reloadEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Void> dismissEvent = new SingleLiveEvent2<>();

    public final ResourceHelper resources;

    public final GetAuthenticatedUserCustomerInfo customerRepository;

    public final AddressDataSource cityRepository;


    /**
     * Set by the caller before a task runs; together with useHebrewName it selects one of four
     * layouts in CustomerDetailsTask.
     */
    public boolean showAvatar;

    public boolean useHebrewName;

    /**
     * Null until CustomerDetailsTask stores the refreshed record; formatHebrewName dereferences
     * it.
     */
    public CustomerInfo customerInfo;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final ProfileMapper avatarResolver;


    public CustomerDetailsViewModel(AddressDataSource addressDataSource, ResourceHelper resourceHelper, GetAuthenticatedUserCustomerInfo getAuthenticatedUserCustomerInfo, ErrorManager errorManager, ErrorMapper errorMapper, ProfileMapper avatarResolver) {
        // errorManager and errorMapper go only to BaseViewModel; this class keeps no reference to
        // them.
        super(errorManager, errorMapper);
        this.resources = resourceHelper;
        this.cityRepository = addressDataSource;
        this.customerRepository = getAuthenticatedUserCustomerInfo;
        this.avatarResolver = avatarResolver;
    }

    /**
     * The age parameter receives the avatar resource from CustomerDetailsTask. Flags in order:
     * English name when non-null, always true, email when non-null, home and other phone when
     * non-empty, mail address and PO box when non-null, always true. The phones must not be null
     * because isEmpty is called on them.
     */
    public final CustomerDetailsModel createDetailsModel(int avatarImageDrawableId, String header, String title, String englishName, int age, String livingAddress,
                                                         String mailAddress, String mailPOBox, String email, String homePhone, String otherPhone) {
        return new CustomerDetailsModel(avatarImageDrawableId, header, title,
                englishName, age, livingAddress, mailAddress,
                mailPOBox, email, homePhone, otherPhone,
                englishName != null, true, email != null,
                !homePhone.isEmpty(), !otherPhone.isEmpty(),
                mailAddress != null, mailPOBox != null, true);
    }

    /**
     * Null, empty or "0" parts blank the whole number, and a missing leading zero is added to the
     * prefix. ("3", "1234567") gives "03-1234567"; ("03", "0") gives "".
     */
    public final String formatPhone(String prefix, String value) {
        if (TextUtils.isEmpty(prefix) || prefix.equals("0")) prefix = "";
        if (TextUtils.isEmpty(value) || value.equals("0")) value = "";
        if (prefix.isEmpty() || value.isEmpty()) return "";
        if (!prefix.startsWith("0")) prefix = "0" + prefix;
        return prefix + "-" + value;
    }

    /**
     * Fills the format string with the Hebrew first name; throws NullPointerException if
     * customerInfo has not been loaded yet.
     */
    public final String formatHebrewName() {
        return String.format(resources.getString(R.string.member_details_hebrew_name_title),
                this.customerInfo.getFirstNameHebrew());
    }
}
