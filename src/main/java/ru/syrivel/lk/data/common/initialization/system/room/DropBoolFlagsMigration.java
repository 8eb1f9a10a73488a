/*
 * Deletes a single table when Room upgrades across the two versions passed to the base
 * constructor.
 */
package ru.syrivel.lk.data.common.initialization.system.room;

import unnamed.BoundedHandler;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema migration from version 4 to 5: removes the bool_flags table.
public final class DropBoolFlagsMigration extends BoundedHandler {
    public final ScandinaviaRoomDatabase.RoomCallback database = new ScandinaviaRoomDatabase.RoomCallback();

    public DropBoolFlagsMigration() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Without IF EXISTS, this throws if the table is already gone.
        db.execSQL("DROP TABLE `bool_flags`");
    }
}
