package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A RowMapper that extracts multiple column values for the same key into multiple values in
 * a Collection in a Map.
 */
public final class MultiValueCursorMapper implements Cursors.RowMapper
{
    public final Map map;

    public MultiValueCursorMapper(HashMap map)
    {
        this.map = map;
    }

    /**
     * Reads from the cursor's current position to the end and leaves the cursor open. Column 0 is
     * the key, and columns 1 and 2 form the pair.
     */
    @Override
    public final Object apply(Object in)
    {
        Cursor cursor = (Cursor)in;

        while (cursor.moveToNext())
        {
            long key = cursor.getLong(0);

            Set<Cursors.StringPair> valueList = (Set<Cursors.StringPair>)map.get(key);
            if (valueList == null)
            {
                valueList = new HashSet<>();
                map.put(key, valueList);
            }

            // Equal pairs under one key are kept once because the values are a set.
            valueList.add(new Cursors.StringPair(cursor.getString(1), cursor.getString(2)));
        }
        // The result lives only in the map passed to the constructor.
        return null;
    }
}
