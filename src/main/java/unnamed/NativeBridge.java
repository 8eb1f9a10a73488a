/*
 * Declares string-keyed operations: obtaining an object for an id and callback, reading snapshots,
 * counts and stored lists, sending events, removing ids, posting payloads and clearing keys.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public interface NativeBridge {
    /**
     * Mutable carrier with only public fields, passed to post. Nothing here requires or validates
     * any field.
     */
    public static final class Payload {
        public String action;
        public Bundle data;
        public Bundle extras;
        public boolean active;
        public long timeout;
        public String source;
        public String name;
        public long startTime;
        public Object payload;
        public String tag;
        public long timestamp;
        public String title;
        public String url;
        public Bundle options;
        public long endTime;
    }
    interface Marker {}
    EmptyMarker12 obtain(String id, Callback4 handler);

    Map<String, Object> getSnapshot(boolean complete);

    int getCount(String type);

    ArrayList getStoredList(String type);

    void sendEvent(String type, String eventId, Bundle extras);

    void remove(String id);

    void post(Payload payload);

    void clearKey(String key);
}
