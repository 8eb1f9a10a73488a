/*
 * Supplies the insert statement for WorkTag rows and binds one StringPair3 to it: key to tag at
 * position 1 and value to work_spec_id at position 2.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class WorkTagInsertionAdapter extends EntityInserter {
    public WorkTagInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // unnamed.EntityInserter
    public final String createQuery() {
        // With OR IGNORE, a row that breaks a constraint is skipped without raising an error.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override // unnamed.EntityInserter
    public final void bind(SqliteStatementWriter sqliteStatementWriter, Object obj) {
        StringPair3 stringPair3 = (StringPair3) obj;
        String key = stringPair3.key;
        // Null fields are bound as SQL NULL instead of being passed to bindString.
        if (key == null) {
            sqliteStatementWriter.bindNull(1);
        } else {
            sqliteStatementWriter.bindString(1, key);
        }
        String value = stringPair3.value;
        if (value == null) {
            sqliteStatementWriter.bindNull(2);
        } else {
            sqliteStatementWriter.bindString(2, value);
        }
    }
}
