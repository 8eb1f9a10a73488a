/*
 * Stateless codec that reads and writes a String under a key in SharedPreferences through a single
 * shared INSTANCE; a missing key reads as null.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StringPreferenceAdapter implements PreferenceAdapters.PreferenceCodec {
    public static final StringPreferenceAdapter INSTANCE = new StringPreferenceAdapter();

    @Override
    public final Object read(SharedPreferences sharedPreferences, String str) {
        return sharedPreferences.getString(str, (String) null);
    }

    @Override
    public final void write(String str, Object obj, SharedPreferences.Editor editor) {
        editor.putString(str, (String) obj);
    }
}
