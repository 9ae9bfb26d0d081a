/*
 * Obtains the activity-scoped BelnoDorViewModel through ViewModelLazy, wiring in the stored
 * factory, the activity's ViewModelStore and its default creation extras.
 */
package app.cyvira;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BelnoDorViewModelProvider {

    public final ViewModelProvider.Factory factory;

    public BelnoDorViewModelProvider(ViewModelProvider.Factory factory) {
        super();
        this.factory = factory;
    }

    public final BelnoDorViewModel obtainViewModel(ComponentActivity activity) {
        final class FactoryProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return factory;
            }

            public FactoryProvider() {
                super(0);
            }
        }

        Function0 factoryProducer = new FactoryProvider();
        Function0 storeProducer = new ViewModelStoreProvider(activity);
        // A null extras producer makes CreationExtrasProvider use the activity's default extras.
        Function0 vmExtrasProducer = new CreationExtrasProvider(null, activity);
        ViewModelLazy by = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BelnoDorViewModel.class),
                storeProducer, factoryProducer, vmExtrasProducer);
        // getValue returns the view model already in the activity's store, or creates and stores
        // one with the factory, so repeated calls for one activity share an instance.
        return (BelnoDorViewModel) by.getValue();
    }

}
