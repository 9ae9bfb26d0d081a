/*
 * Packs or merges two upstream values into one result, with one class serving ten roles chosen by
 * an integer id fixed at construction. Each shared static instance passes its id to apply, which
 * casts left and right to the types that id expects and builds the result, mostly a kotlin.Pair. A
 * combiner must be used with streams of exactly those types, otherwise the cast throws
 * ClassCastException.
 */
package familymembers;

import android.util.Pair;

import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestResult;
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestsData;

import app.changedoctor.ChangeDoctorViewModel;
import app.connectivity.ConnectivityState;
import container.LabResultsViewModel;
import app.galmelio.DoctorRequestChatAvailability;
import app.requests.DoctorRequestTermsOfUseApproval;
import app.callbacks2.CallbackResult;
import appointments.englishreport.ContactDetailsViewModel;


import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class DataCombiner implements BiFunction {
    public static final DataCombiner infoColorPair = new DataCombiner(0);
    public static final DataCombiner customerColorPair = new DataCombiner(1);
    public static final DataCombiner customerColorListPair = new DataCombiner(2);
    public static final DataCombiner bubblesPair = new DataCombiner(3);
    public static final DataCombiner booleanAndCombiner = new DataCombiner(4);
    public static final DataCombiner infoStatusPair = new DataCombiner(5);
    public static final DataCombiner listMapInfoPair = new DataCombiner(6);
    public static final DataCombiner bubblesDataPair = new DataCombiner(7);
    public static final DataCombiner labResultsPair = new DataCombiner(8);
    public static final DataCombiner trackedTestsPair = new DataCombiner(9);

    /**
     * Picks the branch in apply: ids 0 to 8 have their own case, and every other value, 9
     * included, falls to default.
     */
    public final int classId;

    public DataCombiner(int classId) {
        this.classId = classId;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object left, Object right) {
        // Cases that call checkNotNullParameter throw when their argument is null; the others
        // accept null and put it into the result as is.
        switch (this.classId) {
            case 0:
                CustomerInfo info = (CustomerInfo) left;
                Map<String, Integer> colorMap = (Map) right;
                Intrinsics.checkNotNullParameter(info, "info");
                Intrinsics.checkNotNullParameter(colorMap, "colorMap");
                return new kotlin.Pair(info, colorMap);
            case 1:
                BasicCustomerInfo customerInfo = (BasicCustomerInfo) left;
                Map<String, Integer> customerColorMap = (Map) right;
                Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
                Intrinsics.checkNotNullParameter(customerColorMap, "colorMap");
                return new kotlin.Pair(customerInfo, customerColorMap);
            case 2:
                // Returns android.util.Pair, not kotlin.Pair, so consumers of this instance read
                // its first and second fields rather than calling getFirst.
                return new Pair((DoctorRequestTermsOfUseApproval) left, (DoctorRequestChatAvailability) right);
            case 3:
                // Left is only cast, never used; the result is the chat availability from right.
                return (DoctorRequestChatAvailability) right;
            case 4:
                // Unboxing a null Boolean here throws NullPointerException.
                boolean first = (Boolean) left;
                boolean second = (Boolean) right;
                int defaultValue = ContactDetailsViewModel.DEFAULT_VALUE;
                // True only when both inputs are true: true with false gives false.
                return Boolean.valueOf(first && second);
            case 5:
                ConnectivityState connectivityState = (ConnectivityState) left;
                Boolean hasAppointments = (Boolean) right;
                // Unlike cases 0 and 1, neither value is null-checked, so a null hasAppointments
                // ends up in the pair.
                return new kotlin.Pair(connectivityState, hasAppointments);
            case 6:
                return new kotlin.Pair((List) left, (Map) right);
            case 7:
                CallbackResult callbackResult = (CallbackResult) left;
                return new kotlin.Pair(callbackResult, (BubblesData) right);
            case 8:
                kotlin.Pair careHomeCustomer = (kotlin.Pair) left;
                LabsSdkTrackedTestResult testResult = (LabsSdkTrackedTestResult) right;
                int initialIndex = LabResultsViewModel.initialIndex;
                // The names passed to these checks only appear in the exception message.
                Intrinsics.checkNotNullParameter(careHomeCustomer, "labResults");
                Intrinsics.checkNotNullParameter(testResult, "trackedTests");
                return new LabsSdkTrackedTestsData(careHomeCustomer, testResult);
            // Handles id 9 and any other id with the same steps as case 8, so both instances give
            // equal results for equal inputs.
            default:
                kotlin.Pair careHomeCustomerPair = (kotlin.Pair) left;
                LabsSdkTrackedTestResult trackedTestResult = (LabsSdkTrackedTestResult) right;
                int labInitialIndex = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(careHomeCustomerPair, "labResults");
                Intrinsics.checkNotNullParameter(trackedTestResult, "trackedTests");
                return new LabsSdkTrackedTestsData(careHomeCustomerPair, trackedTestResult);
        }
    }
}
