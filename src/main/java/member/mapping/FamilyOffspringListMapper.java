/*
 * Checks a list of raw offspring records and turns each one into a FamilyMemberInfo, so the caller
 * gets either a full list or an exception and never a partial list. apply rejects a null or empty
 * list. It then runs the field checks over the records and throws EssentialParamMissingException
 * once, with every failed field tag in its message. Only when nothing failed does a second loop
 * parse each birth date and build the result in input order.
 */
package member.mapping;

import app.parcel.ViewUtils;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.user.FamilyOffspringRaw;

import app.member4.FamilyMemberInfo;

import kotlin.jvm.internal.Intrinsics;

import app.common2.FormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Mapper to transform a {@link List<FamilyOffspringRaw>} to a {@link List<FamilyMemberInfo>}
 */
public final class FamilyOffspringListMapper implements Function {

    /**
     * The argument arrives as Object because the class implements the raw RxJava Function; a
     * non-List argument fails at the cast.
     */
    @Override public final Object apply(Object o) {
        List<FamilyOffspringRaw> familyOffspringsRaw = (List<FamilyOffspringRaw>) o;
        Intrinsics.checkNotNullParameter(familyOffspringsRaw, "familyOffspringsRaw");

        if (familyOffspringsRaw.isEmpty()) {
            throw new EssentialParamMissingException("Raw object cannot be an empty list", familyOffspringsRaw);
        }
        // errors of all offspring are collected before failing
        String errorText = "";
        for (FamilyOffspringRaw familyOffspringRaw : familyOffspringsRaw) {
            // Only negative codes fail; zero is accepted.
            if (familyOffspringRaw.getMemberIdCode() < 0) {
                errorText = ViewUtils.concat(errorText, "memberIdCode ");
            }
            if (familyOffspringRaw.getMemberId().length() == 0) {
                errorText = ViewUtils.concat(errorText, "memberId ");
            }
            if (familyOffspringRaw.getFirstName().length() == 0) {
                errorText = ViewUtils.concat(errorText, "firstName ");
            }
            if (familyOffspringRaw.getLastName().length() == 0) {
                errorText = ViewUtils.concat(errorText, "lastName ");
            }
            if (familyOffspringRaw.getAge().getYears() < 0) {
                errorText = ViewUtils.concat(errorText, "age.years ");
            }
            if (familyOffspringRaw.getAge().getMonths() < 0) {
                errorText = ViewUtils.concat(errorText, "age.months ");
            }
            if (familyOffspringRaw.getAge().getWeeks() < 0) {
                errorText = ViewUtils.concat(errorText, "age.weeks ");
            }
            if (familyOffspringRaw.getAge().getDays() < 0) {
                errorText = ViewUtils.concat(errorText, "age.days ");
            }
            // An empty sex code fails both this check and the allowed-value check below, so the
            // sexCode tag is produced twice; one record with an empty first name and an empty sex
            // code gives firstName, sexCode, sexCode.
            if (familyOffspringRaw.getSexCode().length() == 0) {
                errorText = ViewUtils.concat(errorText, "sexCode ");
            }
            // sex code must be "ז" or "נ"
            if (!Intrinsics.areEqual(familyOffspringRaw.getSexCode(), "ז") && !Intrinsics.areEqual(familyOffspringRaw.getSexCode(), "נ")) {
                errorText = ViewUtils.concat(errorText, "sexCode ");
            }
        }
        if (errorText.length() > 0) {
            throw new EssentialParamMissingException(errorText, familyOffspringsRaw);
        }
        List<FamilyMemberInfo> familyOffspring = new ArrayList<>();
        for (FamilyOffspringRaw familyOffspringRaw : familyOffspringsRaw) {
            // The birth date is not among the checked fields; if parseDate returns null, the next
            // line throws, after validation has already passed.
            Date birthDate = FormatUtils.parseDate(familyOffspringRaw.getBirthDate(), "yyyy-MM-dd");
            Intrinsics.checkNotNullExpressionValue(birthDate, "getDateFromApiFormatStri…e, FormatUtil.yyyy_MM_dd)");
            // Only the years part of the age goes into the result; months, weeks and days are
            // checked above but not copied.
            FamilyMemberInfo familyMemberInfo = new FamilyMemberInfo(familyOffspringRaw.getMemberIdCode(), familyOffspringRaw.getMemberId(), familyOffspringRaw.getFirstName(), familyOffspringRaw.getLastName(), birthDate, familyOffspringRaw.getAge().getYears(), familyOffspringRaw.getSexCode());
            familyOffspring.add(familyMemberInfo);
        }
        return familyOffspring;
    }
}
