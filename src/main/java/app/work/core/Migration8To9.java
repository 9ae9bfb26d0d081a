package app.work.core;

public final class Migration8To9 extends h4.a_2 {
    public static final Migration8To9 INSTANCE = new Migration8To9();

    public Migration8To9() {
        super(8, 9);
    }

    /**
     * The column is NOT NULL, so existing rows receive 0.
     */
    @Override
    public final void a(l4.d_2 database) {
        ((m4.c_2) database).q("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
