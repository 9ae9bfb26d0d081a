/*
 * Converts a raw refund eligibility answer into an Ineligibility: it copies the eligibility flag,
 * request number and letter type, and maps the deny reasons.
 */
package refund.mapping;

import com.renletix.obnetec.api.model.refundrequest.DenyReasonRaw;
import com.renletix.obnetec.api.model.refundrequest.IneligibilityRaw;

import app.eligibility2.DenyReason;
import app.eligibility2.Ineligibility;

import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

public final class IneligibilityMapper implements Function {

    @Override
    public final Object apply(Object o) {
        IneligibilityRaw input = (IneligibilityRaw) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // An ineligible result must carry at least one reason; null or empty reasons together with
        // eligibleForRefund false throw InvalidParameterException.
        if (!input.getEligibleForRefund() && (input.getDenyReasons() == null || input.getDenyReasons().isEmpty())) {
            throw new InvalidParameterException("ineligibility for refund but no reasons given");
        }
        Collection denyReasons = new ArrayList();
        // Reasons are copied only for ineligible input. An eligible record that has reasons still
        // gives an empty list, and the result's reason list is never null.
        if (!input.getEligibleForRefund()) {
            List rawReasons = input.getDenyReasons();
            if (rawReasons != null) {
                for (DenyReasonRaw reason : (Iterable<DenyReasonRaw>) rawReasons) {
                    denyReasons.add(new DenyReason(reason.getCode(), reason.getDescription()));
                }
            }
        }
        boolean isEligibleForRefund = input.getEligibleForRefund();
        int requestNumber = input.getRequestNumber();
        return new Ineligibility(isEligibleForRefund, requestNumber, input.getLetterType(), (List) denyReasons);
    }
}
