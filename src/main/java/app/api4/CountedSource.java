package app.api4;

import app.rx2.q_2;

/**
 * Pairs a count stream with an execute call.
 */
public interface CountedSource {
  q_2<Integer> getCount();

  ue0.a_2 execute();
}
