/*
 * Turns each remaining Cursor row into a built Event, reading the name, priority and Base64 data
 * from columns 1 to 3, and also supplies a fixed fallback of 403 and a small string-joining
 * helper.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public final class CursorRowMapper implements EventStore.Mapper, FallbackHandler {
    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        List<Event> retval = new ArrayList<>();
        // moveToNext starts from the cursor's current position, so rows already passed are skipped
        // and an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            Event.Builder builder = EventTracker.newBuilder();
            builder.setName(cursor.getString(1));
            builder.setPriority(xXtj6iVHD8RjBmkaimQK.X3Yl47W6qeLqh(cursor.getInt(2)));
            String dataField = cursor.getString(3);
            builder.data = dataField == null ? null : Base64.decode(dataField, 0);
            retval.add(builder.build());
        }
        return retval;
    }

    @Override
    public Object fallback(PrefsListener config) {
        Object none = Constants.NONE;
        return 403;
    }

    public static StringBuilder buildString(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
