/*
 * Validates a raw order response as an RxJava Function. It checks that the members wrapper and its
 * list exist, then checks the first member's issue status and member id, and throws
 * EssentialParamMissingException with the raw object when a check fails. On success it maps that
 * first member to an OrderBelnoDorResponse.
 */
package app.belnodor;

import android.text.TextUtils;

import app.parcel.ViewUtils;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.ordermagneticcard.OrderBelnoDorResponse;
import com.renletix.obnetec.api.model.ordermagneticcard.OrderBelnoDorResponseRaw;
import com.renletix.obnetec.api.model.ordermagneticcard.OrderBelnoDorResponseRaw.MembersRaw;

import app.common2.AppUtils;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * OrderBelnoDorResponseValidator
 * <p>
 */

public final class OrderBelnoDorResponseValidator implements Function {

    @Override
    public final Object apply(Object o) throws Exception {
        OrderBelnoDorResponseRaw orderBelnoDorResponseRaw = (OrderBelnoDorResponseRaw) o;

        String errorMsg = "";

        if (orderBelnoDorResponseRaw.getMembers() == null) {
            // A missing wrapper or list sets the message outright and skips the member checks, so
            // get(0) never runs on them.
            errorMsg = "members";
        } else {

            final ArrayList<MembersRaw.MemberRaw> membersList = orderBelnoDorResponseRaw.getMembers().getMembersList();

            if (AppUtils.isListNullOrEmpty(membersList)) {
                errorMsg = "membersList";
            } else {

                final MembersRaw.MemberRaw memberRaw = membersList.get(0);

                // Only the strings "1" and "2" pass; null or any other value, such as "3", is
                // reported.
                if (memberRaw.getIssueStatus() == null ||
                        (!memberRaw.getIssueStatus().equals("1") && !memberRaw.getIssueStatus().equals("2"))) {
                    errorMsg = "issueStatus";
                }

                if (Integer.valueOf(memberRaw.getMemberIdCode()) == null)
                    errorMsg = ViewUtils.concat(errorMsg, " memberIdCode");

                if (TextUtils.isEmpty(memberRaw.getMemberId())) {
                    errorMsg = ViewUtils.concat(errorMsg, " memberId");
                }

            }
        }

        if (!errorMsg.isEmpty()) {
            throw new EssentialParamMissingException(errorMsg, orderBelnoDorResponseRaw);
        }

        // This line is reached only when validation passed, so the wrapper, the list and the first
        // member's issue status are non-null here.
        MembersRaw.MemberRaw memberRaw = orderBelnoDorResponseRaw.getMembers().getMembersList().get(0);

        // "1" maps to true, and "2", the only other value left after validation, maps to false.
        boolean isIssueStatusExist = memberRaw.getIssueStatus().equals("1");
        int memberIdCode = memberRaw.getMemberIdCode();

        return new OrderBelnoDorResponse(isIssueStatusExist, memberIdCode, memberRaw.getMemberId());
    }
}
