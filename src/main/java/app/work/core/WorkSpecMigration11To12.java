/*
 * Moves the work database schema from version 11 to 12 by adding an out_of_quota_policy column to
 * the workspec table.
 */
package app.work.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class WorkSpecMigration11To12 extends Migration {
    public static final WorkSpecMigration11To12 INSTANCE = new WorkSpecMigration11To12();

    public WorkSpecMigration11To12() {
        super(11, 12);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The NOT NULL column needs the DEFAULT 0, which also fills the column in every existing
        // row.
        String sql = "ALTER TABLE " + "workspec" + " ADD COLUMN `" + "out_of_quota_policy" + "` INTEGER NOT NULL DEFAULT 0";
       ((FrameworkSQLiteDatabase)db).execSQL(sql);
    }
}
