/*
 * Declares the local log store's operations: setting up storage, saving one payload, reading up to
 * maxItems stored results as a Single, and deleting records by id.
 */
package logger.data;

import com.renletix.obnetec.exceptions.data.DatabaseInitializationException;

import app.log.CouchbaseResultObject;
import app.log.LogPayload;

import io.reactivex.Single;

import java.util.List;

public interface LoggerLocalDataSource {
    Single<List<CouchbaseResultObject>> getLogs(int maxItems);

    void initialize() throws DatabaseInitializationException;

    void saveItem(LogPayload item );

    void deleteByIds(List<String> ids);
}
