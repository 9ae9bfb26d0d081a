/*
 * Converts one raw exchange-provider response into an ExchangeProviderEntity. The new obligation
 * number is copied as is, and the optional messages block is rebuilt as a Messages2 with the same
 * code, type and message.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.obligations.model.ExchangeProviderRaw;

import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.ExchangeProviderEntity;
import obligations.treatment.Messages2;

import io.reactivex.functions.Function;

public final class ExchangeProviderMapper implements Function<ExchangeProviderRaw, ExchangeProviderEntity> {
    @Override
    public final ExchangeProviderEntity apply(ExchangeProviderRaw exchangeProviderRaw) {
        Intrinsics.checkNotNullParameter(exchangeProviderRaw, "exchangeProviderRaw");
        // A null messages block stays null in the entity; it does not become an empty Messages2.
        return new ExchangeProviderEntity(exchangeProviderRaw.getObligationNumberNew(), exchangeProviderRaw.getMessages() == null ? null : new Messages2(exchangeProviderRaw.getMessages().getCode(), exchangeProviderRaw.getMessages().getType(), exchangeProviderRaw.getMessages().getMessage()));
    }
}
