package mappers;

import androidx.compose.ui.graphics.ColorKt;

import app.member2.FullMemberInfo;
import app.ui.entity.ToggleEntity;

import io.reactivex.functions.Function;

/**
 * The family members screen's list mapper, handed to FamilyMembersViewModel by its factory.
 */
public final class FullMemberListMapper implements Function<FullMemberInfo, ToggleEntity> {
    /**
     * One unchecked row per member: the id number as label, the full name as the text shown, and
     * the member's colour (a Compose colour) as id, which the member list draws as the row's circle.
     */
    @Override
    public ToggleEntity apply(FullMemberInfo member) {
        return new ToggleEntity(member.customerInfo.getIdNumber(),
                member.customerInfo.getFirstNameHebrew() + " " + member.customerInfo.getLastNameHebrew(),
                ColorKt.Color(member.color), false, null);
    }
}
