package provider.mapping;

import app.common2.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.PreferredProvider;

import providers.ProviderModel;

import io.reactivex.functions.Function;

public final class ProviderToModelMapper implements Function<PreferredProvider, ProviderModel> {
    @Override // ye0.h_2
    public final ProviderModel apply(PreferredProvider preferredProvider) {
        Intrinsics.checkNotNullParameter(preferredProvider, "preferredProvider");
        // Only the name goes through FormatUtils.wrapLtr, as place names do. The code is the row's id (ObligationRequest.code), and
        // the two flags are always false, then true.
        return new ProviderModel(preferredProvider.code, FormatUtils.wrapLtr(preferredProvider.name), false, true);
    }
}
