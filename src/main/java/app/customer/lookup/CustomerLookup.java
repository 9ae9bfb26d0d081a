/*
 * Resolves an id number and a country code to one ProviderDetailsEntity, delivered asynchronously.
 */
package app.customer.lookup;

import app.provider.details.ProviderDetailsEntity;

import io.reactivex.Single;

public interface CustomerLookup {
    Single<ProviderDetailsEntity> lookupCustomer(String idNumber, String countryCode);
}
