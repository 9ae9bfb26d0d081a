/*
 * Keeps technical log entries in an encrypted Couchbase Lite database in the technicalLogs folder
 * under the app's files directory. initialize opens the database with a key from the key provider.
 * On a first open failure it clears the stored key, sets the fallback encryptor flag, deletes the
 * folder and tries once more. Saving maps a LogItem to a document and writes it on the RxJava IO
 * scheduler, while reading and deleting act on the opened database directly. The other methods all
 * rely on the database field that initialize sets.
 */
package logger.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.analytics2.AnalyticsLogger;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.Document;
import com.couchbase.lite.EncryptionKey;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.exceptions.data.DatabaseInitializationException;

import app.common2.TempFileCache;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.Disposable;

import logdata.ConfigSource;
import app.provider.ItemSource;
import logdata.LogMapper;
import logdata.ResultMapper;

import timber.log.Timber;
import logkey.LoggerKeyProvider;

import app.log.CouchbaseResultObject;
import app.log.LogItem;
import app.log.LogPayload;

import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public final class LoggerLocalDataSourceImpl implements LoggerLocalDataSource {


    /**
     * Together with the directory chosen in initialize, this name decides which files are opened.
     */
    private final String DB_NAME = "loggerDB";
    /**
     * Stays null until initialize opens the database; getLogs, saveItem, deleteDocuments and
     * getAllDocuments all read it.
     */
    public Database database = null;

    public LoggerKeyProvider keyProvider;
    public LogMapper mapper;
    public ItemSource itemSource;
    public ResultMapper resultMapper;
    public Disposable disposable;
    /**
     * Used only by initialize, to remove the database directory before the retry.
     */
    public final TempFileCache fileDeleter;
    //indicates whether attempt to reinit couchbase had been made:
    public boolean retried = false;


    public LoggerLocalDataSourceImpl(LoggerKeyProvider keyProvider,
                                     LogMapper mapper,
                                     ConfigSource configSource,
                                     ItemSource itemSource,
                                     ResultMapper resultMapper,
                                     SharedPreferences preferences,
                                     TempFileCache fileDeleter) {
        this.keyProvider = keyProvider;
        this.mapper = mapper;
        this.itemSource = itemSource;
        this.resultMapper = resultMapper;
        this.fileDeleter = fileDeleter;
    }

    @Override
    public final void initialize() throws DatabaseInitializationException {
        // The outer catch turns any exception from the steps below, including one from the
        // recursive retry, into DatabaseInitializationException.
        try {
            DatabaseConfiguration dbConfig = new DatabaseConfiguration();
            // The path is fixed, so the retry below deletes exactly the folder this database lives
            // in.
            String directoryPath = ObnetecApp.appContext.getFilesDir().getPath() + "/technicalLogs";
            dbConfig.setDirectory(directoryPath);
            String loggerKey = keyProvider.getLoggerKey(1);
            // A null or empty key leaves database null and returns without throwing; priority 6 is
            // Log.ERROR.
            if (loggerKey == null || loggerKey.isEmpty()) {
                Timber.tag("LoggerLocalDataSourceImpl").
                        log(6, "Failed to create logger couchbase db, Encryption key is blank!");
                AnalyticsLogger.INSTANCE.logAnalysis(
                        "LoggerLocalDataSourceImpl/initPersistentStorage - blank encrypt key", null);
            } else {
                dbConfig.setEncryptionKey(new EncryptionKey(loggerKey));
                try {
                    // Opening creates the database if no files exist yet; any failure to open
                    // surfaces as CouchbaseLiteException and is handled below.
                    database = new Database(DB_NAME, dbConfig);
                    // Starts a background read of all documents as soon as the database is open.
                    observeDatabase();
                } catch (CouchbaseLiteException e) {
                    AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/initPersistentStorage", e);
                    // Only one reset and retry happens per instance: the first failure sets
                    // retried, and a second failure is only logged, so initialize returns normally
                    // with database still null.
                    if (retried) {
                        AnalyticsLogger.INSTANCE.logAnalysis(
                                "LoggerLocalDataSourceImpl/initPersistentStorage - failed after retry", e);
                    } else {
                        retried = true;
                        Timber.tag("LoggerLocalDataSourceImpl").
                                log(6, e, "Trying to delete logger couchbase db");
                        try {
                            //clear the key, switch to the fallback encryptor and delete couchbase db files:
                            SharedPreferences.Editor keyEditor = keyProvider.prefs.edit();
                            // The empty key and the fallback flag are written through the key
                            // provider's preferences before the files are removed; apply() updates
                            // them in memory at once and writes them to disk in the background.
                            keyEditor.putString("logger_key", "");
                            keyEditor.apply();
                            SharedPreferences.Editor fallbackEditor = keyProvider.prefs.edit();
                            fallbackEditor.putBoolean("should_use_fallback_encryptor", true);
                            fallbackEditor.apply();
                            // Removing the old files lets the retry create a fresh database with
                            // whatever key the provider returns next.
                            fileDeleter.deleteDirectory(new File(directoryPath));
                        } catch (Exception e1) {
                            Timber.tag("LoggerLocalDataSourceImpl").
                                    log(6, e1, "Failed to delete logger couchbase db");
                            AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/initPersistentStorage", e1);
                            // If the reset itself fails, initialize gives up without retrying and
                            // without throwing.
                            return;
                        }
                        //retry again...
                        initialize();
                    }
                }
            }
        } catch (Exception e2) {
            AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/initPersistentStorage", e2);
            throw new DatabaseInitializationException("Couldn't initialize logger local database");
        }
    }

    @Override
    public final void saveItem(LogPayload loggable) {
        // The payload must be a LogItem; any other type fails the cast in the caller's thread.
        // Each call replaces disposable, so only the latest subscription is kept. The save runs on
        // Schedulers.IO.
        disposable = mapItemToDocument((LogItem) loggable).
                observeOn(Schedulers.io()).subscribeWith(new ConsumerSingleObserver<MutableDocument>(doc -> {
                    this.database.save(doc);
                }, error -> {
                    // Reached by mapping failures, such as the NullPointerException built for a
                    // null item.
                    if (error != null) {
                        // If reporting to Crashlytics throws, the original error is still written
                        // to the local log.
                        try {
                            Timber.tag("LoggerLocalDataSourceImpl").log(Log.ERROR, error, "Failed to save logger couchbase db");
                            FirebaseCrashlytics.getInstance().recordException(error);
                        } catch (Exception e) {
                            //just log:
                            Timber.tag("LoggerLocalDataSourceImpl").log(Log.ERROR, error, "Failed to save logger couchbase db");
                        }
                    }
                }));
    }

    @Override
    public final Single<List<CouchbaseResultObject>> getLogs(int maxItems) {
        // Each row holds the document id and all its properties, and limit caps the count:
        // maxItems 50 returns at most 50 documents, in no order set here.
        Query query = QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all())
                .from(DataSource.database(database))
                .limit(Expression.number(maxItems));

        // resultMapper converts the ResultSet into the list of result objects.
        return performQuery(query).map(resultMapper);
    }

    @Override
    public final void deleteByIds(List<String> ids) {
        // Failures are logged and reported rather than thrown to the caller.
        deleteDocuments(ids);
    }

    private Single<MutableDocument> mapItemToDocument(final LogItem item) {
        Single<MutableDocument> single = null;
        //validate object to save is not null before saved to Couchbase DB
        if (item != null) {
            // Mapping is deferred until subscription, and any exception from mapper becomes an
            // error signal.
            single = Single.just(item).map(mapper);
        } else {
            Timber.tag("LoggerLocalDataSourceImpl").log(Log.WARN, "Received a null loggable item - cannot map it");
            AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/mapItemToDocument - Item couldn't be mapped", null);
            // A null item yields an error Single instead of throwing, so saveItem's error consumer
            // handles it.
            single = Single.error(new NullPointerException());
        }

        return single;
    }

    public final void observeDatabase() {
        // The query runs inside the callable on an IO thread, so opening the database does not
        // wait for it, and its errors go to the observer's callback.
        Single.fromCallable(() -> getAllDocuments()).subscribeOn(Schedulers.io())
                .subscribe(new BiConsumerSingleObserver<>((result, error) -> {
                    // the result is not used
                }));
    }

    public final void deleteDocuments(List<String> ids) {
        // A null or empty list does nothing.
        if (ids != null && !ids.isEmpty()) {
            try {
                // The whole loop shares one try, so the first failing delete stops the rest, while
                // documents already deleted stay deleted.
                for (String id : ids) {
                    Document document = database.getDocument(id);
                    // Ids with no document are skipped, so unknown or repeated ids are harmless.
                    if (document != null) {
                        database.delete(document);
                    }

                }

            } catch (Exception e) {
                Timber.tag("LoggerLocalDataSourceImpl").log(Log.ERROR, e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public final Single<ResultSet> performQuery(Query q) {
        Single<ResultSet> queryResult = null;
        try {
            // execute runs now, on the caller's thread, not on subscription; the Single only
            // carries the finished ResultSet.
            queryResult = Single.just(q.execute());

        } catch (CouchbaseLiteException e) {
            Timber.tag("LoggerLocalDataSourceImpl").log(Log.ERROR, e);
            AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/performQuery", e);
            // On a query failure the method returns an error Single carrying the exception.
            queryResult = Single.error(e);
        }
        return queryResult;
    }

    public final Single<ResultSet> getAllDocuments() {
        // Same selection as getLogs but without a limit, so it reads every document.
        Query query = QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all())
                .from(DataSource.database(database));

        return performQuery(query);
    }
}
