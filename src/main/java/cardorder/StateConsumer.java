package cardorder;

import io.reactivex.functions.Consumer;

/** Follows the costs' load state: the screen shows its loader while they load. */
public final class StateConsumer implements Consumer<CardOrderViewModel.LoadState> {
    public final CardOrderViewModel viewModel;

    public StateConsumer(CardOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(CardOrderViewModel.LoadState state) {
        viewModel.loadingEvent.setValue(state == CardOrderViewModel.LoadState.LOADING);
    }
}
