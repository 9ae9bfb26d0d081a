package app.servicerequest2;

import app.casework.BaseServiceItem;
import app.casework.ServiceRequestDetails;
import app.casework.Summary;
import app.casework.ServiceRequest2;
import app.common2.FormatUtils;
import app.common2.TempFileCache;
import app.elsavik.FunctionDispatcher;
import app.obligations.mapper.ResponseProviderAppendixObligationMapper;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseMaxPayments;
import io.reactivex.Single;
import java.io.IOException;
import okhttp3.ResponseBody;
import com.renletix.obnetec.api.model.melvirel.ResponseCase;
import java.util.List;

/**
 * The member's service requests. toServiceRequestDetails builds one request's details from the
 * server's case, its type's extension and its messages (FunctionDispatcher kind 3).
 */
public final class ServiceRepository {
    public final ServiceRequestApiImpl requestApi;
    public final ServiceCaseApiImpl caseApi;
    public final DocumentApi documentApi;
    public final DocumentRequestApiImpl documentRequestApi;
    public final TempFileCache fileCache;
    public final ResponseProviderAppendixObligationMapper appendixMapper;

    public ServiceRepository(ServiceRequestApiImpl requestApi, ServiceCaseApiImpl caseApi, DocumentApi documentApi,
                             DocumentRequestApiImpl documentRequestApi, TempFileCache fileCache,
                             ResponseProviderAppendixObligationMapper appendixMapper) {
        this.requestApi = requestApi;
        this.caseApi = caseApi;
        this.documentApi = documentApi;
        this.documentRequestApi = documentRequestApi;
        this.fileCache = fileCache;
        this.appendixMapper = appendixMapper;
    }

    /** A member's service request, by its id. */
    public final Single<ServiceRequest2> getServiceRequestDetails(int memberIdCode, String memberId, String requestId) {
        return requestApi.getServiceRequest(memberIdCode, memberId, requestId);
    }

    /** A member's case with its extension and messages, by its id. */
    public final Single<ServiceRequestDetails> getCaseDetails(int memberIdCode, String memberId, String caseId) {
        return caseApi.getCase(memberIdCode, memberId, caseId).map(new FunctionDispatcher(this, 3));
    }

    /** The case again, for its decision documents. */
    public final Single<ServiceRequestDetails> getRequestDocuments(int memberIdCode, String memberId, String caseId) {
        return getCaseDetails(memberIdCode, memberId, caseId);
    }

    /** Marks the case as read. */
    public final Single<ResponseBody> getCaseStatus(int memberIdCode, String memberId, String caseId) {
        return caseApi.markCaseRead(memberIdCode, memberId, caseId);
    }

    /** One page of the case's decision document, written to a preview file. */
    public final Single<PreviewFile> getDocumentPreview(int memberIdCode, String memberId, String caseId, int page) {
        return documentRequestApi.getCaseDocument(memberIdCode, memberId, caseId, page)
                .flatMap(response -> fileCache.loadPreviewByName(response.getFileExtension(), response.getBase64File()));
    }

    /** How many payments the amount may be split into. */
    public final Single<ResponseMaxPayments> getMaxPayments(int memberIdCode, String memberId, float amount) {
        return documentRequestApi.getMaxPayments(memberIdCode, memberId, amount);
    }

    /** A stored document (by its path) written to a preview file. */
    public final Single<PreviewFile> getFileFromUrl(String path) {
        return documentApi.fetchPdf(path)
                .flatMap(response -> fileCache.loadPreviewByName(response.getFileExtension(), response.getBase64File()));
    }

    /** Base64 content already at hand, written to a preview file of the given type. */
    public final Single<PreviewFile> getFilePreview(String base64, FileType fileType) throws IOException {
        return fileCache.loadImagePreview(fileType, base64);
    }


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
