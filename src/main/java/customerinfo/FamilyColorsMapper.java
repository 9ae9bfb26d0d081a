/*
 * Assigns a color to each family member, keyed by id number, by walking the members oldest first
 * and cycling through the given color array.
 */
package customerinfo;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.BiFunction;

public final class FamilyColorsMapper implements BiFunction<List<BasicCustomerInfo>, int[], Map<String, Integer>> {
    @Override
    public Map<String, Integer> apply(List<BasicCustomerInfo> familyMembersBasicCustomInfo, int[] colorsArray) {
        int index;
        Intrinsics.checkNotNullParameter(familyMembersBasicCustomInfo, "familyMembersBasicCustomInfo");
        Intrinsics.checkNotNullParameter(colorsArray, "colorsArray");
        // LinkedHashMap keeps the oldest-first insertion order; a repeated id number keeps its
        // first slot but takes the later color.
        LinkedHashMap result = new LinkedHashMap();
        index = 0;
        // Members sorted by age, oldest first; colors are assigned cyclically
        for (BasicCustomerInfo familyMember: CollectionsKt.sortedWith(familyMembersBasicCustomInfo, new AgeComparator<>())) {
            int index2 = index + 1;
            // Stops the counter from wrapping past Integer.MAX_VALUE into negative indices.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // With three colors and five members the indices 0 to 4 pick colors 0, 1, 2, 0, 1; an
            // empty color array makes the modulo throw ArithmeticException.
            result.put(familyMember.getIdNumber(), colorsArray[index % colorsArray.length]);
            index = index2;
        }
        return result;
    }
}
