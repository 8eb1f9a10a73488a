package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step from version 1 to 2 of ScandinaviaRoomDatabase.
 */
public final class SchemaMigration1 extends BoundedHandler {

    public SchemaMigration1() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // What this step changed is not in the tree; the database is built with
        // fallbackToDestructiveMigration, which re-creates an older schema.
    }
}
