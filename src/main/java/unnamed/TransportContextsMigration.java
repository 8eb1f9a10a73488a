package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Adds an extras column to transport contexts and replaces the unique index with one that covers it.
 */
public final class TransportContextsMigration implements SchemaManager.Migration
{
	@Override
	public final void migrate(SQLiteDatabase db)
	{
		db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
		// The new index is created before the old one is dropped. Rows that already exist get a
		// null extras.
		db.execSQL(
				"CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
		db.execSQL("DROP INDEX contexts_backend_priority");
	}
}
