/*
 * Room migration from schema 8 to 9 adding the run_in_foreground column to workspec; every
 * existing row gets 0, as do new rows that give no value.
 */
package app.work.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class Migration8To9 extends Migration {
    public static final Migration8To9 INSTANCE = new Migration8To9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        ((FrameworkSQLiteDatabase) database).execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
