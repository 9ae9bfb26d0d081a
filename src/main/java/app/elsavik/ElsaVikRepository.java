/*
 * Gives a ScreenInfo by id: getEntry runs a TaskCallable through Single.fromCallable, blocks for
 * its ElsaVikData and reads content.screens by that id. FunctionDispatcher id 0 sets hasError,
 * logs the Throwable and throws DataNotFoundException.
 */
package app.elsavik;

import bilogsmodel.ElsaVikData;
import bilogsmodel.ScreenInfo;
import bilogssource.ElsaVikLocalDataSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Single;

public final class ElsaVikRepository {

    public final ElsaVikLocalDataSource localDataSource;
    public final Object lock;
    public ElsaVikData cache;
    public boolean hasError;

    static {
        new Defaults(null);
    }

    public static final class Defaults {
        public Defaults(DefaultConstructorMarker marker) {
        }
    }

    public ElsaVikRepository(ElsaVikLocalDataSource elsaVikLocalDataSource) {
        this.localDataSource = elsaVikLocalDataSource;
        this.lock = new Object();
    }

    public final ScreenInfo getEntry(String id) {
        // blockingGet holds the calling thread until the callable ends.
        return ((ElsaVikData) Single.fromCallable(new TaskCallable(this, 0)).blockingGet()).content.screens.get(id);
    }
}
