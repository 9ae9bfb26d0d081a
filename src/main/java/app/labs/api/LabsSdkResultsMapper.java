/*
 * Converts a raw list of lab responses into lab result models, one output item per input item, in
 * the same order. Null minimum limits, maximum limits and results become 0.0, and null units
 * become an empty string. Every other field is copied as given. It serves as the map step of the
 * list-returning remote calls.
 */
package app.labs.api;

import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;
import com.obnetec.labssdk.sdk.model.LabsSdkResponseRaw;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class LabsSdkResultsMapper implements Function {

    @Override
    public final Object apply(Object o) {
        List<LabsSdkResponseRaw> list = (List<LabsSdkResponseRaw>) o;
        Double d;
        String str;
        // A new list is built on every call, so an empty input gives an empty output.
        ArrayList<LabsSdkLabResult> arrayList = new ArrayList<>();
        for (LabsSdkResponseRaw labsSdkResponseRaw : list) {
            // Missing numeric values default to 0, missing units to an empty string
            double doubleValue = labsSdkResponseRaw.getMinLim() == null ? 0.0d : labsSdkResponseRaw.getMinLim().doubleValue();
            double doubleValue2 = labsSdkResponseRaw.getMaxLim() == null ? 0.0d : labsSdkResponseRaw.getMaxLim().doubleValue();
            if (labsSdkResponseRaw.getResult() == null) {
                d = Double.valueOf(0.0d);
            } else {
                d = labsSdkResponseRaw.getResult();
            }
            double doubleValue3 = d.doubleValue();
            if (labsSdkResponseRaw.getUnits() == null) {
                str = "";
            } else {
                str = labsSdkResponseRaw.getUnits();
            }
            // For example, a raw entry with a null result, a max limit of 5.5 and null units
            // yields result 0.0, minimum 0.0, maximum 5.5 and units "".
            arrayList.add(new LabsSdkLabResult(doubleValue, doubleValue2, doubleValue3, str, labsSdkResponseRaw.getMessage(), labsSdkResponseRaw.getMessageList(), labsSdkResponseRaw.getResultFile(), labsSdkResponseRaw.getGroupName(), labsSdkResponseRaw.getTestId(), labsSdkResponseRaw.getTestDesc(), labsSdkResponseRaw.getRequestDate(), labsSdkResponseRaw.getRequestId(), labsSdkResponseRaw.getDocLastName(), labsSdkResponseRaw.getDocFirstName(), labsSdkResponseRaw.isGraph(), labsSdkResponseRaw.isVitek(), labsSdkResponseRaw.getLabDate(), labsSdkResponseRaw.getLicenseId()));
        }
        return arrayList;
    }
}
