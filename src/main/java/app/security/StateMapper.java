/*
 * Rx Function whose mapping is picked by a kind fixed at construction: kind 0 turns a Boolean into
 * a Single, and any other kind combines the input Boolean with the view model's device-secure
 * state.
 */
package app.security;

import app.authentication.ResultMapper;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Objects;

import io.reactivex.functions.Function;

public final class StateMapper implements Function {
    public final int kind;
    public final CardViewModel owner;

    @Override
    public final Object apply(Object value) {
        int i = kind;
        CardViewModel viewModel = owner;

        switch (i) {
            // True switches to the member status flat-mapped through ResultMapper.MEMBER_STATUS_LOADED
            // (a Single of TRUE); false emits a plain FALSE.
            case 0:
                if ((Boolean) value) {
                    Single memberStatus = viewModel.pushViewModel.getMemberStatus();
                    // Throws a NullPointerException before any Single is built if the push
                    // contract returns null.
                    Objects.requireNonNull(memberStatus);
                    return new SingleFlatMap<>(memberStatus, ResultMapper.MEMBER_STATUS_LOADED);
                }
                return Single.just(Boolean.FALSE);

            default:
                Boolean indication = (Boolean) value;
                // True only when the device is not marked secure and the input is true: input true
                // with device-secure false gives true, and device-secure true gives false whatever
                // the input.
                return !viewModel.deviceSecureState.getValue(CardViewModel.delegatedProperties[1]).booleanValue() && indication;
        }
    }

    public StateMapper(CardViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

}
