/*
 * Declares the reactive address lookups: streets of a city filtered by a query, a search for
 * cities by name, and a single-city fetch.
 */
package app.address;

import address.City;
import address.Street;

import io.reactivex.Observable;

import java.util.List;

public interface AddressDataSource {
    Observable<List<Street>> getStreets(long subCity, String query);

    Observable<List<City>> searchCities(String query);

    Observable<City> getCity(long cityId);
}
