/*
 * Answers address lookups from a local Couchbase Lite database and wraps each query result in an
 * RxJava stream. City searches and single-city fetches run their query right away on the calling
 * thread, then pass the result set to the shared dispatcher mapper on the computation scheduler.
 * Street lookups load the whole street list of one city into an in-memory map, reuse it while the
 * same city id is asked for, and hand it to queryState, which receives the search keywords through
 * its query field rather than through the stream.
 */
package app.address;

import address.City;
import address.Street;

import android.util.Log;

import com.couchbase.lite.Array;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import app.couchbase.CouchbaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;
import query.QueryStateFilter;
import query.QueryStateReducer;

public final class CouchbaseAddressDataSource implements AddressDataSource {
    /**
     * Database name
     */
    public final String dbName;

    /**
     * Database accessor to run queries on
     */
    public final Database db;

    /**
     * Maps the results of the city queries.
     */
    public final QueryStateFilter dispatcher;

    /**
     * Receives the street search keywords and maps the cached streets map.
     */
    public final QueryStateReducer queryState;

    /**
     * Street names of the last requested city, keyed by street id.
     */
    public HashMap<String, String> streetsCache;

    /**
     * Id of the city whose streets are cached. The cache is rebuilt when streets of another city
     * are requested.
     */
    public long cachedSubCityId;

    /**
     * Constructor.
     *
     * @param addressesCb addresses couchbase manager wrapper
     * @param dispatcher  mapper for city query results
     * @param queryState  mapper for the streets map
     */
    public CouchbaseAddressDataSource(
            CouchbaseManager addressesCb,
            QueryStateFilter dispatcher,
            QueryStateReducer queryState
    ) {
        // Both the name and the database come from the same addresses wrapper; the name is later
        // needed to read query rows, which nest each document under it.
        this.dbName = addressesCb.addressesCb.getDbName();
        this.dispatcher = dispatcher;
        this.queryState = queryState;
        this.db = addressesCb.addressesCb.getDb();
    }

    /**
     * Get set of all available streets for a given city id.
     *
     * @param cityId               city id
     * @param streetSearchKeywords street search keywords
     * @return observable that emits a list of streets
     */
    @Override
    public Observable<List<Street>> getStreets(long cityId, String streetSearchKeywords) {
        // The keywords are stored on the shared reducer before the stream is built, because the
        // reducer gets them through this field rather than from the emitted map.
        queryState.query = streetSearchKeywords;

        // The map is rebuilt only on the first call or when the city changes; for example
        // getStreets(5, "a") and then getStreets(5, "ab") reuse one map, while getStreets(7, …)
        // queries again.
        if (streetsCache == null || cityId != cachedSubCityId) {
            // The id is recorded before the query runs, so after a failure the empty map stays
            // cached for this city and is not retried until another city is requested.
            cachedSubCityId = cityId;
            try {
                List<Result> results = buildStreetsQuery(cityId).execute().allResults();
                if (! results.isEmpty()) {
                    // SelectResult.all() nests each document's properties under the database name,
                    // hence the lookup by dbName; only the first matching document is used.
                    Dictionary r_result = results.get(0).getDictionary(dbName);
                    streetsCache = (HashMap) toStreetMap(r_result.getArray("streets"));
                } else {
                    streetsCache = new HashMap<>();
                }
            } catch (CouchbaseLiteException ex) {
                Timber.tag("AddressesDataSourceImpl").log(Log.ERROR, ex);
                streetsCache = new HashMap<>();
            }
        }

        // The query has already run synchronously; subscribeOn(io) only moves the emission of the
        // ready map, and the filtering by queryState happens on the computation scheduler.
        return Single.just(streetsCache)
                     .subscribeOn(Schedulers.io())
                     .observeOn(Schedulers.computation()).map(queryState).toObservable();
    }

    @Override
    public Observable<List<City>> searchCities(String cityNameKeywords) {
        Single single;

        try {
            // execute runs now on the caller's thread, not on the io scheduler, and a failure is
            // turned into an error signal for the subscriber.
            single = Single.just(buildCitiesQuery(cityNameKeywords).execute());
        } catch (CouchbaseLiteException ex) {
            Timber.tag("AddressesDataSourceImpl").log(Log.ERROR, ex);
            single = Single.error(ex);
        }

        return single.subscribeOn(Schedulers.io())
                     .observeOn(Schedulers.computation())
                     .map(this.dispatcher)
                     .toObservable();
    }

    @Override
    public Observable<City> getCity(long cityId) {
        Single single;

        try {
            single = Single.just(buildSubCityQuery(cityId).execute());
        } catch (CouchbaseLiteException ex) {
            Timber.tag("AddressesDataSourceImpl").log(Log.ERROR, ex);
            single = Single.error(ex);
        }

        // The dispatcher's output is cast to a List whose first element is taken as the City, so a
        // sub-city with no matching document ends the stream with IndexOutOfBoundsException.
        return single.subscribeOn(Schedulers.io())
                     .observeOn(Schedulers.computation())
                     .map(this.dispatcher)
                     .map(AddressResponseMapper.CITY)
                     .toObservable();
    }

    /**
     * Matches city documents whose name starts with the keywords, sorted by name; "Ber" matches
     * "Berlin" and "Bern", an empty string matches every city, and % or _ inside the keywords act
     * as LIKE wildcards.
     */
    public final Query buildCitiesQuery(String cityNameKeywords) {
        return QueryBuilder.select(SelectResult.all())
                           .from(DataSource.database(db))
                           .where(Expression.property("type").equalTo(Expression.string("city"))
                                            .and(Expression.property("name")
                                                           .like(Expression.string(cityNameKeywords + "%"))))
                           .orderBy(Ordering.property("name").ascending());
    }

    /**
     * Looks up city documents by their sub_city_id property; no ordering is given, so with several
     * matches the one getCity takes depends on the database.
     */
    public final Query buildSubCityQuery(long cityId) {
        return QueryBuilder.select(SelectResult.all())
                           .from(DataSource.database(db))
                           .where(Expression.property("type").equalTo(Expression.string("city"))
                                            .and(Expression.property("sub_city_id")
                                                           .like(Expression.longValue(cityId))));
    }

    /**
     * Street data is stored as documents of type "streets" keyed by city_id, each holding an array
     * of streets.
     */
    public final Query buildStreetsQuery(final long cityId) {
        return QueryBuilder.select(SelectResult.all())
                           .from(DataSource.database(db))
                           .where(Expression.property("type").equalTo(Expression.string("streets"))
                                            .and(Expression.property("city_id")
                                                           .equalTo(Expression.longValue(cityId))));
    }

    /**
     * Helper to build streets map from Array result loaded from the query result.
     */
    public final Map<String, String> toStreetMap(final Array streets) {
        final HashMap<String, String> streetsMap = new HashMap<>();
        Dictionary r;

        // Each element must be a dictionary with street_id and name; a repeated street_id keeps
        // the name of its last occurrence.
        for (int i = 0; i < streets.count(); i++) {
            r = streets.getDictionary(i);
            streetsMap.put(r.getString("street_id"), r.getString("name"));
        }

        // cachedSubCityId is already set by getStreets when this runs, so the log names the city
        // being loaded.
        Timber.tag("AddressesDataSourceImpl")
               .log(Log.INFO, "Streets map for city with id: " + cachedSubCityId + " is of size: "
                       + streetsMap.size());
        return streetsMap;
    }
}
