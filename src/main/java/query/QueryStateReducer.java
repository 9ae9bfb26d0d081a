package query;

import address.Street;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns a city's streets map (street id to name) into the streets whose name starts with the last
 * search keywords, sorted by name, the way cities are searched. No keywords keep every street.
 */
public final class QueryStateReducer implements Function<Map<String, String>, List<Street>> {

    /** The street search keywords of the latest request. */
    public String query;

    @Override
    public final List<Street> apply(Map<String, String> streets) {
        String keywords = query == null ? "" : query.trim();
        List<Street> result = new ArrayList<>();
        for (Map.Entry<String, String> street : streets.entrySet()) {
            String name = street.getValue();
            if (name != null && name.startsWith(keywords)) {
                result.add(new Street(street.getKey(), name));
            }
        }
        Collections.sort(result, (first, second) -> first.getName().compareTo(second.getName()));
        return result;
    }
}
