package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PreparedStatementCache implements androidx.sqlite.db.SupportSQLiteQuery, androidx.sqlite.db.SupportSQLiteProgram {
    public volatile String sql;

    public static final TreeMap<Integer, PreparedStatementCache> pool = new TreeMap<>();

    public final int capacity;

    public final int[] types;

    public final long[] longs;

    public final double[] doubles;

    public final String[] strings;

    public final byte[][] blobs;

    public int index;

    public PreparedStatementCache(int capacity) {

        this.capacity = capacity;
        // Arrays get one extra slot because bind positions start at 1, and bindTo never reads
        // slot 0.
        types = new int[capacity + 1];
        longs = new long[capacity + 1];
        doubles = new double[capacity + 1];
        strings = new String[capacity + 1];
        blobs = new byte[capacity + 1][];
    }

    /**
     * Obtains a pooled statement for the given SQL with at least {@code capacity}
     * placeholders, or creates a new one.
     *
     * @param capacity number of placeholders for bind parameters
     * @param sql The SQL statement used
     * @return The acquired statement instance
     */
    public static PreparedStatementCache obtain(int capacity, String sql) {

        PreparedStatementCache statement;
        synchronized (pool) {
            // Takes the smallest pooled statement whose capacity is at least the request. For
            // example, asking for 3 with 2 and 5 pooled reuses the 5.
            Map.Entry<Integer, PreparedStatementCache> entry = pool.ceilingEntry(capacity);

            if (entry != null) {
                pool.remove(entry.getKey());
                statement = entry.getValue();
            } else {
                statement = null;
            }
        }

        // Bindings from an earlier use are not cleared, so every position up to the requested
        // count needs binding before bindTo.
        if (statement != null) {
            statement.sql = sql;
            // index is the requested count, not the array capacity, so bindTo stops at the
            // request even on a larger reused statement.
            statement.index = capacity;
        } else {
            statement = new PreparedStatementCache(capacity);
            statement.sql = sql;
            statement.index = capacity;
        }

        return statement;
    }

    /**
     * Returns this statement to the internal pool for future use.
     */
    public void release() {

        // After release the caller must stop using this instance, since obtain can hand it to
        // another caller.
        synchronized (pool) {
            // The pool holds one statement per capacity, so releasing a second statement of the
            // same capacity replaces the first.
            pool.put(capacity, this);

            int poolSize = pool.size();
            // Past 15 entries, the largest capacities are dropped. For example, 16 entries lose 6
            // and keep 10.
            if (poolSize > 15) {
                int k = 0;
                int targetSize = poolSize - 10;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();

                do {
                    iterator.next();
                    iterator.remove();
                } while (++k < targetSize);
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * @param index index of the param
     */
    @Override
    public void bindNull(int index) {

        types[index] = 1;
    }

    /**
     * @param index index of the param
     * @param value index value
     */
    @Override
    public void bindLong(int index, long value) {

        types[index] = 2;
        longs[index] = value;
    }

    /**
     * @param index index of the param
     * @param value index value
     */
    @Override
    public void bindDouble(int index, double value) {

        types[index] = 3;
        doubles[index] = value;
    }

    /**
     * @param index index of the param
     * @param value index value
     */
    @Override
    public void bindString(int index, String value) {

        types[index] = 4;
        strings[index] = value;
    }

    /**
     * @param index index of the param
     * @param value index value
     */
    @Override
    public void bindBlob(int index, byte[] value) {

        types[index] = 5;
        blobs[index] = value;
    }

    @Override
    public void close() {}

    @Override
    public int getArgCount() {
        return index;
    }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(types, 0);
        java.util.Arrays.fill(strings, null);
        java.util.Arrays.fill(blobs, null);
    }

    /**
     * Apply all the bindings on the {@code target}
     * @param target target binder
     */
    @Override
    public final void bindTo(androidx.sqlite.db.SupportSQLiteProgram target) {

        for (int i = 1; i <= index; i += 1) {

            // Type 0, meaning never bound, and any unknown code are skipped.
            switch (types[i]) {
                case 1: {
                    target.bindNull(i);
                    break;
                }
                case 2: {
                    target.bindLong(i, longs[i]);
                    break;
                }
                case 3: {
                    target.bindDouble(i, doubles[i]);
                    break;
                }
                case 4: {
                    target.bindString(i, strings[i]);
                    break;
                }
                case 5: {
                    target.bindBlob(i, blobs[i]);
                    break;
                }
            }
        }
    }
}
