package app.customer.lookup;

import app.provider.details.ProviderDetailsEntity;

import app.rx2.q_2;

/**
 * Lookup by identity number and country code, returning the provider details for that customer.
 */
public interface CustomerLookup {
    q_2<ProviderDetailsEntity> lookupCustomer(String idNumber, String countryCode);
}
