/*
 * Creates a MediaPickerState on each get(). It passes the ErrorManager from primaryProvider and
 * the ErrorMapper from secondaryProvider to the constructor in that order.
 */
package app.ui4;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class MediaPickerStateProvider implements Provider {
    public final Provider<ErrorManager> primaryProvider;
    public final Provider<ErrorMapper> secondaryProvider;

    public MediaPickerStateProvider(Provider<ErrorManager> primaryProvider, Provider<ErrorMapper> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        return new MediaPickerState(primaryProvider.get(), secondaryProvider.get());
    }
}
