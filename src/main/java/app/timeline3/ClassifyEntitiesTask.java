/*
 * Sorts timeline entities into one list for display. The task splits them into a future group and
 * a past group, sorts each with its own comparator, and puts the future group first. When both
 * groups are non-empty, a ConstantViewType separator built from limit goes between them. Drug
 * entities are placed by their type. Every other entity is placed by comparing its date with the
 * server time held in the ClockHolder reached through the TimeClassifierHolder, except
 * drug-approval request entities, which always go to the past group.
 */
package app.timeline3;

import app.timeline2.ConstantViewType;
import app.timeline2.TimelineDrugDispensedEntity;
import app.timeline2.TimelineDrugEntity;
import app.timeline2.TimelineDrugEntity2;
import app.timeline2.TimelineDrugExpiredEntity;
import app.timeline2.TimelineDrugFutureEntity;
import app.timeline2.TimelineEntity;
import app.timeline2.TimelineRequestsEntity;

import kotlin.jvm.internal.Intrinsics;

import comparators.PastEntityComparator;

import ordering.FutureEntityComparator;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClassifyEntitiesTask implements Callable<Object> {
    /**
     * Input list; only read, never changed.
     */
    public final List<TimelineEntity> entities;
    /**
     * Handed to the separator view and used for nothing else here.
     */
    public final int limit;
    public final TimeClassifierHolder timeClassifierHolder;

    public ClassifyEntitiesTask(List<TimelineEntity> entities, TimeClassifierHolder timeClassifierHolder, int limit) {
        this.entities = entities;
        this.timeClassifierHolder = timeClassifierHolder;
        this.limit = limit;
    }

    // Splits the entities into future and past ones, sorts each group and puts a separator view between them.
    @Override
    public final Object call() {
        List<TimelineEntity> entities = this.entities;
        TimeClassifierHolder timeClassifierHolder = this.timeClassifierHolder;
        int limit = this.limit;
        // Both checks throw at once if either captured reference is null.
        Intrinsics.checkNotNullParameter(entities, "$entities");
        Intrinsics.checkNotNullParameter(timeClassifierHolder, "this$0");
        ArrayList futureEntities = new ArrayList();
        ArrayList pastEntities = new ArrayList();
        Iterator<TimelineEntity> it = entities.iterator();
        while (it.hasNext()) {
            TimelineEntity next = it.next();
            ClockHolder clockHolder = timeClassifierHolder.clockHolder;
            // getClass() throws a NullPointerException here if clockHolder is null.
            clockHolder.getClass();
            Intrinsics.checkNotNullParameter(next, "entity");
            // isFuture starts false, so expired or dispensed drug entities, and request entities
            // with isDrugApproval set, land in the past group without any date check.
            boolean isFuture = false;
            // Only TimelineDrugFutureEntity and TimelineDrugEntity2 count as future among the four
            // drug types, however their dates compare.
            if ((next instanceof TimelineDrugEntity2) || (next instanceof TimelineDrugFutureEntity) || (next instanceof TimelineDrugExpiredEntity) || (next instanceof TimelineDrugDispensedEntity)) {
                TimelineDrugEntity drugEntity = (TimelineDrugEntity) next;
                if (drugEntity instanceof TimelineDrugFutureEntity || drugEntity instanceof TimelineDrugEntity2) {
                    isFuture = true;
                }
            } else if (!(next instanceof TimelineRequestsEntity ? ((TimelineRequestsEntity) next).isDrugApproval : false)) {
                // Falls back to the device clock while the server time is unknown.
                Date serverTime = clockHolder.serverTimeHolder.getServerTime();
                if (serverTime == null) {
                    serverTime = new Date(System.currentTimeMillis());
                }
                Date itemDate = next.getItemDate();
                Intrinsics.checkNotNull(itemDate);
                // after() is strict, so an item dated exactly at the reference time counts as
                // past; a null item date makes checkNotNull throw.
                isFuture = itemDate.after(serverTime);
            }
            if (isFuture) {
                futureEntities.add(next);
            } else {
                pastEntities.add(next);
            }
        }
        // Each group is sorted on its own, so the comparators never compare a future entity with a
        // past one.
        CollectionsKt.sortWith(futureEntities, FutureEntityComparator.COMPARATOR);
        CollectionsKt.sortWith(pastEntities, PastEntityComparator.COMPARATOR);
        // Sized to the input; adding the separator grows it by one.
        ArrayList result = new ArrayList(entities.size());
        result.addAll(futureEntities);
        result.addAll(pastEntities);
        if (!futureEntities.isEmpty() && !pastEntities.isEmpty()) {
            // The separator goes at index futureEntities.size(), right after the last future
            // entry: with 2 future and 3 past entities it lands at index 2 in a list of 6. With
            // either group empty, no separator is added.
            result.add(futureEntities.size(), new ConstantViewType(limit));
        }
        return result;
    }
}
