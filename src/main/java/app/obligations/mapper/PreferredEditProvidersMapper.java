/*
 * Wraps a raw preferred-edit-providers response in a PreferredEditProvidersEntity, and
 * PreferredEditInstitutesMapper later flattens that entity into rows.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.obligations.model.PreferredEditProvidersRaw;

import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.PreferredEditProvidersEntity;

import io.reactivex.functions.Function;

public final class PreferredEditProvidersMapper implements Function<PreferredEditProvidersRaw, PreferredEditProvidersEntity> {
    @Override
    public final PreferredEditProvidersEntity apply(PreferredEditProvidersRaw preferredEditProvidersRaw) {
        Intrinsics.checkNotNullParameter(preferredEditProvidersRaw, "raw");
        // The possible institutes, current institutes and messages are passed through unfiltered.
        // Null or incomplete entries are dealt with downstream.
        return new PreferredEditProvidersEntity(preferredEditProvidersRaw.getPossibleInstitutes(), preferredEditProvidersRaw.getCurrentInstitutes(), preferredEditProvidersRaw.getMessages());
    }
}
