package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step from version 2 to 3 of ScandinaviaRoomDatabase.
 */
public final class SchemaMigration2 extends BoundedHandler {

    public SchemaMigration2() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // What this step changed is not in the tree; the database is built with
        // fallbackToDestructiveMigration, which re-creates an older schema.
    }
}
