/*
 * Holds a GreedyScheduler, a RunnableScheduler and a HashMap. It also defines the prefixed log tag
 * that a_2 uses when it schedules work.
 */
package y4;

import java.util.HashMap;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

public final class b_2 {

    public static final String d = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler a;

    public final RunnableScheduler b;

    /**
     * Created empty in the constructor. The raw type fixes no key or value types.
     */
    public final HashMap c;

    public b_2(GreedyScheduler scheduler, RunnableScheduler runner) {
        this.a = scheduler;
        this.b = runner;
        this.c = new HashMap();
    }
}
