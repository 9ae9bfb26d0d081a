/*
 * An RxJava Function that stamps each lab-result UI item with a tracking state, based on a fetched
 * list of tracked tests. apply reads the items from the first component of the input's UI data and
 * rebuilds each one through addTrackingStateToItem, keeping their order. It returns a Triple of
 * the new list, the UI data's second component passed through unchanged, and a flag that is true
 * when the tracked-test lookup failed. On success, items whose test id is among the tracked ids
 * get state 1 and the rest get state 2; on failure every item gets state 3.
 */
package com.obnetec.labssdk.data.labresults.tracking.mapper;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestsData;
import com.obnetec.labssdk.sdk.model.LabsSdkMessageType;
import com.obnetec.labssdk.sdk.model.LabsSdkResultType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import io.reactivex.functions.Function;

public class LabsSdkTrackedTestUIMapper implements Function<LabsSdkTrackedTestsData, Triple<? extends List<? extends LabsSdkLabResultUIData>, ? extends Boolean, ? extends Boolean>> {
    /**
     * Returns a new item that copies every field of the original except the tracking state, which
     * is replaced; the original object is left untouched.
     */
    private final LabsSdkLabResultUIData addTrackingStateToItem(LabsSdkLabResultUIData labsSdkLabResultUIData, int trackingState) {
        LabsSdkResultType resultType = labsSdkLabResultUIData.getResultType();
        LabsSdkMessageType messageType = labsSdkLabResultUIData.getMessageType();
        boolean hasFile = labsSdkLabResultUIData.getHasFile();
        boolean shouldShowHeader = labsSdkLabResultUIData.getShouldShowHeader();
        String minLim = labsSdkLabResultUIData.getMinLim();
        String maxLim = labsSdkLabResultUIData.getMaxLim();
        String result = labsSdkLabResultUIData.getResult();
        String units = labsSdkLabResultUIData.getUnits();
        String message = labsSdkLabResultUIData.getMessage();
        List<String> messageList = labsSdkLabResultUIData.getMessageList();
        String resultFile = labsSdkLabResultUIData.getResultFile();
        String groupName = labsSdkLabResultUIData.getGroupName();
        String testDesc = labsSdkLabResultUIData.getTestDesc();
        String testDate = labsSdkLabResultUIData.getTestDate();
        boolean isSingle = labsSdkLabResultUIData.isSingle();
        String testId = labsSdkLabResultUIData.getTestId();
        String requestId = labsSdkLabResultUIData.getRequestId();
        String doctorName = labsSdkLabResultUIData.getDoctorName();
        // Arguments are positional, and trackingState goes in the twentieth slot, between isGraph
        // and getShouldShowFileWithSaveAndPrintService. Any change to LabsSdkLabResultUIData's
        // constructor needs this call reordered to match.
        return new LabsSdkLabResultUIData(resultType, messageType, hasFile, shouldShowHeader, minLim, maxLim, result, units, message, messageList, resultFile, groupName, testDesc, testDate, isSingle, testId, requestId, doctorName, labsSdkLabResultUIData.isGraph(), trackingState, labsSdkLabResultUIData.getShouldShowFileWithSaveAndPrintService(), labsSdkLabResultUIData.getLabDate());
    }

    @Override
    public Triple<List<LabsSdkLabResultUIData>, Boolean, Boolean> apply(LabsSdkTrackedTestsData testData) {
        // Throws a NullPointerException on null input before any work is done.
        Intrinsics.checkNotNullParameter(testData, "testData");
        // The output list gets exactly one rebuilt item per input item, in input order, on both
        // branches.
        List arrayList = new ArrayList();
        List<LabsSdkLabResultUIData> list = (List) testData.getUiData().getFirst();
        // Both conditions are needed for the success path. A lookup without an error flag but with
        // a null result list falls through to the else branch, so it is treated as a failure and
        // every item gets state 3.
        if (!testData.getTrackedTestResult().isError() && testData.getTrackedTestResult().getResult() != null) {
            List<LabsSdkTrackedTest> result = testData.getTrackedTestResult().getResult();

            // Presized to the size of the tracked list; collectionSizeOrDefault only falls back to
            // 10 when it is given something other than a Collection.
            List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
            Iterator it = result.iterator();

            // The outer loop's body runs only once: the inner loop drains the iterator, and the
            // loop below always ends in a return.
            while (true) { //go over the favorites
                while (it.hasNext()) {
                    // Ids are turned into strings with String.valueOf so they can be matched
                    // against the String testId of the UI items.
                    arrayList2.add(String.valueOf(((LabsSdkTrackedTest) it.next()).getTestId()));
                }

                // A HashSet makes each lookup constant time, so marking the items is linear
                // instead of items times tracked ids, and duplicate ids collapse. mapCapacity
                // sizes the set so that filling it does not trigger a rehash.
                HashSet set = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 12))); //saving set of all favorites
                CollectionsKt.toCollection(arrayList2, set);

                Iterator it2 = list.iterator();

                while (true) { //go over all the tests
                    if (it2.hasNext()) {
                        LabsSdkLabResultUIData labsSdkLabResultUIData = (LabsSdkLabResultUIData) it2.next();

                        // For example, tracked ids 5 and 9 with items "5", "7" and "9" give states
                        // 1, 2 and 1. An item with a null testId never matches, because
                        // String.valueOf never puts null into the set.
                        if (CollectionsKt.contains(set, labsSdkLabResultUIData.getTestId())) { //if favorites contains the test id
                            arrayList.add(addTrackingStateToItem(labsSdkLabResultUIData, 1));

                        } else {
                            arrayList.add(addTrackingStateToItem(labsSdkLabResultUIData, 2));
                        }
                    } else {
                        // Reached once every item is mapped; the false third value marks a
                        // successful lookup, even when the tracked list was empty and every item
                        // got state 2.
                        return new Triple<>(arrayList, testData.getUiData().getSecond(), false);
                    }
                }
            }
        } else {
            // Failure path: no membership check is made, and every item is marked with state 3.
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                arrayList.add(addTrackingStateToItem((LabsSdkLabResultUIData) it3.next(), 3));
            }

            // The true third value tells callers the tracked-test lookup failed or returned no
            // list.
            return new Triple<>(arrayList, testData.getUiData().getSecond(), true);
        }
    }
}
