package app.security;

import app.authentication.ResultMapper;
import app.rx2.SingleResult;
import app.rx2.operators.MappedSingle;

import java.util.Objects;

import ValueConsumer.ValueMapper;

/**
 * Maps a Boolean for CardViewModel, with kind picking the mapping; value must be a non-null
 * Boolean or unboxing throws.
 */
public final class StateMapper implements ValueMapper {
    public final int kind;
    public final CardViewModel owner;

    @Override
    public final Object apply(Object value) {
        int i = kind;
        CardViewModel viewModel = owner;

        switch (i) {
            // True switches to the member status mapped through ResultMapper.ACTIVITY_TRUE; false
            // emits a plain FALSE.
            case 0:
                if ((Boolean) value) {
                    SingleResult memberStatus = viewModel.pushViewModel.getMemberStatus();
                    Objects.requireNonNull(memberStatus);
                    return new MappedSingle<>(memberStatus, ResultMapper.ACTIVITY_TRUE);
                }
                return SingleResult.just(Boolean.FALSE);

            default:
                Boolean indication = (Boolean) value;
                // True only when value is true and the device-secure state is false;
                // delegatedProperties[1] is isDeviceSecure.
                return !((Boolean) viewModel.deviceSecureState.getValue(CardViewModel.delegatedProperties[1])).booleanValue() && indication;
        }
    }

    public StateMapper(CardViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

}
