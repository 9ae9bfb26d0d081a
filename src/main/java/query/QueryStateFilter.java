package query;

import address.City;

import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the rows of a city query to cities, in row order. Each row holds one city document, nested
 * under its single column (the database name, as SelectResult.all() gives it).
 */
public final class QueryStateFilter implements Function<ResultSet, List<City>> {

    @Override
    public final List<City> apply(ResultSet resultSet) {
        List<City> cities = new ArrayList<>();
        for (Result result : resultSet) {
            Dictionary city = result.getDictionary(result.getKeys().get(0));
            cities.add(new City(city.getLong("city_id"), city.getLong("sub_city_id"), city.getString("name")));
        }
        return cities;
    }
}
