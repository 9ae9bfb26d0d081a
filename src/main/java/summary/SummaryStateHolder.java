/*
 * Turns an ExpandableServiceProviderDetails into a display entry and publishes it through state.
 * update also keeps the navigator and a compact ServiceProviderDetails taken from the same input.
 * toState fills missing address parts with "", copies the other fields by reference and groups the
 * contact numbers by their description. The loading flag starts false, and isLoading treats a
 * missing value as false too.
 */
package summary;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.model2.ProviderCard;

import serviceprovider.ExpandableServiceProviderDetails;
import serviceprovider.ExpandableServiceProviderDetailsEntry;
import serviceprovider.ServiceProviderDetailsTitle;
import serviceprovider.ServiceProviderDetailsTitleEntry;
import serviceprovider.ContactNumber;

import navigation.AppNavigator;
import serviceprovider.model.ServiceProviderDetails;
import serviceprovider.ProfessionArea;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class SummaryStateHolder {

    /**
     * Set only by update, so it holds the entry for the latest details, or nothing before the
     * first call.
     */
    public MutableLiveData<ExpandableServiceProviderDetailsEntry> state;

    public MutableLiveData<Boolean> loading;

    public AppNavigator navigator;

    public Callback callback;

    /** The provider facts of the details last passed to update(); null before that. */
    public ServiceProviderDetails data;

    public interface Callback {
        void onResult(boolean result);
    }

    public SummaryStateHolder() {
        this.state = new MutableLiveData<>();
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
        this.loading = loadingData;
        // Given an explicit false so observers receive a value from the start.
        loadingData.setValue(Boolean.FALSE);
    }

    /**
     * Builds a new entry on each call without touching state or data. Null address parts become
     * "", but a null title object, provider type, lat, lng or contact list makes it throw.
     */
    public final ExpandableServiceProviderDetailsEntry toState(ExpandableServiceProviderDetails expandableServiceProviderDetails) {
        List<String> numbers;
        ExpandableServiceProviderDetailsEntry expandableServiceProviderDetailsEntry = new ExpandableServiceProviderDetailsEntry();
        ServiceProviderDetailsTitle serviceProviderTitle = expandableServiceProviderDetails.getServiceProviderTitle();
        ServiceProviderDetailsTitleEntry serviceProviderDetailsTitleEntry = new ServiceProviderDetailsTitleEntry();
        serviceProviderDetailsTitleEntry.setTitle(serviceProviderTitle.getTitle2());
        serviceProviderDetailsTitleEntry.setSubtitle(serviceProviderTitle.getSubTitle2());
        // Assigned directly with no null check, unlike the provider type below.
        serviceProviderDetailsTitleEntry.subtitleExpanded = serviceProviderTitle.getSubTitleExpandedAlias();
        ProviderCard.ProviderType provider_type = serviceProviderTitle.getProviderType2();
        // A null provider type throws here and aborts the whole mapping.
        Intrinsics.checkNotNullParameter(provider_type, "<set-?>");
        serviceProviderDetailsTitleEntry.providerType = provider_type;
        expandableServiceProviderDetailsEntry.serviceProviderTitleEntry = serviceProviderDetailsTitleEntry;
        // Copied as is, so it may be null.
        expandableServiceProviderDetailsEntry.sectionSpecializationText = expandableServiceProviderDetails.getSpecializationsConcatenated();
        String addressText = "";
        // A null concatenated address becomes "".
        if (expandableServiceProviderDetails.getAddressConcatenatedAlias() != null) {
            addressText = expandableServiceProviderDetails.getAddressConcatenatedAlias();
        }
        Intrinsics.checkNotNullParameter(addressText, "<set-?>");
        expandableServiceProviderDetailsEntry.sectionAddressText = addressText;
        String streetName = expandableServiceProviderDetails.getStreetName();
        String fallbackText = "";
        // A null street name becomes "". The same check applies to the house number and city just
        // below.
        String streetName2 = streetName == null ? fallbackText : expandableServiceProviderDetails.getStreetName();
        Intrinsics.checkNotNullParameter(streetName2, "<set-?>");
        expandableServiceProviderDetailsEntry.streetName = streetName2;
        String houseNumber2 = expandableServiceProviderDetails.getHouseNumber() == null ? fallbackText : expandableServiceProviderDetails.getHouseNumber();
        Intrinsics.checkNotNullParameter(houseNumber2, "<set-?>");
        expandableServiceProviderDetailsEntry.houseNumber = houseNumber2;
        String city2 = expandableServiceProviderDetails.getCity() == null ? fallbackText : expandableServiceProviderDetails.getCity();
        Intrinsics.checkNotNullParameter(city2, "<set-?>");
        expandableServiceProviderDetailsEntry.city = city2;
        // lat and lng have no fallback; a null value fails its check.
        String lat = expandableServiceProviderDetails.getLat();
        Intrinsics.checkNotNullParameter(lat, "<set-?>");
        expandableServiceProviderDetailsEntry.lat = lat;
        String lng = expandableServiceProviderDetails.getLng();
        Intrinsics.checkNotNullParameter(lng, "<set-?>");
        expandableServiceProviderDetailsEntry.lng = lng;
        String city3 = city2;
        Intrinsics.checkNotNullParameter(city3, "<set-?>");
        expandableServiceProviderDetailsEntry.city = city3;
        String streetName3 = streetName2;
        Intrinsics.checkNotNullParameter(streetName3, "<set-?>");
        expandableServiceProviderDetailsEntry.streetName = streetName3;
        // fallbackText is still "" here, so the house number is stored when present and ""
        // otherwise.
        if (expandableServiceProviderDetails.getHouseNumber() != null) {
            fallbackText = expandableServiceProviderDetails.getHouseNumber();
        }
        Intrinsics.checkNotNullParameter(fallbackText, "<set-?>");
        expandableServiceProviderDetailsEntry.houseNumber = fallbackText;
        // LinkedHashMap keeps the descriptions in the order they first appear.
        LinkedHashMap<String, List<String>> numbersByDescription = new LinkedHashMap<>();
        List<ContactNumber> contactNumbersList = expandableServiceProviderDetails.getContactNumbersList();
        // A null contact list throws NullPointerException here.
        Objects.requireNonNull(contactNumbersList);
        Iterator<ContactNumber> iterator = contactNumbersList.iterator();
        while (iterator.hasNext()) {
            ContactNumber contactNumber = iterator.next();
            ArrayList<String> arrayList = new ArrayList<>();
            // Groups numbers by description. For Office 1, Mobile 2, Office 3 the result is
            // {Office=[1, 3], Mobile=[2]}. Duplicate numbers are kept, and a null description is
            // allowed as a key.
            if (numbersByDescription.containsKey(contactNumber.getDescriptionAlias())) {
                // For a description already seen, the number is appended to the list stored for
                // it, and that same list is put back.
                numbers = numbersByDescription.get(contactNumber.getDescriptionAlias());
                if (numbers != null) {
                    numbers.add(contactNumber.getNumberAlias());
                }
            } else {
                // For a description not seen before, the fresh list becomes the stored one and
                // gets the number on the next step.
                numbers = arrayList;
            }
            // Runs in both branches, but in the seen-before branch arrayList is never stored, so
            // each number ends up in the map once.
            arrayList.add(contactNumber.getNumberAlias());
            numbersByDescription.put(contactNumber.getDescriptionAlias(), numbers);
        }
        // The map is stored directly, and so are the references below, without copying.
        expandableServiceProviderDetailsEntry.sectionProvidersMeansOfCommunicationList = numbersByDescription;
        expandableServiceProviderDetailsEntry.professionAreaList = expandableServiceProviderDetails.getProfessionAreaList();
        expandableServiceProviderDetailsEntry.facilityCode = expandableServiceProviderDetails.getFacilityCode();
        expandableServiceProviderDetailsEntry.parentFacilityCode = expandableServiceProviderDetails.getParentFacilityCode();
        expandableServiceProviderDetailsEntry.treatAreasConcatinated = expandableServiceProviderDetails.getTreatAreasConcatenated();
        return expandableServiceProviderDetailsEntry;
    }

    /**
     * Sets the navigator and data before publishing state, so an observer reacting to state
     * already sees the new getData. LiveData setValue must be called on the main thread.
     */
    public final void update(ExpandableServiceProviderDetails expandableServiceProviderDetails, AppNavigator appNavigator) {
        this.navigator = appNavigator;
        List<ProfessionArea> areas = expandableServiceProviderDetails.getProfessionAreaList();
        // The code of the first profession area, or null when the list is null or empty. For
        // example, areas [A, B] give A's code.
        String specialtyCode = areas == null || areas.isEmpty() ? null : areas.get(0).getCodeAlias();
        this.data = new ServiceProviderDetails(expandableServiceProviderDetails.getProviderId(),
                expandableServiceProviderDetails.getServiceProviderTitle().getProviderType2(), specialtyCode,
                expandableServiceProviderDetails.getSpecializationsConcatenated(), expandableServiceProviderDetails.getFacilityCode());
        // A failure inside toState happens after navigator and data were already replaced, and
        // state keeps its old value.
        this.state.setValue(toState(expandableServiceProviderDetails));
    }

    public final ExpandableServiceProviderDetailsEntry getState() {
        // The last published entry, or null before the first update.
        return this.state.getValue();
    }

    public final ServiceProviderDetails getData() {
        return this.data;
    }

    public final boolean isLoading() {
        // A null value counts as not loading.
        return this.loading.getValue() == null ? false : this.loading.getValue().booleanValue();
    }
}
