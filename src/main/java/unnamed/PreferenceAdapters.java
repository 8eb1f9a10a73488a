package unnamed;

import android.content.SharedPreferences;

/**
 * One preference: a key in the shared preferences, the value read while the key is absent, and
 * the codec that reads and writes the stored value.
 */
public final class PreferenceAdapters {
    public interface PreferenceCodec {
        Object read(SharedPreferences sharedPreferences, String key);

        void write(String key, Object value, SharedPreferences.Editor editor);
    }

    public final SharedPreferences preferences;
    public final String key;
    public final Object defaultValue;
    public final PreferenceCodec adapter;

    public PreferenceAdapters(SharedPreferences preferences, String key, Object defaultValue, PreferenceCodec adapter) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
    }

    public final Object get() {
        return preferences.contains(key) ? adapter.read(preferences, key) : defaultValue;
    }

    public final void set(Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        adapter.write(key, value, editor);
        editor.apply();
    }
}
