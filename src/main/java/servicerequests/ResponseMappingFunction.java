package servicerequests;

import app.security.CardViewModel;

import bj0.f_2;

import df0.e_2;

import eg0.j_2;

import app.reflect.k_2;

import ye0.h_2;

/**
 * One function class with two bodies, chosen by kind. Context and source are cast per kind, so
 * their types must match the kind given.
 */
public final class ResponseMappingFunction implements h_2 {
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
            // Kind 0 turns a call's throwable into an error ServiceResponse instead of an error
            // signal.
            case 0: {
                ServiceRequestExecutor executor = (ServiceRequestExecutor) this.context;
                f_2 call = (f_2) this.source;
                Throwable throwable = (Throwable) o;
                j_2.g(executor, "this$0");
                j_2.g(throwable, "it");
                j_2.f(call, "call");
                return executor.buildErrorResponse(call, throwable);
            }
            default: {
                String accountId = (String) this.context;
                CardViewModel viewModel = (CardViewModel) this.source;
                String id = (String) o;
                k_2<Object>[] properties = CardViewModel.delegatedProperties;
                j_2.g(viewModel, "this$0");
                j_2.g(id, "id");
                // The file vault is refreshed only when id differs from accountId. Otherwise e_2.x
                // is returned.
                if (!j_2.b(id, accountId)) {
                    return viewModel.fileVaultRepository.dataSource.refresh();
                }
                return e_2.x;
            }
        }
    }
}
