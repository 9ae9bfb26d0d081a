package app.status;

import app.subsidiary2.SubsidiaryResponse;

import io.reactivex.functions.Function;

import kotlin.Pair;

/** Turns the two subsidiary approvals (registration, dialog shown) into their success flags. */
public final class StatusMapper implements Function<Object, Pair<Boolean, Boolean>> {
    public static final StatusMapper DEFAULT = new StatusMapper();

    @Override
    public final Pair<Boolean, Boolean> apply(Object value) {
        Pair<?, ?> approvals = (Pair<?, ?>) value;
        return new Pair<>(((SubsidiaryResponse) approvals.getFirst()).success, ((SubsidiaryResponse) approvals.getSecond()).success);
    }
}
