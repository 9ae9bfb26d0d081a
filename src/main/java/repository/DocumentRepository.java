package repository;

import com.renletix.obnetec.api.mydocuments.model.Member;
import com.renletix.obnetec.api.mydocuments.model.TutorialsRequestBody;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.common2.FormatUtils;
import app.documents3.EntityType;
import app.documents3.MyDocumentEntity;
import app.mydocuments2.MyDocumentsApi;
import io.reactivex.Single;
import servertime.ServerTimeHolder;

/**
 * The member's documents of one type since a date, as the documents screen loads them: referrals
 * and approvals by member and date range, tutorials through their request body.
 */
public final class DocumentRepository {

    public final MyDocumentsApi documentsApi;
    public final ServerTimeHolder serverTimeHolder;

    public DocumentRepository(MyDocumentsApi documentsApi, ServerTimeHolder serverTimeHolder) {
        this.documentsApi = documentsApi;
        this.serverTimeHolder = serverTimeHolder;
    }

    public final Single<List<MyDocumentEntity>> getDocuments(EntityType type, int memberIdCode, String memberId,
                                                            Date fromDate, boolean includeArchived) {
        // The repository below converts this date-time form to the yyyy-MM-dd the API takes.
        String from = FormatUtils.formatDate(fromDate, "yyyy-MM-dd'T'HH:mm:ss");
        switch (type) {
            case REFERRALS:
                return documentsApi.getReferrals(memberIdCode, memberId, from, includeArchived);
            case APPROVALS:
                return documentsApi.getApprovals(memberIdCode, memberId, from, includeArchived);
            default:
                TutorialsRequestBody body = new TutorialsRequestBody(
                        FormatUtils.formatDate(fromDate, "yyyy-MM-dd"),
                        Collections.singletonList(new Member(memberId, String.valueOf(memberIdCode))),
                        FormatUtils.formatDate(serverTimeHolder.getServerTime(), "yyyy-MM-dd"));
                return documentsApi.getTutorials(body, includeArchived);
        }
    }
}
