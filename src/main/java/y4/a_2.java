package y4;

import f5.r_2;

import w4.k_2;

/**
 * Logs x.a under tag d, then hands the work item to the tracker's scheduler.
 */
public final class a_2 implements Runnable {

    public final b_2 y;

    public final r_2 x;

    public a_2(b_2 tracker, r_2 workItem) {
        this.y = tracker;
        this.x = workItem;
    }

    @Override
    public final void run() {
        k_2.e().a(b_2.d, "Scheduling work " + this.x.a);
        this.y.a.a(this.x);
    }
}
