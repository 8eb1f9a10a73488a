/*
 * Reads the distinct tags stored for one work spec id from the worktag table through Room. It
 * returns them as a list in cursor order.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

public final class WorkTagDao implements TagDao {
    public final RoomDatabase database;

    public final WorkTagInsertionAdapter insertionAdapter;

    public WorkTagDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The insertion adapter shares this DAO's database.
        this.insertionAdapter = new WorkTagInsertionAdapter(roomDatabase);
    }

    @Override // unnamed.TagDao
    public final ArrayList getTagsForWorkSpec(String str) {
        PreparedStatementCache acquire = PreparedStatementCache.obtain(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL, and `work_spec_id=NULL` matches no row, so the result is
        // then an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.X3Yl47W6qeLqh();

        Cursor query = roomDatabase.qT1dEAEPr3mj(acquire);

        try {
            // The list is sized from the cursor's row count before reading.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the statement released even if reading a row throws.
            query.close();
            acquire.release();
        }
    }
}
