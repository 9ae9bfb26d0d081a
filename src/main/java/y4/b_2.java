package y4;

import java.util.HashMap;

import w4.k_2;
import w4.q_2;

public final class b_2 {

    /**
     * Tag shared with a_2 for its scheduling log line.
     */
    public static final String d = k_2.h("DelayedWorkTracker");

    public final c_2 a;

    public final q_2 b;

    public final HashMap c;

    public b_2(c_2 scheduler, q_2 runner) {
        this.a = scheduler;
        this.b = runner;
        this.c = new HashMap();
    }
}
