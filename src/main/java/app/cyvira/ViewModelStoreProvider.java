/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, so the view model is kept in, and lives
 * as long as, the activity's store.
 */
package app.cyvira;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getViewModelStore();
    }

}
