/*
 * Implements StatementBinder in one of two modes chosen at construction. In mode 0 each bind call
 * goes straight to a wrapped SQLiteProgram, and close closes it. In mode 1 the values are recorded
 * in a SparseArray keyed by parameter position, and close clears them. Callers see the same
 * interface in both modes.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;
import android.util.SparseArray;

public class StatementBinderImpl implements StatementBinder {
    public final Object target;
    /**
     * Only 0 and 1 are set by the constructors; every branch treats any value other than 0 as the
     * SparseArray mode.
     */
    public final int kind;

    public StatementBinderImpl() {
        this.kind = 1;
        // Recording mode starts with no bound positions.
        this.target = new SparseArray();
    }

    public StatementBinderImpl(SQLiteProgram sQLiteProgram) {
        this.kind = 0;
        this.target = sQLiteProgram;
    }

    @Override // unnamed.StatementBinder
    public final void bindDouble(int position, double d) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindDouble(position, d);
                return;
            default:
                ((SparseArray) this.target).put(position, Double.valueOf(d));
                return;
        }
    }

    @Override // unnamed.StatementBinder
    public final void bindLong(int position, long j) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindLong(position, j);
                return;
            default:
                ((SparseArray) this.target).put(position, Long.valueOf(j));
                return;
        }
    }

    @Override // unnamed.StatementBinder
    public final void close() {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).close();
                return;
            default:
                ((SparseArray) this.target).clear();
                return;
        }
    }

    @Override // unnamed.StatementBinder
    public final void bindNull(int position) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindNull(position);
                return;
            default:
                ((SparseArray) this.target).put(position, null);
                return;
        }
    }

    @Override // unnamed.StatementBinder
    public final void bindBlob(int i, byte[] bArr) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindBlob(i, bArr);
                return;
            default:
                ((SparseArray) this.target).put(i, bArr);
                return;
        }
    }

    @Override // unnamed.StatementBinder
    public final void bindString(int i, String str) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).bindString(i, str);
                return;
            default:
                ((SparseArray) this.target).put(i, str);
                return;
        }
    }
}
