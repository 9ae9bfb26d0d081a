/*
 * Moves the work database schema from version 12 to 13 by replacing NULLs in two workspec columns
 * with fixed values.
 */
package app.work.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class WorkSpecMigration12To13 extends Migration {
    public static final WorkSpecMigration12To13 INSTANCE = new WorkSpecMigration12To13();

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The cast requires the framework-backed database implementation; any other implementation
        // throws ClassCastException.
        final FrameworkSQLiteDatabase frameworkSqliteDatabase =  (FrameworkSQLiteDatabase) db;
        // Rows with no network type get 0, and rows with no content URI triggers get a zero-length
        // blob, so later reads never meet NULL in these columns.
        frameworkSqliteDatabase.execSQL(("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ").toString());
        frameworkSqliteDatabase.execSQL(("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL").toString());
    }

    public WorkSpecMigration12To13() {
        super(12, 13);
    }
}
