/*
 * Checks the identifying fields of a raw member-remarks record, then builds a MemberRemarks and
 * hands the remark list to the injected RemarksMapper.
 */
package member.mapping;

import app.parcel.ViewUtils;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.user.MemberRemarksRaw;

import app.member4.MemberRemarks;
import app.member4.Remark;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Mapper to transform a {@link MemberRemarksRaw} to a {@link MemberRemarks }
 */
public final class MemberRemarksMapper implements Function {
    public final RemarksMapper remarksMapper;


    @Override
    public final Object apply(Object o) {
        MemberRemarksRaw memberRemarksRaw = (MemberRemarksRaw) o;
        Intrinsics.checkNotNullParameter(memberRemarksRaw, "memberRemarksRaw");

        String errorText = "";
        // The first check assigns instead of appending because errorText is still empty here; if
        // both checks fail, both tags end up in one exception message.
        if (memberRemarksRaw.getMemberIdCode() < 0) {
            errorText = "memberIdCode ";
        }
        if (memberRemarksRaw.getMemberId().length() == 0) {
            errorText = ViewUtils.concat(errorText, "memberId ");
        }
        if (errorText.length() > 0) {
            throw new EssentialParamMissingException(errorText, memberRemarksRaw);
        }
        // This runs only after the checks pass; a null or empty raw remark list becomes an empty
        // list, and the return code is copied without any check.
        List<Remark> remarks = remarksMapper.mapRemarks(memberRemarksRaw.getRemarksRaw());
        return new MemberRemarks(memberRemarksRaw.getMemberIdCode(), memberRemarksRaw.getMemberId(), memberRemarksRaw.getReturnCode(), remarks);
    }

    public MemberRemarksMapper(RemarksMapper remarksMapper) {
        Intrinsics.checkNotNullParameter(remarksMapper, "remarksMapper");
        this.remarksMapper = remarksMapper;
    }

}
