/*
 * Implements the documents API by calling the injected network service for approvals, tutorials
 * and referrals. Each call runs on the RxJava IO scheduler, and its raw response is turned into a
 * MyDocumentEntity list by a mapping function. Approvals and referrals send a date range running
 * from the converted last update date to the formatted server time, both as yyyy-MM-dd. Tutorials
 * forward the request body unchanged. The mappers and serverTimeHolder are shared by all calls
 * made through this instance.
 */
package app.mydocuments2;

import com.renletix.obnetec.api.mydocuments.model.TutorialsRequestBody;

import app.common2.FormatUtils;
import app.documents3.MyDocumentEntity;
import mapping.MappingFunction;
import servertime.ServerTimeHolder;
import tutorials.ApprovalsMapper;
import tutorials.ReferralsMapper;
import tutorials.TutorialsMapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.MapsKt;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class MyDocumentsRepository implements MyDocumentsApi {
    public final mydocuments.api.MyDocumentsApi service;
    public final TutorialsMapper tutorialsMapper;
    public final ApprovalsMapper approvalsMapper;
    public final ReferralsMapper referralsMapper;
    public final ServerTimeHolder serverTimeHolder;

    /**
     * Returns all the approvals from the server, newest first.
     */
    @Override
    public final Single<List<MyDocumentEntity>> getApprovals(final int code, final String memberId, final String lastUpdateDateKey, final boolean forceRedirectedKey) {
        final mydocuments.api.MyDocumentsApi api = this.service;
        String codeString = String.valueOf(code);
        // The date key is converted without a null check, unlike in getReferrals. If the
        // conversion returns null, the next line throws.
        String fromDate = FormatUtils.convertDateString(lastUpdateDateKey, "yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(fromDate, "formatApiResponseDate(fr…e, FormatUtil.yyyy_MM_dd)");
        // The upper date is read from serverTimeHolder when this method is called, not when the
        // returned Single is subscribed.
        String formatDate = FormatUtils.formatDate(serverTimeHolder.getServerTime(), "yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(formatDate, "formatApiResponseDate(se…e, FormatUtil.yyyy_MM_dd)");
        // Approvals are the only call that passes a fifth argument, MapsKt.emptyMap(), to the service.
        return api.postGenericApprovals(memberId, codeString, fromDate, formatDate, MapsKt.emptyMap()).subscribeOn(Schedulers.io()).map(new ApprovalsTransform(this, forceRedirectedKey));
    }

    /**
     * Returns all the tutorials from the server, newest first.
     */
    @Override
    public final Single<List<MyDocumentEntity>> getTutorials(final TutorialsRequestBody requestedBody, final boolean forceRedirectedKey) {
        // The body goes to the service as given. TutorialsTransform then maps the result with
        // tutorialsMapper and sorts it with TutorialSortComparator.
        return this.service.postTutorials(requestedBody).subscribeOn(Schedulers.io()).map(new TutorialsTransform(this, forceRedirectedKey));
    }

    /**
     * Returns all the referrals from the server.
     */
    @Override
    public final Single<List<MyDocumentEntity>> getReferrals(final int code, final String memberId, final String lastUpdateDateKey, final boolean forceRedirectedKey) {
        // A null lastUpdateDateKey skips conversion and is sent to the service as a null
        // from-date.
        String fromDate = lastUpdateDateKey;
        if (lastUpdateDateKey != null) {
            fromDate = FormatUtils.convertDateString(lastUpdateDateKey, "yyyy-MM-dd");
            Intrinsics.checkNotNullExpressionValue(fromDate, "formatApiResponseDate(fr…e, FormatUtil.yyyy_MM_dd)");
        }

        final mydocuments.api.MyDocumentsApi api = this.service;
        final String codeString = String.valueOf(code);
        String serverDate = FormatUtils.formatDate(serverTimeHolder.getServerTime(), "yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(serverDate, "formatApiResponseDate(se…e, FormatUtil.yyyy_MM_dd)");
        // The service takes memberId before the code, the reverse of this method's parameter
        // order. Mapping is left to MappingFunction, which receives this repository and the flag.
        return api.getReferrals(memberId, codeString, fromDate, serverDate).subscribeOn(Schedulers.io()).map(new MappingFunction(this, forceRedirectedKey, 1));
    }

    public MyDocumentsRepository(final mydocuments.api.MyDocumentsApi service, final TutorialsMapper tutorialsMapper, final ApprovalsMapper approvalsMapper, final ReferralsMapper referralsMapper, final ServerTimeHolder serverTimeHolder) {
        this.service = service;
        this.tutorialsMapper = tutorialsMapper;
        this.approvalsMapper = approvalsMapper;
        this.referralsMapper = referralsMapper;
        this.serverTimeHolder = serverTimeHolder;
    }
}
