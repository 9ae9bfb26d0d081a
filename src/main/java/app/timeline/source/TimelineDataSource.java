/*
 * Contract for a timeline source that streams timeline items for given family members. In the
 * implementation shown, initDatabase has to run before loadTimeline.
 */
package app.timeline.source;

import auth.AuthTokenManager;
import app.family4.FamilyMember;
import io.reactivex.Observable;
import app.timeline.TimelineItem;

import java.util.List;

public interface TimelineDataSource {
  /**
   * Declared to throw NullPointerException when storage is not ready.
   */
  Observable<List<TimelineItem>> loadTimeline(List<FamilyMember> list) throws NullPointerException;

  void initDatabase(int i, String str, AuthTokenManager authTokenManager, String str2);
}
