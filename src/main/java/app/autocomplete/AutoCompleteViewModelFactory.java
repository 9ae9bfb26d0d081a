/*
 * Builds a new AutoCompleteViewModel on every get call, fetching ErrorManager and ErrorMapper from
 * their providers at that moment rather than at construction. get is declared to return Object, so
 * callers cast the result.
 */
package app.autocomplete;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class AutoCompleteViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public AutoCompleteViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        return new AutoCompleteViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get()
        );
    }

}
