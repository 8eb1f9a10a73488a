/*
 * Caches one long that is stored in SharedPreferences under a key. The first getValue reads it, or
 * the default when it is absent, and later reads return the cache. setValue writes through with
 * apply and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class LongPreference {
   public final String key;

   public final long defaultValue;

   public long value;

   public boolean loaded;

   public final PreferencesProvider preferences;

   public LongPreference(PreferencesProvider preferences, String key, long defaultValue) {
      this.preferences = preferences;
      EventListenerGuard.check(key);
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public final long getValue() {
      if (!loaded) {
         loaded = true;
         long storedValue = preferences.getSharedPreferences().getLong(key, defaultValue);
         value = storedValue;
      }
      return value;
   }

   public final void setValue(long value) {
      SharedPreferences sharedPreferences = preferences.getSharedPreferences();
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putLong(key, value);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
      this.value = value;
   }
}
