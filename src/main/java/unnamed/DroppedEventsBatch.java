/*
 * Groups a name with a list of LogEventDropped records. The list reference is kept as passed, so
 * later changes by the caller show through.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DroppedEventsBatch {
    public static final int DEFAULT_VALUE;
    public final List<LogEventDropped> events;
    public final String name;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public DroppedEventsBatch(String str, List<LogEventDropped> list) {
        this.name = str;
        this.events = list;
    }
}
