/*
 * Reads and writes Boolean preference values through one shared codec instance.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreferenceSerializer implements PreferenceAdapters.PreferenceCodec {
    public static final BooleanPreferenceSerializer INSTANCE = new BooleanPreferenceSerializer();

    @Override
    public Object read(SharedPreferences sharedPreferences, String key) {
        // A missing key reads as false, so an absent value and a stored false look the same.
        return Boolean.valueOf(sharedPreferences.getBoolean(key, false));
    }

    @Override
    public void write(String key, Object value, SharedPreferences.Editor editor) {
        // value must be a non-null Boolean; another type fails the cast and null fails the
        // unboxing.
        editor.putBoolean(key, ((Boolean) value).booleanValue());
    }
}
