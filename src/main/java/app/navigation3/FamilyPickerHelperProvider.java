/*
 * Creates a new FamilyPickerHelper on each get call, passing the session store the injected
 * provider returns at that time; each helper starts with its own default navigation requirements.
 */
package app.navigation3;

import androidx.annotation.NonNull;

import app.juniper.JuniperSessionStore;
import javax.inject.Provider;

public final class FamilyPickerHelperProvider implements Provider<FamilyPickerHelper> {

    public final Provider<JuniperSessionStore> statusProviderProvider;

    public FamilyPickerHelperProvider(Provider<JuniperSessionStore> statusProviderProvider) {
        this.statusProviderProvider = statusProviderProvider;
    }

    @NonNull
    @Override
    public final FamilyPickerHelper get() {
        return new FamilyPickerHelper(statusProviderProvider.get());
    }
}
