package app.api4;

import app.rx2.q_2;

/**
 * Pairs an id stream with a fetch call that takes a key string.
 */
public interface KeyedRequest {
  q_2<String> getId();
  ue0.a_2 fetch(String key);
}
