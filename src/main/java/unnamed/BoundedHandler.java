package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A Room migration that also keeps its start and end versions as startIndex and endIndex.
 */
public abstract class BoundedHandler extends Migration {
    public final int startIndex;
    public final int endIndex;

    public BoundedHandler(int startIndex, int endIndex) {
        super(startIndex, endIndex);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public abstract void migrate(SupportSQLiteDatabase datbase);
}
