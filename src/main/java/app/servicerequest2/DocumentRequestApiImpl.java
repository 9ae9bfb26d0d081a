/*
 * Forwards each argument unchanged to CaseDocumentApi or MaxPaymentsApi and returns that API's
 * Single as it is. No scheduler is chosen here, so the subscriber decides the thread.
 */
package app.servicerequest2;

import app.api.CaseDocumentApi;
import app.api.MaxPaymentsApi;
import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;
import com.renletix.obnetec.api.model.melvirel.ResponseMaxPayments;
import io.reactivex.Single;

/**
 * A case's decision document pages and the payments allowed for an amount to pay.
 */
public final class DocumentRequestApiImpl {
    public final MaxPaymentsApi maxPaymentsApi;
    public final CaseDocumentApi caseDocumentApi;

    public DocumentRequestApiImpl(MaxPaymentsApi maxPaymentsApi, CaseDocumentApi caseDocumentApi) {
        this.maxPaymentsApi = maxPaymentsApi;
        this.caseDocumentApi = caseDocumentApi;
    }

    /**
     * page selects which page of the case's decision document comes back; the reply carries it as
     * base64 with its file extension.
     */
    public final Single<DocumentApiResponse> getCaseDocument(int memberIdCode, String memberId, String caseId, int page) {
        return caseDocumentApi.getCaseDocument(memberIdCode, memberId, caseId, page);
    }

    /**
     * The amount goes out as a float; the reply gives the payments allowed for it.
     */
    public final Single<ResponseMaxPayments> getMaxPayments(int memberIdCode, String memberId, float amount) {
        return maxPaymentsApi.getMaxPayments(memberIdCode, memberId, amount);
    }
}
