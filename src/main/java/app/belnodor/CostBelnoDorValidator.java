/*
 * Checks a raw cost response as an RxJava Function before it is used. It casts the input, tests
 * the top-level alert flag and the return code, then tests the required fields of the first member
 * only, and gathers the name of each missing field into one message. If any name was gathered, it
 * throws EssentialParamMissingException carrying that message and the raw object. Otherwise it
 * builds a CostBelnoDor from the return code, the flag and that first member.
 */
package app.belnodor;

import app.parcel.ViewUtils;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.magnetic_card.CostBelnoDor;
import com.renletix.obnetec.api.model.magnetic_card.CostBelnoDorRaw;
import com.renletix.obnetec.api.model.magnetic_card.BelnoDorMemberRaw;

import io.reactivex.functions.Function;

/**
 * CostBelnoDorValidator
 * <p>
 */


public final class CostBelnoDorValidator implements Function {

    @Override
    public final Object apply(Object o) throws Exception {
        // An input that is not a CostBelnoDorRaw fails this cast with ClassCastException before
        // any check runs.
        CostBelnoDorRaw costBelnoDorRaw = (CostBelnoDorRaw) o;
        String errorMsg = "";

        // This first check appends with += to the empty message, so its name needs no leading
        // space; later names carry their own leading space and are joined through
        // ViewUtils.concat.
        if (costBelnoDorRaw.isFamilyAddressInvalidAlert() == null)
            errorMsg += "is_family_address_invalid_alert";

        if (costBelnoDorRaw.getReturnCode() == null || costBelnoDorRaw.getReturnCode().isEmpty())
            errorMsg = ViewUtils.concat(errorMsg, " return_code");

        // The member checks sit in the else branch, so a missing or empty list skips them rather
        // than failing on get(0).
        if (costBelnoDorRaw.getMembers() == null
                || costBelnoDorRaw.getMembers().getMember() == null
                || costBelnoDorRaw.getMembers().getMember().isEmpty()) {
            errorMsg = ViewUtils.concat(errorMsg, " members");
        } else {

            BelnoDorMemberRaw member = costBelnoDorRaw.getMembers().getMember().get(0);

            if (member.getMemberId() == null)
                errorMsg = ViewUtils.concat(errorMsg, " member_id");

            if (member.getMemberIdCode() == null || member.getMemberIdCode().isEmpty())
                errorMsg = ViewUtils.concat(errorMsg, " member_id_code");

            if (member.isLeadingMember() == null)
                errorMsg = ViewUtils.concat(errorMsg, " is_leading_member");

            if (member.getStolenCardCost() == null)
                errorMsg = ViewUtils.concat(errorMsg, " stolen_card_cost");

            if (member.getLostCardCost() == null)
                errorMsg = ViewUtils.concat(errorMsg, " lost_card_cost");

            if (member.getInvalidCardCost() == null)
                errorMsg = ViewUtils.concat(errorMsg, " invalid_card_cost");

            if (member.isPoliceAlert() == null)
                errorMsg = ViewUtils.concat(errorMsg, " is_police_alert");

            if (member.isCardIssuedAlert() == null)
                errorMsg = ViewUtils.concat(errorMsg, " is_card_issued_alert");

            if (member.isAddressInvalidAlert() == null)
                errorMsg = ViewUtils.concat(errorMsg, " is_address_invalid_alert");

            if (member.getValues() == null)
                errorMsg = ViewUtils.concat(errorMsg, " values");
        }

        // Every check runs before this throw, so one exception can report several missing fields
        // at once.
        if (!errorMsg.isEmpty()) {
            throw new EssentialParamMissingException(errorMsg, costBelnoDorRaw);
        }

        return new CostBelnoDor(
                costBelnoDorRaw.getReturnCode(),
                costBelnoDorRaw.isFamilyAddressInvalidAlert(),
                costBelnoDorRaw.getMembers().getMember().get(0));
    }

}
