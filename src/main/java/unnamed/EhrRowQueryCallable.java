/*
 * Single-row query that reads one EhrRow through the auth DAO's database. Call runs the prepared
 * statement, resolves the five column indexes and builds a row from the first cursor position. It
 * throws EmptyResultSetException when there is no row, and the cursor is closed in every case. The
 * statement is released when the callable is finalized.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

public final class EhrRowQueryCallable implements Callable {

    public final AuthDaoImpl dao;
    public final PreparedStatementCache statement;

    public EhrRowQueryCallable(AuthDaoImpl dao, PreparedStatementCache statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        AuthDaoImpl dao = this.dao;
        PreparedStatementCache statement = this.statement;
        Cursor cursor = dao.database.query(statement);
        try {
            // Each lookup throws before any row is read if that column is missing from the result.
            int idxEhrId = CursorUtil.getColumnIndexOrThrow(cursor, "ehr_id");
            int idxGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
            int idxElementId = CursorUtil.getColumnIndexOrThrow(cursor, "element_id");
            int idxSubType = CursorUtil.getColumnIndexOrThrow(cursor, "element_sub_type");
            int idxValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");

            EhrRow result = null;
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                long ehrId = cursor.getLong(idxEhrId);
                // The three text columns map SQL NULL to a Java null instead of calling getString
                // on it.
                String groupId = cursor.isNull(idxGroupId) ? null : cursor.getString(idxGroupId);
                String elementId = cursor.isNull(idxElementId) ? null : cursor.getString(idxElementId);
                String subType = cursor.isNull(idxSubType) ? null : cursor.getString(idxSubType);
                // The value column is stored as an integer: 0 becomes false and any non-zero
                // number, such as 1 or 2, becomes true.
                boolean value = cursor.getInt(idxValue) != 0;
                result = new EhrRow(ehrId, groupId, elementId, subType, value);
            }

            if (result != null) {
                return result;
            } else {
                // The SQL is included in the message so an empty result can be traced to its
                // query.
                throw new EmptyResultSetException("Query returned empty result set: " + statement.sql);
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
