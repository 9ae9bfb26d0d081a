/*
 * Merges tracking states into a list of lab results, as an RxJava Function over a pair of the
 * results and a map from test id to state. Each result takes the state from the map when its test
 * id is a key, and otherwise keeps its own. It is then copied with that state, or dropped when the
 * state is null. The output is a new list in input order.
 */
package app.labs;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import io.reactivex.functions.Function;

/**
 * LabResultTrackingFilter
 */
public final class LabResultTrackingFilter implements Function<Pair<? extends List<LabsSdkLabResultUIData>, ? extends HashMap<String, Integer>>, List<LabsSdkLabResultUIData>> {
    @Override
    public final List<LabsSdkLabResultUIData>
    apply(Pair<? extends List<LabsSdkLabResultUIData>, ? extends HashMap<String, Integer>> input) {
        // A null pair throws here before any element is read.
        Intrinsics.checkNotNull(input, "input");
        List<LabsSdkLabResultUIData> x = input.getFirst();
        HashMap<String, Integer> y = input.getSecond();
        LabsSdkLabResultUIData labsSdkLabResultUIData;
        Integer trackingState;
        ArrayList<LabsSdkLabResultUIData> labResultList = new ArrayList();
        Iterator iterator = x.iterator();

        while (iterator.hasNext()) {
            labsSdkLabResultUIData = (LabsSdkLabResultUIData) iterator.next();
            // A tracking state from the map wins over the result's own; results without any state are dropped
            if (y.containsKey(labsSdkLabResultUIData.getTestId())) {
                // A key mapped to null still wins, so such a result is dropped even if it had a
                // state of its own.
                trackingState = y.get(labsSdkLabResultUIData.getTestId());
            } else {
                trackingState = labsSdkLabResultUIData.getTrackingState();
            }

            // The copy repeats every other field unchanged and changes only trackingState.
            // Example: with the map {T1=2}, result T1 with no state becomes a copy with state 2,
            // while T2, absent from the map and with no state, is dropped.
            labsSdkLabResultUIData = trackingState != null ? new LabsSdkLabResultUIData(labsSdkLabResultUIData.getResultType(), labsSdkLabResultUIData.getMessageType(), labsSdkLabResultUIData.getHasFile(), labsSdkLabResultUIData.getShouldShowHeader(), labsSdkLabResultUIData.getMinLim(), labsSdkLabResultUIData.getMaxLim(), labsSdkLabResultUIData.getResult(), labsSdkLabResultUIData.getUnits(), labsSdkLabResultUIData.getMessage(), labsSdkLabResultUIData.getMessageList(), labsSdkLabResultUIData.getResultFile(), labsSdkLabResultUIData.getGroupName(), labsSdkLabResultUIData.getTestDesc(), labsSdkLabResultUIData.getTestDate(), labsSdkLabResultUIData.isSingle(), labsSdkLabResultUIData.getTestId(), labsSdkLabResultUIData.getRequestId(), labsSdkLabResultUIData.getDoctorName(), labsSdkLabResultUIData.isGraph(), trackingState, labsSdkLabResultUIData.getShouldShowFileWithSaveAndPrintService(), labsSdkLabResultUIData.getLabDate()) : null;
            if (labsSdkLabResultUIData != null) {
                labResultList.add(labsSdkLabResultUIData);
            }
        }
        return labResultList;
    }
}
