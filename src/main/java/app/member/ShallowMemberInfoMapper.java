/*
 * Builds the smaller ShallowMemberInfo from a BasicCustomerInfo and a color int. It uses the same
 * sex-flag comparison and hex-color conversion as MemberInfoMapper, but parses only the ID number
 * from text.
 */
package app.member;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.flutter.channels.core.handlers.user.model.ShallowMemberInfo;

import app.common2.FormatUtils;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShallowMemberInfoMapper implements BiFunction {

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new Companion(null);
    }

    public final ShallowMemberInfo map(BasicCustomerInfo basicCustomerInfo, int i) {
        Intrinsics.checkNotNullParameter(basicCustomerInfo, "info");
        // An empty or non-digit ID throws NumberFormatException, and "012" becomes 12. Age already
        // arrives as an int and needs no parsing.
        int parseInt = Integer.parseInt(basicCustomerInfo.getIdNumber());
        int idCode = basicCustomerInfo.getIdCode();
        String firstName = basicCustomerInfo.getFirstName();
        String lastName = basicCustomerInfo.getLastName();
        // Gives 1 only for the fixed one-character sex code, and 0 otherwise, including for null.
        int sexFlag = Intrinsics.areEqual(basicCustomerInfo.getCustomerSexCode(), "\u05e0") ? 1 : 0;
        int age = basicCustomerInfo.getAge();
        String hexColor = FormatUtils.toHexColor(i);
        Intrinsics.checkNotNullExpressionValue(hexColor, "colorIntToHexString(memberColor)");
        return new ShallowMemberInfo(parseInt, idCode, firstName, lastName, sexFlag, age, hexColor);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Number.intValue accepts any boxed numeric color and truncates longs to int.
        return map((BasicCustomerInfo) obj, ((Number) obj2).intValue());
    }

}
