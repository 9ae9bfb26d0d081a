package customerinfo;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import eg0.j_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sf0.a0_2;
import sf0.s_2;

import ye0.c_2;

/**
 * Maps each member's id number to a color taken from colorsArray.
 */
public final class FamilyColorsMapper implements c_2<List<BasicCustomerInfo>, int[], Map<String, Integer>> {
    @Override
    public Map<String, Integer> a(List<BasicCustomerInfo> familyMembersBasicCustomInfo, int[] colorsArray) {
        int index;
        j_2.g(familyMembersBasicCustomInfo, "familyMembersBasicCustomInfo");
        j_2.g(colorsArray, "colorsArray");
        LinkedHashMap result = new LinkedHashMap();
        index = 0;
        // Members sorted by age, oldest first; colors are assigned cyclically
        for (BasicCustomerInfo familyMember: a0_2.Y(familyMembersBasicCustomInfo, new AgeComparator<>())) {
            int index2 = index + 1;
            // The index can only go negative after an int overflow.
            if (index < 0) {
                s_2.k();
                throw null;
            }
            // Colors wrap around: with 3 colors, the fourth-oldest member gets colorsArray[0].
            // Duplicate id numbers keep the last color.
            result.put(familyMember.getIdNumber(), colorsArray[index % colorsArray.length]);
            index = index2;
        }
        return result;
    }
}
