/*
 * Pairs two upstream values into one result, with one class serving five roles chosen by the
 * integer id given to each shared static instance. apply casts left and right to the types that id
 * expects, null-checks them in most branches, and returns a kotlin.Pair, an android.util.Pair or a
 * BasicCustomerInfoColorPair.
 */
package familymembers;

import android.util.Pair;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.changedoctor.ChangeDoctorViewModel;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import app.provider.details.ProviderDetailsEntity;

import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import memberinfo.BasicCustomerInfoColorPair;

public final class InfoColorPairCombiner implements BiFunction {
    public static final InfoColorPairCombiner infoColorPair = new InfoColorPairCombiner(0);
    public static final InfoColorPairCombiner infoProviderPair = new InfoColorPairCombiner(1);
    public static final InfoColorPairCombiner infoColorMapPair = new InfoColorPairCombiner(2);
    public static final InfoColorPairCombiner listMapPair = new InfoColorPairCombiner(3);
    public static final InfoColorPairCombiner colorCustomerPair = new InfoColorPairCombiner(4);

    /**
     * Ids 0 to 3 select their own case; every other value, including 4, takes the default branch.
     */
    public final int classId;

    public InfoColorPairCombiner(int classId) {
        this.classId = classId;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object left, Object right) {
        switch (this.classId) {
            case 0:
                BasicCustomerInfo info = (BasicCustomerInfo) left;
                Map<String, Integer> colorMap = (Map) right;
                Intrinsics.checkNotNullParameter(info, "info");
                Intrinsics.checkNotNullParameter(colorMap, "colorMap");
                return new kotlin.Pair(info, colorMap);
            case 1:
                // Left is itself a pair, so the result nests it: ((first, second),
                // providerDetailsEntity).
                kotlin.Pair infoColors = (kotlin.Pair) left;
                ProviderDetailsEntity providerDetailsEntity = (ProviderDetailsEntity) right;
                KProperty<Object>[] properties = ChangeDoctorViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(infoColors, "infoColorPair");
                Intrinsics.checkNotNullParameter(providerDetailsEntity, "providerDetailsEntity");
                return new kotlin.Pair(infoColors, providerDetailsEntity);
            case 2:
                BasicCustomerInfo basicInfo = (BasicCustomerInfo) left;
                Map<String, Integer> colors = (Map) right;
                int i = ObligationDateAndPlaceViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(basicInfo, "info");
                Intrinsics.checkNotNullParameter(colors, "colors");
                // Same inputs as case 0, but wrapped in a dedicated BasicCustomerInfoColorPair
                // type instead of a kotlin.Pair.
                return new BasicCustomerInfoColorPair(basicInfo, colors);
            case 3:
                // No null checks, and the result is an android.util.Pair, which consumers read
                // through its first and second fields.
                return new Pair((List) left, (Map) right);
            default:
                // Argument order is reversed against case 0: the color map comes first and the
                // customer info second, and the pair keeps that order.
                Map<String, Integer> memberColorMap = (Map) left;
                CustomerInfo customerInfo = (CustomerInfo) right;
                Intrinsics.checkNotNullParameter(memberColorMap, "colorMap");
                Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
                return new kotlin.Pair(memberColorMap, customerInfo);
        }
    }
}
