package app.source;

import app.restrictions.ZenveVo;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Fetching only signals completion. The ZenveVo value itself is read through
 * observeResults.
 */
public interface ResultSource {
    Completable fetchResult(ZenveVo managerResult);

    Single<ZenveVo> observeResults();
}
