/*
 * Maps aggregated form data into a request body holding one ObligationDetails. apply reads the
 * search result, appointment, draft referral and treatment sections from the AggregatedData. From
 * them it builds a department, an optional referral, an optional treatment list and an optional
 * service provider, and wraps them in ServiceRequestBodyObligationExtendedProperties. Required
 * values are checked with Kotlin intrinsics, so a null in any field the chosen branch needs throws
 * instead of yielding a partial body. Choices between variants follow the enum ordinals of the
 * draft type, code source and request origin.
 */
package app.requests2;

import com.renletix.obnetec.api.model.melvirel.ServiceRequestBodyObligationExtendedProperties;

import kotlin.jvm.internal.Intrinsics;

import app.referral.AggregatedData;
import kotlin.text.StringsKt;
import data.DataState;
import obligation.model.ObligationRequest;
import app.obligation.referral.Referral;
import obligations.treatment.ObligationData;
import obligations.treatment.TreatmentCode;
import obligations.treatment.TreatmentField;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Function;

/**
 * Has no fields, so apply depends only on its argument and one instance can serve any number of
 * calls.
 */
public final class ObligationDetailsMapper implements
        Function<AggregatedData, ServiceRequestBodyObligationExtendedProperties> {

    public ObligationDetailsMapper() {

    }

    @Override
    public final ServiceRequestBodyObligationExtendedProperties apply(AggregatedData dataModel) {
        Integer favoriteIndex;
        ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Department department;
        ServiceRequestBodyObligationExtendedProperties.ObligationDetails.DoctorReferral referral;
        ServiceRequestBodyObligationExtendedProperties.ObligationDetails.ServiceProvider serviceProvider;
        List<ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Treatment> sections;
        ObligationRequest current;

        Intrinsics.checkNotNullParameter(dataModel, "dataModel");
        // A null search result, or one with null data, leaves current null, which later drops both
        // the favorite index and the service provider.
        DataState<ObligationRequest> searchResult = dataModel.searchResult.getValue();
        if (searchResult != null) {
            current = searchResult.data;
        } else {
            current = null;
        }
        // The comparison is false when current is null, so favoriteListIndex is read only from a
        // non-null request that came from favorites.
        if ((current != null ? current.origin : null) == ObligationRequest.Origin.FAVORITES) {
            favoriteIndex = current.favoriteListIndex;
        } else {
            favoriteIndex = null;
        }

        TreatmentField appointment = dataModel.appointment;
        // The appointment and its scope, code and type are mandatory; a null in any of them throws
        // before any part of the body is built.
        Intrinsics.checkNotNull(appointment);
        String providerScope = appointment.providerScope;
        Intrinsics.checkNotNull(providerScope);
        Integer providerCode2 = appointment.providerCode;
        Intrinsics.checkNotNull(providerCode2);
        int providerType = providerCode2.intValue();
        String providerType2 = appointment.providerType;
        Intrinsics.checkNotNull(providerType2);

        // providerType2 must be decimal integer text, e.g. "12" becomes 12; anything else makes
        // Integer.parseInt throw NumberFormatException.
        department = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Department(
                providerScope, providerType, Integer.parseInt(providerType2), appointment.hebrewText);

        Referral obligationDraft = dataModel.draft;
        if (obligationDraft == null) {
            referral = null;
        } else {
            // The draft type is chosen by ordinal: the first two constants give fixed placeholder
            // referrals, the third copies data from the draft's source, and any other ordinal
            // throws NoWhenBranchMatchedException, so reordering the enum changes the mapping.
            int ordinal = obligationDraft.type.ordinal();
            if (ordinal == 0) {
                referral = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.DoctorReferral("999999999", "\u05d0\u05d9\u05df \u05dc\u05d9 \u05d4\u05e4\u05e0\u05d9\u05d4");
            } else if (ordinal == 1) {
                referral = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.DoctorReferral("999999998", "\u05d4\u05e4\u05e0\u05d9\u05d4 \u05d0\u05d7\u05e8\u05ea");
            } else if (ordinal == 2) {
                // Only this branch needs a source, and both its institutionAddress and its
                // referralDate must be non-null.
                ObligationData source = obligationDraft.source;
                Intrinsics.checkNotNull(source);
                String institutionAddress = source.institutionAddress;
                Intrinsics.checkNotNull(institutionAddress);
                String referralDate = obligationDraft.source.referralDate;
                Intrinsics.checkNotNull(referralDate);


                referral = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.DoctorReferral(institutionAddress, referralDate);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        List<? extends TreatmentCode> treatmentCodeList = dataModel.sections;
        // A null or empty list becomes null in the body, not an empty list.
        if (treatmentCodeList == null || treatmentCodeList.isEmpty()) {
            sections = null;
        } else {
            List<? extends TreatmentCode> codes = treatmentCodeList;
            ArrayList<ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Treatment> treatments = new ArrayList<>();
            for (TreatmentCode code : codes) {
                ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Treatment treatment;
                int sourceOrdinal = code.source.ordinal();
                // For the first source the code must hold at least nine characters and is cut at
                // fixed positions, e.g. "123456789" gives prefix "12345", middle "67" and suffix
                // "89"; a shorter code throws StringIndexOutOfBoundsException.
                if (sourceOrdinal == 0) {
                    String codeValue = code.code;
                    String codePrefix = codeValue.substring(0, 5);
                    Intrinsics.checkNotNullExpressionValue(codePrefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String codeMiddle = codeValue.substring(5, 7);
                    Intrinsics.checkNotNullExpressionValue(codeMiddle, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String codeSuffix = codeValue.substring(7, 9);
                    Intrinsics.checkNotNullExpressionValue(codeSuffix, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                    // The suffix is passed before the middle part, and the last argument is the
                    // fixed value 1.
                    ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Treatment parsedTreatment = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Treatment(codePrefix, code.description, code.mohCode, codeSuffix, codeMiddle, 1);
                    treatment = parsedTreatment;
                } else if (sourceOrdinal == 1) {
                    String cptCode = code.cptCode;
                    Intrinsics.checkNotNull(cptCode);
                    String description = code.description;
                    String codeValue = code.code;
                    String attribute = code.attribute;
                    Intrinsics.checkNotNull(attribute);
                    String clippedAttribute = StringsKt.take(attribute, 2);
                    Integer sequence = code.sequence;
                    Intrinsics.checkNotNull(sequence);

                    treatment = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.Treatment(cptCode, description, codeValue, clippedAttribute, StringsKt.take(String.valueOf(sequence.intValue()), 2), 1);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                treatments.add(treatment);
            }
            sections = treatments;
        }
        if (current == null) {
            serviceProvider = null;
        } else {
            // The provider is chosen by origin ordinal, and any ordinal past the third throws
            // NoWhenBranchMatchedException.
            int originOrdinal = current.origin.ordinal();
            if (originOrdinal == 0) {
                Integer serviceCode = current.code;
                Intrinsics.checkNotNull(serviceCode);
                int codeValue = serviceCode.intValue();
                String serviceName = current.name;
                String serviceType = current.type;
                Intrinsics.checkNotNull(serviceType);

                // First origin: the full code, plus at most the first two characters of type.
                serviceProvider = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.ServiceProvider(codeValue, serviceName, StringsKt.take(serviceType, 2));
            } else if (originOrdinal == 1) {
                Integer serviceCode = current.code;
                Intrinsics.checkNotNull(serviceCode);
                // Keeps the last five decimal digits, and the first character of the full code's
                // text becomes the type, e.g. 312345678 gives 45678 and "3".
                int shortCode = serviceCode.intValue() % 100000;
                String serviceName = current.name;
                char firstDigit = current.code.toString().charAt(0);
                ServiceRequestBodyObligationExtendedProperties.ObligationDetails.ServiceProvider codedProvider = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.ServiceProvider(shortCode, serviceName, StringsKt.take(String.valueOf(firstDigit), 2));
                serviceProvider = codedProvider;
            } else if (originOrdinal == 2) {
                String serviceName = current.name;
                // Third origin: the fixed code 88888 and type "88", with the request's name.
                ServiceRequestBodyObligationExtendedProperties.ObligationDetails.ServiceProvider otherProvider = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails.ServiceProvider(88888, serviceName, "88");
                serviceProvider = otherProvider;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Only department is always present; favoriteIndex, sections, referral and serviceProvider
        // may each be null.
        ServiceRequestBodyObligationExtendedProperties.ObligationDetails details = new ServiceRequestBodyObligationExtendedProperties.ObligationDetails(favoriteIndex, department, sections, referral, serviceProvider);

        ServiceRequestBodyObligationExtendedProperties simple = new ServiceRequestBodyObligationExtendedProperties(details);
        return simple;
    }


}
