package logdata;

import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.log.CouchbaseResultObject;
import app.log.LogEntry;
import app.log.LogItem;

import io.reactivex.functions.Function;

/**
 * Reads the stored log documents back: each row holds the document id under "id" and the
 * document's properties under the database name, as written by LogMapper. Rows without a log
 * entry are skipped.
 */
public final class ResultMapper implements Function<ResultSet, List<CouchbaseResultObject>> {
    public final Gson gson = new Gson();

    @Override
    public List<CouchbaseResultObject> apply(ResultSet resultSet) {
        List<CouchbaseResultObject> items = new ArrayList<>();
        for (Result row : resultSet) {
            String id = row.getString("id");
            Dictionary properties = null;
            for (String key : row.getKeys()) {
                if (!"id".equals(key) && row.getDictionary(key) != null) {
                    properties = row.getDictionary(key);
                    break;
                }
            }
            if (id == null || properties == null) {
                continue;
            }
            String json = properties.getString(LogMapper.VALUE_KEY);
            LogEntry entry = json != null ? gson.fromJson(json, LogEntry.class) : null;
            if (entry == null) {
                continue;
            }
            String type = properties.getString(LogMapper.TYPE_KEY);
            items.add(new CouchbaseResultObject(new LogItem(entry), id, type != null ? type : LogMapper.LOG_ITEM_TYPE));
        }
        return items;
    }
}
