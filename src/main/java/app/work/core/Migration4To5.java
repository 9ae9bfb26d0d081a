package app.work.core;

public final class Migration4To5 extends h4.a_2 {
    public static final Migration4To5 INSTANCE = new Migration4To5();

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void a(l4.d_2 database) {
        m4.c_2 frameworkSqliteDatabase = (m4.c_2) database;
        // NOT NULL needs a default, so every existing workspec row gets -1 in both new columns.
        frameworkSqliteDatabase.q("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        frameworkSqliteDatabase.q("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
