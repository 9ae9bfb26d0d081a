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
        // Only the name goes through FormatUtils.formatUnicode. The code is copied unchanged, and
        // the two flags are always false, then true.
        return new ProviderModel(preferredProvider.code, FormatUtils.formatUnicode(preferredProvider.name), false, true);
    }
}
