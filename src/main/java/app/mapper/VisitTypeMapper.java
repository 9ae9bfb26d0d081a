/*
 * Turns an expandable provider details object into the filters screen's ProviderDetails in one
 * pass. apply reads the title object for the name and the provider kind, copies each contact
 * number into a ProviderContact, and passes the concatenated areas, specializations and address
 * and the coordinates straight through. The kind goes through toFiltersType. The mapper keeps no
 * state, so one injected instance can serve any number of calls.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.model2.ProviderCard;

import com.renletix.obnetec.ui.flutter.switch_it.filters.model.BelvoLorFiltersFeatureArgs;

import io.reactivex.functions.Function;

import serviceprovider.ContactNumber;
import serviceprovider.ExpandableServiceProviderDetails;
import serviceprovider.ServiceProviderDetailsTitle;

/**
 * Builds the provider part of the filters screen's arguments from the provider details that the
 * appointment flow holds: name, treatment areas, kind, specializations, address, coordinates and
 * contact numbers.
 */
public final class VisitTypeMapper implements Function<ExpandableServiceProviderDetails, BelvoLorFiltersFeatureArgs.ProviderDetails> {

    /**
     * Empty injectable constructor, so the injector can build the mapper with no dependencies.
     */
    @Inject
    public VisitTypeMapper() {
    }

    @Override
    public final BelvoLorFiltersFeatureArgs.ProviderDetails apply(ExpandableServiceProviderDetails details) {
        ServiceProviderDetailsTitle title = details.getServiceProviderTitle();
        // Contacts keep the source list's order; an empty source list gives an empty list, never
        // null.
        List<BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderContact> contacts = new ArrayList<>();
        for (ContactNumber number : details.getContactNumbersList()) {
            // The contact's label comes from the description alias, and its value is the number as
            // given.
            contacts.add(new BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderContact(number.getDescriptionAlias(), number.getNumber()));
        }
        // Only the treatment areas are guarded: null becomes an empty string, while the
        // specializations and address pass through as they are, null included.
        String treatmentArea = details.getTreatAreasConcatenated();
        return new BelvoLorFiltersFeatureArgs.ProviderDetails(title.getTitle(), treatmentArea != null ? treatmentArea : "",
                toFiltersType(title.getProviderType()), details.getSpecializationsConcatenated(), details.getAddressConcatenated(),
                details.getLat(), details.getLng(), contacts);
    }

    // Therapists are the filters screen's advisers; a clinic, its staff and an unknown kind are a clinic.
    private static BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderType toFiltersType(ProviderCard.ProviderType type) {
        // A null type throws NullPointerException here, because a Java switch on an enum reads its
        // ordinal.
        switch (type) {
            case MALE_DOCTOR:
                return BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderType.MALE_DOCTOR;
            case FEMALE_DOCTOR:
                return BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderType.FEMALE_DOCTOR;
            case MALE_THERAPIST:
                return BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderType.MALE_ADVISER;
            case FEMALE_THERAPIST:
                return BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderType.FEMALE_ADVISER;
            default:
                return BelvoLorFiltersFeatureArgs.ProviderDetails.ProviderType.CLINIC;
        }
    }
}
