/*
 * Builds view models from a map of class-to-provider entries. It looks first for the exact class,
 * then for the first registered class that the requested type is assignable from. A failing
 * provider has its exception wrapped in RuntimeException, and a class with no match throws
 * IllegalArgumentException.
 */
package viewmodel3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import javax.inject.Provider;

import java.util.Iterator;
import java.util.Map;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        this.creators = map;
    }

    // A factory made over the app's factory serves the same view models.
    public ViewModelFactory(ViewModelProvider.Factory appFactory) {
        // The given factory must itself be a ViewModelFactory, or the cast throws
        // ClassCastException. The creator map reference is reused.
        this(((ViewModelFactory) appFactory).creators);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        Provider<ViewModel> provider = this.creators.get(cls);
        if (provider == null) {
            // Fall back to the first registered class that the requested class is assignable from
            Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> it = this.creators.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    provider = null;
                    break;
                }
                Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> next = it.next();
                Class<? extends ViewModel> key = next.getKey();
                // When several registered subclasses match, the map's iteration order decides
                // which one wins. Example: asking for a base class with two subclasses registered
                // returns whichever subclass the map yields first.
                if (cls.isAssignableFrom(key)) {
                    provider = next.getValue();
                    break;
                }
            }
        }
        if (provider != null) {
            try {
                // The cast is unchecked, so a provider registered under the wrong key fails only
                // where the caller uses the result.
                return (T) provider.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new IllegalArgumentException("unknown model class " + cls);
        }
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        // This goes to the interface's default method, which hands off to the one-argument create
        // above.
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }
}
