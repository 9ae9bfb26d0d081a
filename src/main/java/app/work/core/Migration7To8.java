package app.work.core;

public final class Migration7To8 extends h4.a_2 {
    public static final Migration7To8 INSTANCE = new Migration7To8();

    public Migration7To8() {
        super(7, 8);
    }

    /**
     * IF NOT EXISTS keeps this step harmless when the index already exists.
     */
    @Override
    public final void a(l4.d_2 database) {
        ((m4.c_2) database).q("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
