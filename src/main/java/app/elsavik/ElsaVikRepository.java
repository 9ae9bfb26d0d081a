package app.elsavik;

import bilogsmodel.ElsaVikData;
import bilogsmodel.ScreenInfo;
import bilogssource.ElsaVikLocalDataSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.rx2.q_2;

/**
 * Holds the cached logs data, its lock and an error flag that FunctionDispatcher case 0 sets when
 * loading fails.
 */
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
        // Each call runs a new TaskCallable with id 0 and then looks up the screen by id.
        return ((ElsaVikData) q_2.n(new TaskCallable(this, 0)).f()).content.screens.get(id);
    }
}
