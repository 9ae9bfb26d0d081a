/*
 * Fetches RecentDoctor lists once per call, keyed by an int and a string.
 */
package app.members;

import app.clinic.model.RecentDoctor;
import io.reactivex.Single;

import java.util.List;

public interface MemberListSource {
    Single<List<RecentDoctor>> fetchMembers(int i, String str);
}
