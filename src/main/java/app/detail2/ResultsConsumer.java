/*
 * Handles two kinds of results for a TimelineViewModel. Kind 0 takes the loaded timeline entities,
 * stores them as pendingItems and starts one Rx pipeline per TimelineCategory that combines the
 * category's items, counts and mapped entities through DialogAction.COMBINER. Each pipeline's
 * result goes through MapPutConsumer into a shared map, which is published once every category has
 * arrived. Any other kind takes a list of timeline entries and sets the owner's empty, refreshing,
 * loading and list LiveData from it, depending on the connection state.
 */
package app.detail2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.timeline2.TimelineBottomSheetTab;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineEntity;
import app.couchbase.CouchbaseManager;
import app.paging2.DialogAction;
import app.family4.FamilyMember;
import timeline.TimelineCounters;
import requests.RequirementsListMapper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class ResultsConsumer implements Consumer {
    public final int kind;
    public final TimelineViewModel owner;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                TimelineViewModel owner = this.owner;

                // pendingItems is stored before the loop because every mapItems call below reads
                // it.
                owner.pendingItems = (List<TimelineEntity>) value;
                // Shared by all per-category pipelines; LinkedHashMap keeps entries in the order
                // the pipelines deliver them.
                Map<TimelineCategory, TimelineBottomSheetTab> itemsByType = new LinkedHashMap<>(TimelineCategory.values().length);

                for (final TimelineCategory type : TimelineCategory.values()) {
                    if (type == TimelineCategory.TEST_RESULTS) {
                        // test results are mapped once without and once with pending items
                        RequirementsListMapper mapper = owner.dataSource.counts.requirementsMapper;
                        mapper.showPending = false;
                        Single entities0 = Single.just(mapper.mapItems(type, owner.pendingItems));
                        RequirementsListMapper pendingMapper = owner.dataSource.counts.requirementsMapper;
                        pendingMapper.showPending = true;
                        Single entities1 = Single.just(pendingMapper.mapItems(type, owner.pendingItems));
                        Single<Integer> secondaryCount = owner.dataSource.getSecondaryCount(false);
                        Single<Integer> pendingSecondaryCount = owner.dataSource.getSecondaryCount(true);
                        Single<Integer> primaryCount = owner.dataSource.getPrimaryCount(false);
                        Single<Integer> pendingPrimaryCount = owner.dataSource.getPrimaryCount(true);
                        // The six sources are entities without and with pending items, then
                        // secondary and primary counts each without and with pending items, in the
                        // order the Function6 combiner receives them.
                        Single typeItems = Single.zipArray(Functions.toFunction((io.reactivex.functions.Function6) DialogAction.COMBINER), entities0, entities1, secondaryCount,
                                                      pendingSecondaryCount, primaryCount, pendingPrimaryCount)
                                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new MapPutConsumer(owner, type, itemsByType, 1),
                                                         new ErrorConsumer(owner, 2));
                        typeItems.subscribe(observer);
                        // Each category's observer overwrites actionObserver, so after the loop it
                        // holds the one from the last category handled.
                        owner.actionObserver = observer;
                    } else {
                        TimelineCounters counts = owner.dataSource.counts;
                        int ordinal = type.ordinal();
                        Single entities;
                        // Ordinals 0, 1, 4 and 5 map entities from pendingItems and ordinal 2 uses
                        // an empty list; any other ordinal gets null here and in the count and
                        // item switches below.
                        if (ordinal == 0 || ordinal == 1 || ordinal == 4 || ordinal == 5) {
                            entities = Single.just(counts.requirementsMapper.mapItems(type, owner.pendingItems));
                        } else if (ordinal == 2) {
                            entities = Single.just(new ArrayList<>());
                        } else {
                            entities = null;
                        }
                        Single count;
                        // Ordinals 0, 1, 2, 4 and 5 each read their own category count and, in the
                        // next switch, their own item list from counts.
                        switch (ordinal) {
                            case 0:
                                count = Single.just(Integer.valueOf(counts.firstCategoryCount));
                                break;
                            case 1:
                                count = Single.just(Integer.valueOf(counts.secondCategoryCount));
                                break;
                            case 2:
                                count = Single.just(Integer.valueOf(counts.thirdCategoryCount));
                                break;
                            case 4:
                                count = Single.just(Integer.valueOf(counts.fifthCategoryCount));
                                break;
                            case 5:
                                count = Single.just(Integer.valueOf(counts.sixthCategoryCount));
                                break;
                            default:
                                count = null;
                                break;
                        }
                        Single items;
                        switch (ordinal) {
                            case 0:
                                items = Single.just(counts.firstCategoryItems);
                                break;
                            case 1:
                                items = Single.just(counts.secondCategoryItems);
                                break;
                            case 2:
                                items = Single.just(counts.thirdCategoryItems);
                                break;
                            case 4:
                                items = Single.just(counts.fifthCategoryItems);
                                break;
                            case 5:
                                items = Single.just(counts.sixthCategoryItems);
                                break;
                            default:
                                items = null;
                                break;
                        }
                        // Single.zip hands items, count and entities to COMBINER in that order;
                        // the work runs on the computation scheduler and the result arrives on the
                        // main thread, where MapPutConsumer writes to the map.
                        Single typeItems = Single.zip(items, count, entities,
                                                      DialogAction.COMBINER).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new MapPutConsumer(owner, type, itemsByType, 0),
                                                         new ErrorConsumer(owner, 1));
                        typeItems.subscribe(observer);
                        owner.actionObserver = observer;
                    }
                }
                // shouldSync and loadTabs run right after the pipelines are subscribed, so
                // tabContentEvents may be published later.
                owner.shouldSync = true;
                owner.loadTabs();

                return;
            }
            default: {
                TimelineViewModel owner = this.owner;

                List list = (List) value;
                // The list is applied when the dispatcher's connection state is IDLE or
                // timelineItems already has entries; otherwise it is dropped and no LiveData
                // changes.
                if (owner.dispatcherProvider.state.getValue() == CouchbaseManager.ConnectionState.IDLE || !owner.timelineItems.isEmpty()) {

                    // For an empty list, no selected member in appointments sets isRefreshing and
                    // at least one selected member sets isEmptyState; loadingState is cleared
                    // either way.
                    if (list.isEmpty()) {
                        List<FamilyMember> members = new ArrayList<>();
                        for (FamilyMember member : owner.appointments) {
                            if (member.selected) {
                                members.add(member);
                            }
                        }
                        if (members.size() == 0) {
                            owner.isRefreshing.setValue(true);
                        } else {
                            owner.isEmptyState.setValue(true);
                        }
                        owner.loadingState.setValue(false);
                    } else {
                        owner.isEmptyState.setValue(false);
                        owner.isRefreshing.setValue(false);
                        owner.timelineEntities.setValue(list);
                    }

                    // isLoading becomes true whenever the list is applied, empty or not.
                    owner.isLoading = true;
                }
                return;
            }
        }
    }

    public ResultsConsumer(TimelineViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
