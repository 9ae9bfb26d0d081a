package joinresult;

import java.util.ArrayList;
import java.util.Date;

/**
 * The outcome of a join request: the members it covered, and when the request was made.
 */
public final class JoinResult {
    public final ArrayList<JoinMember> members;
    public final Date startTime;

    public JoinResult(ArrayList<JoinMember> members, Date startTime) {
        this.members = members;
        this.startTime = startTime;
    }
}
