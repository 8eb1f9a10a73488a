/*
 * Reads and writes string sets in SharedPreferences under a given key for the PreferenceAdapters
 * codec contract, shared as one stateless INSTANCE.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

@TargetApi(11)
public final class StringSetSerializer implements PreferenceAdapters.PreferenceCodec {

    public static final StringSetSerializer INSTANCE = new StringSetSerializer();

    @Override
    public final Object read(SharedPreferences preferences, String key) {
        // The stored set comes back wrapped as unmodifiable, so callers cannot change it through
        // this view.
        return Collections.unmodifiableSet(preferences.getStringSet(key, null));
    }

    @Override
    public final void write(String key, Object value, SharedPreferences.Editor editor) {
        // value must be a Set<String>; the cast is unchecked.
        editor.putStringSet(key, (Set<String>) value);
    }
}
