package repository;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Remembers whether the digital card's service-guide indicator was already seen.
 */
public interface GuideIndicatorRepository {
    Completable createSaveIndicatorCompletable();

    Single<Boolean> getSollaLin();
}
