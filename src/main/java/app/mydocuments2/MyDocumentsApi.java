package app.mydocuments2;

import com.renletix.obnetec.api.mydocuments.model.TutorialsRequestBody;

import app.documents3.MyDocumentEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * Source of a member's documents. Each call emits one list of MyDocumentEntity wrapped in q_2, and
 * forceRedirectedKey travels on to the mapping step.
 */
public interface MyDocumentsApi {

    /**
     * Requests all the referrals.
     *
     * @return the list of documents
     */
    Single<List<MyDocumentEntity>> getReferrals(int code, String id, String lastUpdateDateKey, boolean forceRedirectedKey);

    /**
     * Requests all the approvals.
     *
     * @return the list of documents
     */
    Single<List<MyDocumentEntity>> getApprovals(int code, String id, String lastUpdateDateKey, boolean forceRedirectedKey);

    /**
     * Requests all the tutorials.
     *
     * @return the list of documents
     */
    Single<List<MyDocumentEntity>> getTutorials(TutorialsRequestBody requestedBody, boolean forceRedirectedKey);


}
