package app.work.core;

import app.db.SqliteDatabase;
import app.db.framework.FrameworkSqliteDatabase;
import app.db.migration.SchemaMigration;

public final class WorkSpecMigration12To13 extends SchemaMigration {
    public static final WorkSpecMigration12To13 INSTANCE = new WorkSpecMigration12To13();

    @Override
    public final void migrate(SqliteDatabase db) {
        final FrameworkSqliteDatabase frameworkSqliteDatabase =  (FrameworkSqliteDatabase) db;
        // Backfills NULLs so both columns hold values from version 13 on; missing triggers become
        // an empty blob.
        frameworkSqliteDatabase.execSql(("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ").toString());
        frameworkSqliteDatabase.execSql(("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL").toString());
    }

    public WorkSpecMigration12To13() {
        super(12, 13);
    }
}
