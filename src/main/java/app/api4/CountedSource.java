/*
 * Declares an asynchronous count lookup and a separate run-to-completion action.
 */
package app.api4;

import io.reactivex.Single;
import io.reactivex.Completable;

public interface CountedSource {
  Single<Integer> getCount();

  Completable execute();
}
