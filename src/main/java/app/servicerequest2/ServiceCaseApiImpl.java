package app.servicerequest2;

import app.api.CrmCaseApi;
import com.renletix.obnetec.api.model.melvirel.ResponseCase;
import io.reactivex.Single;
import okhttp3.ResponseBody;

/**
 * One of the member's cases, and marking it as read, through the cases service.
 */
public final class ServiceCaseApiImpl {
    public final CrmCaseApi api;

    public ServiceCaseApiImpl(CrmCaseApi api) {
        this.api = api;
    }

    public final Single<ResponseCase> getCase(int memberIdCode, String memberId, String caseId) {
        return api.getCase(memberIdCode, memberId, caseId);
    }

    public final Single<ResponseBody> markCaseRead(int memberIdCode, String memberId, String caseId) {
        return api.markCaseRead(memberIdCode, memberId, caseId);
    }
}
