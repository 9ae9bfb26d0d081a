/*
 * Gets the activity's WhatsNewViewModel through its ViewModel store, and uses the given factory to
 * create one only when the store does not already hold it.
 */
package app.whatsnew;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class WhatsNewViewModelLocator {
    public final ViewModelProvider.Factory factory;
    
    public WhatsNewViewModelLocator(final ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
    
    public final WhatsNewViewModel obtainViewModel(final ComponentActivity componentActivity) {
        // getValue is read at once, so the three lambdas run now. The store keeps the instance, so
        // later calls for the same activity, including after a configuration change, return the
        // same model. The activity must already be attached to its application, or
        // getViewModelStore throws.
        return (WhatsNewViewModel) (new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WhatsNewViewModel.class), new Function0() {
            public final ViewModelStore invoke() {
                return componentActivity.getViewModelStore();
            }
        }, new Function0() {
            public final ViewModelProvider.Factory invoke() {
                return factory;
            }
        }, new Function0() {
            public final CreationExtras invoke() {
                return componentActivity.getDefaultViewModelCreationExtras();
            }
        })).getValue();
    }
    
}
