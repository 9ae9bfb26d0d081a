package logdata;

import com.couchbase.lite.MutableDocument;
import com.google.gson.Gson;

import app.log.LogItem;

import io.reactivex.functions.Function;

/**
 * Turns a log item into the document that the logger's local database keeps: its type and the
 * log entry as JSON. ResultMapper reads the same two properties back.
 */
public final class LogMapper implements Function<LogItem, MutableDocument> {
    public static final String TYPE_KEY = "type";
    public static final String VALUE_KEY = "value";
    public static final String LOG_ITEM_TYPE = "LogItem";

    public final Gson gson = new Gson();

    @Override
    public MutableDocument apply(LogItem item) {
        MutableDocument document = new MutableDocument();
        document.setString(TYPE_KEY, LOG_ITEM_TYPE);
        document.setString(VALUE_KEY, gson.toJson(item.value));
        return document;
    }
}
