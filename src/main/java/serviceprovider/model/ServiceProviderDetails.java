package serviceprovider.model;

import app.model2.ProviderCard;

/**
 * The provider facts the summary's referrals action passes on: who the provider is, its kind,
 * its specialty and its clinic. SummaryStateHolder builds one from the details it shows.
 */
public final class ServiceProviderDetails {
    public final String providerId;
    public final ProviderCard.ProviderType providerType;
    public final String specialtyCode;
    public final String specialtyName;
    public final String clinicCode;

    public ServiceProviderDetails(String providerId, ProviderCard.ProviderType providerType, String specialtyCode, String specialtyName, String clinicCode) {
        this.providerId = providerId;
        this.providerType = providerType;
        this.specialtyCode = specialtyCode;
        this.specialtyName = specialtyName;
        this.clinicCode = clinicCode;
    }
}
