package app.source;

import app.restrictions.ZenveVo;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Saving only signals completion. The ZenveVo value itself is read through
 * observeResults.
 */
public interface ResultSource {
    Completable saveRestrictions(ZenveVo managerResult);

    Single<ZenveVo> observeResults();
}
