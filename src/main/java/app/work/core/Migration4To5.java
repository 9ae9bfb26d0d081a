/*
 * Room schema migration from version 4 to 5 that adds two integer trigger-delay columns to the
 * workspec table, each filled with -1 for rows already present.
 */
package app.work.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class Migration4To5 extends Migration {
    public static final Migration4To5 INSTANCE = new Migration4To5();

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The cast requires the framework-backed database; any other SupportSQLiteDatabase
        // implementation throws ClassCastException here.
        FrameworkSQLiteDatabase frameworkSqliteDatabase = (FrameworkSQLiteDatabase) database;
        frameworkSqliteDatabase.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        frameworkSqliteDatabase.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
