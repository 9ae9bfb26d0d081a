/*
 * Exposes two dialog calls, starting a session and fetching the next step, as Observables of
 * GalsalinDialogStep. Each call goes to the service held by the remote data source, and each raw
 * response is turned into a typed step by that source's mapper.
 */
package app.galsalin;

import com.renletix.obnetec.api.model.galsalin.NextDialogStepRequestBody;
import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.api.model.galsalin.GalsalinSessionRequestBody;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public final class GalsalinRepository {
    public final GalsalinRemoteDataSource remoteDataSource;

    public GalsalinRepository(GalsalinRemoteDataSource galsalinRemoteDataSource) {
        Intrinsics.checkNotNullParameter(galsalinRemoteDataSource, "remoteDataSource");
        this.remoteDataSource = galsalinRemoteDataSource;
    }

    public final Observable<GalsalinDialogStep> getNextDialogStep(int i, String str, NextDialogStepRequestBody nextDialogStepRequestBody) {
        Intrinsics.checkNotNullParameter(str, "memberId");
        GalsalinRemoteDataSource galsalinRemoteDataSource = this.remoteDataSource;
        Objects.requireNonNull(galsalinRemoteDataSource);
        // The service call is subscribed on the io scheduler, and its result is delivered and
        // mapped on the computation scheduler; a mapper exception such as
        // EssentialParamMissingException surfaces as an error of the returned Observable.
        Observable<GalsalinDialogStep> observable = galsalinRemoteDataSource.service.getNextDialogStep(i, str, nextDialogStepRequestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(galsalinRemoteDataSource.galsalinMapper).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "service.getNextDialogSte…          .toObservable()");
        return observable;
    }

    public final Observable<GalsalinDialogStep> startSession(int i, String str, GalsalinSessionRequestBody galsalinSessionRequestBody) {
        Intrinsics.checkNotNullParameter(str, "memberId");
        GalsalinRemoteDataSource galsalinRemoteDataSource = this.remoteDataSource;
        Objects.requireNonNull(galsalinRemoteDataSource);
        // Same pipeline as getNextDialogStep, differing only in the service method and the request
        // body.
        Observable<GalsalinDialogStep> observable = galsalinRemoteDataSource.service.startSession(i, str, galsalinSessionRequestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(galsalinRemoteDataSource.galsalinMapper).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "service.startSession(mem…          .toObservable()");
        return observable;
    }
}
