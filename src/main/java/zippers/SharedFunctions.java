package zippers;

import app.family4.FamilyMember;

import familymember.picker.FamilyMemberPickerResult;

import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

/**
 * Combiners shared by Single.zip calls.
 */
public final class SharedFunctions {
    /**
     * Joins the mapped family members with their colours by member id into the picker's result.
     */
    public static final BiFunction<List<FamilyMember>, Map<String, Integer>, FamilyMemberPickerResult> MEMBERS_COMBINER =
            new BiFunction<List<FamilyMember>, Map<String, Integer>, FamilyMemberPickerResult>() {
                @Override
                public FamilyMemberPickerResult apply(List<FamilyMember> members, Map<String, Integer> colors) {
                    return new FamilyMemberPickerResult(members, colors);
                }
            };

    private SharedFunctions() {
    }
}
