/*
 * Reads and writes boolean_flags rows for one Room database. Writes are single and batch inserts.
 * Reads are one flag with a default, rows or element ids among a list, a count per group, and a
 * group query observed for table changes. The one-shot reads are SingleCreate sources that run
 * their query on the database's query executor when subscribed. findRecords leaves re-running to
 * RxRoom. inElements builds the IN queries, rows maps cursor rows, and bindNullable binds nullable
 * text.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The boolean_flags access object of ScandinaviaRoomDatabase, bound to one database instance.
 * A row is a BadgeRequest: ehr_id, group_id (section), element_id (type), element_sub_type, value.
 */
public final class AuthDaoImpl implements AuthDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<BadgeRequest> __insertionAdapterOfElementEntry;

    public AuthDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfElementEntry = new EntityInsertionAdapter<BadgeRequest>(__db) {
            @Override
            public String createQuery() {
                // The five placeholders follow the column order, and bind must fill indexes 1 to 5
                // in that same order.
                return "INSERT OR REPLACE INTO `boolean_flags` (`ehr_id`,`group_id`,`element_id`,`element_sub_type`,`value`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BadgeRequest value) {
                statement.bindLong(1, value.getEhrId());
                // Section, type and sub type go through bindString directly, unlike the query
                // parameters below, which may be bound as null through bindNullable.
                statement.bindString(2, value.getSection());
                statement.bindString(3, value.getType());
                statement.bindString(4, value.getSubType());
                // The boolean is stored as 1 or 0; the reads turn any non-zero value back into
                // true.
                statement.bindLong(5, value.getViewed() ? 1 : 0);
            }
        };
    }

    /** Stores one flag, replacing the row of the same key. */
    @Override
    public final Completable sendQuery(BadgeRequest query) {
        // fromCallable defers the write, so nothing is stored until the Completable is subscribed.
        return Completable.fromCallable(new DatabaseCallable(this, query));
    }

    /** Stores all flags in one transaction, replacing rows of the same key. */
    @Override
    public final Completable saveAll(AbstractList<?> items) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the whole batch back: with three items and the second failing, none is stored.
            try {
                __insertionAdapterOfElementEntry.insert((Iterable<BadgeRequest>) items);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    /** The stored value of one flag, or defaultValue when the flag has no row. */
    @Override
    public final SingleCreate<Boolean> loadNewInfections(long ehrId, String groupId, String elementId, String subType, boolean defaultValue) {
        // COALESCE makes the query return exactly one row even when the flag has no row: with no
        // match and defaultValue true it yields 1, read as true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COALESCE((SELECT value FROM boolean_flags WHERE ehr_id = ? AND group_id = ? AND element_id = ? AND element_sub_type = ?), ?)", 5);
        query.bindLong(1, ehrId);
        query.bindString(2, groupId);
        // Under SQL's = a NULL element id or sub type never equals anything, so a null argument
        // always yields the default.
        bindNullable(query, 3, elementId);
        bindNullable(query, 4, subType);
        query.bindLong(5, defaultValue ? 1 : 0);
        return single(query, cursor -> cursor.moveToFirst() && cursor.getInt(0) != 0);
    }

    /** The element ids of the EHR's rows among the given element ids. */
    @Override
    public final SingleCreate<List<String>> loadVaccinationsList(long ehrId, List<?> elementIds) {
        RoomSQLiteQuery query = inElements("SELECT element_id FROM boolean_flags WHERE ehr_id = ", ehrId, elementIds);
        return single(query, cursor -> {
            List<String> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        });
    }

    /** The EHR's rows among the given element ids. */
    @Override
    public final SingleCreate<List<BadgeRequest>> addRecords(long ehrId, ArrayList<?> elementIds) {
        return single(inElements("SELECT * FROM boolean_flags WHERE ehr_id = ", ehrId, elementIds), AuthDaoImpl::rows);
    }

    /** Nothing in the app calls it; no query can be told from its callers. */
    @Override
    public final SingleCreate<?> removeRecords(long ehrId, ArrayList<?> items) {
        throw new UnsupportedOperationException("removeRecords");
    }

    /** The number of the EHR's rows in a group. */
    @Override
    public final SingleCreate<Integer> getVaccination(long ehrId, String groupId) {
        PreparedStatementCache statement = PreparedStatementCache.obtain(2, "SELECT COUNT(*) FROM boolean_flags WHERE ehr_id = ? AND group_id = ?");
        statement.bindLong(1, ehrId);
        statement.bindString(2, groupId);
        IntQueryCallable callable = new IntQueryCallable(this, statement);
        // Runs on Room's query executor like single(). tryOnError drops an error that arrives
        // after the subscriber disposed, instead of routing it to RxJava's global handler.
        return new SingleCreate<>(emitter -> __db.getQueryExecutor().execute(() -> {
            try {
                emitter.onSuccess((Integer) callable.call());
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }));
    }

    /** Whether the EHR has no row in a group yet. */
    @Override
    public final SingleMap<Integer, Boolean> getVaccinationDetails(long ehrId, String groupId) {
        // Errors of the count pass through unchanged; a count of 0 gives true and a count of 2
        // gives false.
        return new SingleMap<>(getVaccination(ehrId, groupId), count -> count == 0);
    }

    /** The EHR's rows of a group and sub type, emitted again on each change of the table. */
    @Override
    public final ObservableFlatMapMaybe<?, ?> findRecords(long ehrId, String groupId, String subType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM boolean_flags WHERE ehr_id = ? AND group_id = ? AND element_sub_type = ?", 3);
        query.bindLong(1, ehrId);
        query.bindString(2, groupId);
        query.bindString(3, subType);
        Callable<List<BadgeRequest>> callable = () -> {
            Cursor cursor = __db.query(query);
            try {
                return rows(cursor);
            } finally {
                cursor.close();
            }
        };
        // RxRoom runs the callable again each time boolean_flags is invalidated, reusing the same
        // bound query, so every emission is a fresh list of the current rows.
        return (ObservableFlatMapMaybe<?, ?>) RxRoom.createObservable(__db, new String[]{"boolean_flags"}, callable);
    }

    @Override
    public final SingleCreate<Boolean> fetchTests(long vaccinationId, String infectionName, String infectionSign) {
        // Uses the body VaccinationsApi gives this method, with this DAO as the receiver.
        return (SingleCreate<Boolean>) VaccinationsApi.DefaultImpls.fetchTests(this, vaccinationId, infectionName, infectionSign);
    }

    /**
     * Maps an open cursor to a result; single() owns the cursor and closes it after read returns
     * or throws.
     */
    private interface CursorReader<T> {
        T read(Cursor cursor);
    }

    /**
     * Runs the query on Room's query executor, as Room's observable queries do, so a subscriber on the main thread
     * (the tests screen's badge loads) gets the result without querying there.
     */
    private <T> SingleCreate<T> single(RoomSQLiteQuery query, CursorReader<T> reader) {
        return new SingleCreate<>(emitter -> __db.getQueryExecutor().execute(() -> {
            try {
                Cursor cursor = __db.query(query);
                try {
                    // The cursor is closed in finally even when the reader throws; the exception
                    // then reaches the catch below and goes to the subscriber as an error.
                    emitter.onSuccess(reader.read(cursor));
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }));
    }

    /**
     * Appends one placeholder per id: three ids give four arguments, the EHR id at 1 and the ids
     * at 2 to 4. An empty list gets no placeholders, and only the EHR id is bound.
     */
    private static RoomSQLiteQuery inElements(String select, long ehrId, List<?> elementIds) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(select).append("? AND element_id IN (");
        StringUtil.appendPlaceholders(sql, elementIds.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), 1 + elementIds.size());
        query.bindLong(1, ehrId);
        int index = 2;
        for (Object id : elementIds) {
            // Ids are bound by their toString text; a null id is bound as NULL, which matches no
            // row under IN.
            bindNullable(query, index++, id == null ? null : id.toString());
        }
        return query;
    }

    private static void bindNullable(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    /**
     * Column indexes are looked up once by name, so SELECT * maps whatever the table's column
     * order is; getColumnIndexOrThrow fails at once if a column is missing.
     */
    private static List<BadgeRequest> rows(Cursor cursor) {
        int ehrId = CursorUtil.getColumnIndexOrThrow(cursor, "ehr_id");
        int groupId = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
        int elementId = CursorUtil.getColumnIndexOrThrow(cursor, "element_id");
        int subType = CursorUtil.getColumnIndexOrThrow(cursor, "element_sub_type");
        int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
        List<BadgeRequest> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            rows.add(new BadgeRequest(cursor.getLong(ehrId), cursor.getString(groupId), cursor.getString(elementId),
                    cursor.getString(subType), cursor.getInt(value) != 0));
        }
        return rows;
    }
}
