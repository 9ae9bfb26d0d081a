/*
 * Declares an asynchronous id lookup and a fetch action keyed by a string.
 */
package app.api4;

import io.reactivex.Single;
import io.reactivex.Completable;

public interface KeyedRequest {
  Single<String> getId();
  Completable fetch(String key);
}
