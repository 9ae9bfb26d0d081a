package app.ui4;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

/**
 * Each get() builds a new picker state from the current error manager and error mapper.
 */
public final class MediaPickerStateProvider implements qf0.a_2 {
    public final qf0.a_2<ErrorManager> primaryProvider;
    public final qf0.a_2<ErrorMapper> secondaryProvider;

    public MediaPickerStateProvider(qf0.a_2<ErrorManager> primaryProvider, qf0.a_2<ErrorMapper> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        return new MediaPickerState(primaryProvider.get(), secondaryProvider.get());
    }
}
