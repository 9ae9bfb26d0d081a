/*
 * Serves timeline items from a Couchbase Lite database held by CouchbaseManager. initDatabase
 * opens the database with the given key, deleting and recreating its files when that open fails.
 * It then attaches replicator and database change listeners, starts replication, and sets the
 * table name and server date on the item mapper. loadTimeline subscribes to the manager's change
 * stream for the chosen members and returns timelineSubject passed through switchMap. queryMembers
 * runs one member_id query per member and passes the result list to a consumer on the computation
 * scheduler.
 */
package app.timeline.source;

import android.util.Log;
import auth.AuthTokenManager;
import app.callbacks.DispatchingCallback;
import app.callbacks.SwitchCallback;
import app.consumer.ActionConsumer;
import app.couchbase.CouchbaseFactory;
import app.couchbase.CouchbaseManager;
import app.couchbase.ReplicatorStateListener;
import app.callbacks2.CallbackDispatcher2;
import app.family4.FamilyMember;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;
import app.callback2.MultiTypeCallback;
import requests.TimelineItemMapper;
import io.reactivex.Observable;
import io.reactivex.Single;
import app.timeline.TimelineItem;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.SelectResult;
import com.renletix.obnetec.api.model.couchbase.TimelineCb;

import app.callbacks2.ErrorCallbacks;

import timber.log.Timber;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.schedulers.Schedulers;

import servertime.ServerTimeHolder;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TimelineDataSourceImpl implements TimelineDataSource {
  /**
   * Its timelineCb stays unset until initDatabase assigns it.
   */
  public final CouchbaseManager factory;
  /**
   * Used only in initDatabase, to fetch family member info.
   */
  public final GetAuthenticatedUserFamilyMembersInfo scheduler;
  public ServerTimeHolder serverTime;
  public final TimelineItemMapper timelineState;
  /**
   * A BehaviorSubject replays its latest list to each new subscriber, so callers of loadTimeline
   * get the current value at once.
   */
  public BehaviorSubject<List<TimelineItem>> timelineSubject;
  /**
   * Kept so that a later loadTimeline call can dispose the previous change subscription.
   */
  private Disposable changesSubscription;

  public TimelineDataSourceImpl(CouchbaseManager factory, TimelineItemMapper timelineState, GetAuthenticatedUserFamilyMembersInfo scheduler, ServerTimeHolder serverTime) {
    this.timelineState = timelineState;
    this.scheduler = scheduler;
    this.factory = factory;
    this.serverTime = serverTime;
    this.timelineSubject = BehaviorSubject.create();
  }

  @Override
  public final Observable<List<TimelineItem>> loadTimeline(List<FamilyMember> list) throws NullPointerException {
    // Throws with this message when the database is null; if timelineCb itself is unset, the
    // NullPointerException comes without it.
    Objects.requireNonNull(this.factory.timelineCb.getDb(), "Timeline database not initialized. Please call TimelineDataSourceImpl#init first");
    // Subscribes to database changes for these members. Each call replaces the previous subscription.
    if (this.changesSubscription != null) {
      this.changesSubscription.dispose();
    }
    this.changesSubscription = this.factory.changes.subscribe(new SwitchCallback(this, list, 1));
    // With switchMap, each new emission from the subject cancels the inner stream built for the
    // previous one.
    return this.timelineSubject.switchMap(new DispatchingCallback(this, list, 1));
  }

  public final void queryMembers(List<FamilyMember> list) {
    // Results are kept in the same order as the members.
    ArrayList arrayList = new ArrayList(list.size());
    Single single = null;
    try {
      for (FamilyMember familyMember : list) {
        // Each query runs synchronously on the calling thread; one CouchbaseLiteException abandons
        // the whole batch, which is logged and nothing is emitted.
        arrayList.add(memberQuery(familyMember.memberId).execute());
      }
      single = Single.just(arrayList);
    } catch (CouchbaseLiteException e) {
      Timber.tag("TimelineDataSourceImpl").log(Log.ERROR, e);
    }
    if (single != null) {
      // Results reach the ActionConsumer on the computation scheduler; errors go to
      // ErrorCallbacks.
      single.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(new ConsumerSingleObserver<>(new ActionConsumer(this, 10), ErrorCallbacks.INSTANCE));
    }
  }

  public final Query memberQuery(String str) {
    // Selects the document id and all properties of documents whose member_id equals the given
    // text.
    return QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all()).from(DataSource.database(this.factory.timelineCb.getDb())).where(Expression.property("member_id").equalTo(Expression.string(str)));
  }

  @Override
  public final void initDatabase(int timelineDatabaseVersion, String timelineDatabaseName, AuthTokenManager authTokenManager, String timelineDatabaseKey) throws NullPointerException {
    // The family-member fetch runs on the computation scheduler, apart from the database setup
    // below, so its callback may fire before or after the database is ready.
    this.scheduler.getFamilyMembersInfo(true).subscribeOn(Schedulers.computation()).subscribe(new ConsumerSingleObserver<>(new CallbackDispatcher2(this, 8), ErrorCallbacks.INSTANCE));
    CouchbaseManager manager = this.factory;
    CouchbaseFactory couchbaseFactory = manager.factory;
    // A null result means the database could not be opened with this key.
    Database database = couchbaseFactory.openDatabase(timelineDatabaseVersion, timelineDatabaseName, timelineDatabaseKey);
    TimelineCb timelineCb;
    if (database == null) {
      // The database could not be opened with the given key: delete the old file and create it again
      File file = new File(couchbaseFactory.directoryProvider.getUserFilePath(couchbaseFactory.context, timelineDatabaseVersion, timelineDatabaseName));
      // Removes the whole directory for this version and name before a second open attempt.
      boolean deleted = couchbaseFactory.directoryProvider.deleteDirectory(file);
      if (deleted) {
        Timber.tag("CouchbaseFactory").log(Log.INFO, "Succeed to clear timeline db with old encryption key");
      } else {
        Timber.tag("CouchbaseFactory").log(Log.ERROR, "CreateTimelineCb - Timeline DB encryption key has been changed but we failed to delete the existing db");
      }
      if (deleted) {
        Database recreated = couchbaseFactory.openDatabase(timelineDatabaseVersion, timelineDatabaseName, timelineDatabaseKey);
        if (recreated != null) {
          timelineCb = couchbaseFactory.createTimeline(recreated, authTokenManager);
        } else {
          Timber.tag("CouchbaseFactory").log(Log.ERROR, "Failed to create initial TimelineCb object - database was null");
          timelineCb = null;
        }
      } else {
        timelineCb = null;
      }
    } else {
      timelineCb = couchbaseFactory.createTimeline(database, authTokenManager);
    }
    // A null timelineCb from the failure paths above leads to a NullPointerException on the next
    // line, in line with the declared throws.
    manager.timelineCb = timelineCb;
    manager.databaseHolder.setDatabase(timelineCb.getDb());
    // Both listeners are attached before the replicator starts, so they see its state changes from
    // the first one.
    manager.timelineCb.getReplicator().addChangeListener(new ReplicatorStateListener(manager));
    manager.timelineCb.getDb().addChangeListener(new MultiTypeCallback(manager, 17));
    manager.timelineCb.getReplicator().start();
    // The mapper takes the database name as its table name and the server time as its current
    // date.
    this.timelineState.tableName = this.factory.timelineCb.getDbName();
    this.timelineState.currentDate = this.serverTime.getServerTime();
  }
}
