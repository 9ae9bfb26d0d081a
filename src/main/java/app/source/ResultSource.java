package app.source;

import app.restrictions.ZenveVo;
import app.rx2.Completable;
import app.rx2.Single;

/**
 * Fetching only signals completion. The ZenveVo value itself is read through
 * observeResults.
 */
public interface ResultSource {
    Completable fetchResult(ZenveVo managerResult);

    Single<ZenveVo> observeResults();
}
