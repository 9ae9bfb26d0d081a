/*
 * One RxJava function class serving two unrelated mappings, picked by kind at construction;
 * context and source hold the captured values each mapping needs, and apply casts them to the
 * types that mapping expects.
 */
package servicerequests;

import app.security.CardViewModel;

import okhttp3.Call;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import io.reactivex.functions.Function;

public final class ResponseMappingFunction implements Function {
    public final int kind;
    public final Object context;
    public final Object source;

    public ResponseMappingFunction(Object context, Object source, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object apply(Object o) {
        // kind selects which of the merged function bodies runs
        switch (kind) {
            // Kind 0, created in ServiceRequestExecutor.execute: turns an upstream error into an
            // error ServiceResponse for the captured call, so the Single succeeds with that value
            // instead of failing.
            case 0: {
                ServiceRequestExecutor executor = (ServiceRequestExecutor) this.context;
                Call call = (Call) this.source;
                Throwable throwable = (Throwable) o;
                Intrinsics.checkNotNullParameter(executor, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                Intrinsics.checkNotNullExpressionValue(call, "call");
                return executor.buildErrorResponse(call, throwable);
            }
            // Any other kind: context must be an account id and source a CardViewModel, otherwise
            // the casts throw ClassCastException.
            default: {
                String accountId = (String) this.context;
                CardViewModel viewModel = (CardViewModel) this.source;
                String id = (String) o;
                KProperty<Object>[] properties = CardViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(id, "id");
                // An id different from the account id triggers a refresh of the view model's file
                // vault data; a matching id returns a Completable that completes at once without
                // work.
                if (!Intrinsics.areEqual(id, accountId)) {
                    return viewModel.fileVaultRepository.dataSource.refresh();
                }
                return CompletableEmpty.INSTANCE;
            }
        }
    }
}
