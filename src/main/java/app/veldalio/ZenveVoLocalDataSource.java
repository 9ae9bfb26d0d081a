/*
 * Keeps module restrictions in memory. saveRestrictions returns a Completable that stores the
 * value through StateUpdateTask kind 0 only when subscribed. observeResults wraps whatever value
 * is held at the moment it is called.
 */
package app.veldalio;

import app.restrictions.ZenveVo;
import app.source.ResultSource;

import java.util.ArrayList;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromAction;

/**
 * Local data source for module restrictions
 */
public final class ZenveVoLocalDataSource implements ResultSource {
    /**
     * Starts with two empty lists, so observeResults has a value before any save.
     */
    public ZenveVo zenveVo = new ZenveVo(new ArrayList<>(), new ArrayList<>());

    @Override
    public final Completable saveRestrictions(ZenveVo data) {
        StateUpdateTask task = new StateUpdateTask(this, data, 0);
        return new CompletableFromAction(task);
    }

    @Override
    public final Single<ZenveVo> observeResults() {
        return Single.just(this.zenveVo);
    }
}
