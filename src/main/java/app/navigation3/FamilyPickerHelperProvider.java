package app.navigation3;

import androidx.annotation.NonNull;

import app.juniper.JuniperSessionStore;

/**
 * Builds a new helper on every get(), reading the store from its provider at that moment.
 */
public final class FamilyPickerHelperProvider implements qf0.a_2<FamilyPickerHelper> {

    public final qf0.a_2<JuniperSessionStore> statusProviderProvider;

    public FamilyPickerHelperProvider(qf0.a_2<JuniperSessionStore> statusProviderProvider) {
        this.statusProviderProvider = statusProviderProvider;
    }

    @NonNull
    @Override
    public final FamilyPickerHelper get() {
        return new FamilyPickerHelper(statusProviderProvider.get());
    }
}
