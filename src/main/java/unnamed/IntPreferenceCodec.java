/*
 * Reads and writes int values in SharedPreferences through the shared codec interface, boxing them
 * as Integer.
 */
package unnamed;

import android.content.SharedPreferences;

public final class IntPreferenceCodec implements PreferenceAdapters.PreferenceCodec {

  public static final IntPreferenceCodec INSTANCE;

  static {
    IntPreferenceCodec IntPreferenceCodec = new IntPreferenceCodec();
    INSTANCE = IntPreferenceCodec;
  }

  public IntPreferenceCodec() {}

  @Override
  public final Object read(SharedPreferences sharedPreferences, String key) {
    // A missing key reads as 0.
    return Integer.valueOf(sharedPreferences.getInt(key, 0));
  }

  @Override
  public final void write(String key, Object value, SharedPreferences.Editor editor) {
    // The value must be a non-null Integer, or the cast or unboxing throws.
    editor.putInt(key, (Integer) value);
  }
}
