package app.servicerequest2;

import app.casework.BaseServiceItem;
import app.casework.ServiceRequestDetails;
import app.casework.Summary;
import app.common2.FormatUtils;
import com.renletix.obnetec.api.model.melvirel.ResponseCase;
import java.util.List;

/**
 * The member's service requests. toServiceRequestDetails builds one request's details from the
 * server's case, its type's extension and its messages (FunctionDispatcher kind 3).
 */
public final class ServiceRepository {

    /**
     * The interaction part takes the case's own fields; the case type is the title, the type code
     * the request type, the sub-topic code the rank, the topic and subject codes the priority and
     * stage, and the case's place in the request the item count.
     */
    public final ServiceRequestDetails toServiceRequestDetails(ResponseCase responseCase, BaseServiceItem extension,
                                                               List<Summary> messages) {
        return new ServiceRequestDetails(responseCase.getInteractionType(), responseCase.getId(),
                responseCase.getUnifiedSubject(), FormatUtils.parseIsoDate(responseCase.getCreatedOn()),
                FormatUtils.parseIsoDate(responseCase.getModifiedOn()), responseCase.getUnifiedStatus(),
                responseCase.getOrigin(), responseCase.getContactName(), responseCase.getSenderName(),
                responseCase.getUri(), responseCase.isRead(), responseCase.isHasContent(),
                responseCase.isHasDocuments(), responseCase.getUnifiedStatusCode(), responseCase.getContactGovId(),
                responseCase.getSenderGovId(), responseCase.getSenderGovIdCode(), responseCase.getContactGovIdCode(),
                responseCase.getTotalCasesInRequest(), responseCase.getCaseType(), responseCase.getTopicCode(),
                responseCase.getCaseTypeCode(), extension, messages, responseCase.isFinalStatus(),
                responseCase.getSubjectCode(), responseCase.getCaseIndexInRequest(), responseCase.getDocuments(),
                responseCase.getSubTopicCode());
    }
}
