/*
 * Maps raw member vaccination groups to MemberVaccination values in two passes. The first pass
 * checks every group for code, name, amount and both dates and throws at the first gap, so a bad
 * item anywhere yields no output at all; the second pass parses the dates and builds the list in
 * input order.
 */
package app.vaccines.mapping;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.vaccines.model.MemberVaccinationsGroupRaw;

import app.common2.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import vaccination2.MemberVaccination;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.functions.Function;

public final class MemberVaccinationsGroupMapper implements Function {
    @Override
    public final Object apply(Object o) {
        List<MemberVaccinationsGroupRaw> raw = (List<MemberVaccinationsGroupRaw>) o;
        Intrinsics.checkNotNullParameter(raw, "raw");
        for (MemberVaccinationsGroupRaw memberVaccinationsGroupRaw : raw) {
            // The double negation reduces to: throw if any of the five fields is null, attaching
            // the offending group.
            if (!(!(memberVaccinationsGroupRaw.getCode() == null || memberVaccinationsGroupRaw.getName() == null || memberVaccinationsGroupRaw.getVaccinationsAmount() == null || memberVaccinationsGroupRaw.getFirstVaccinationDate() == null || memberVaccinationsGroupRaw.getLastVaccinationDate() == null))) {
                throw new EssentialParamMissingException("Missing params", memberVaccinationsGroupRaw);
            }
        }
        List arrayList = new ArrayList();
        for (MemberVaccinationsGroupRaw memberVaccinationsGroup : raw) {
            // Dates are parsed with FormatUtils.parseIsoDate; a null parse result fails the
            // not-null checks below.
            Date iSODate = FormatUtils.parseIsoDate(memberVaccinationsGroup.getFirstVaccinationDate());
            Date iSODate2 = FormatUtils.parseIsoDate(memberVaccinationsGroup.getLastVaccinationDate());
            Integer code = memberVaccinationsGroup.getCode();
            // These checks cannot fail, since the first pass already rejected groups with a null
            // code, name or amount.
            Intrinsics.checkNotNull(code);
            int intValue = code.intValue();
            String name = memberVaccinationsGroup.getName();
            Intrinsics.checkNotNull(name);
            Integer vaccinationsAmount = memberVaccinationsGroup.getVaccinationsAmount();
            Intrinsics.checkNotNull(vaccinationsAmount);
            int intValue2 = vaccinationsAmount.intValue();
            Intrinsics.checkNotNullExpressionValue(iSODate, "firstDate");
            Intrinsics.checkNotNullExpressionValue(iSODate2, "lastDate");
            arrayList.add(new MemberVaccination(intValue, name, intValue2, iSODate, iSODate2));
        }
        return arrayList;
    }
}
