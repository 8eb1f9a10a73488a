/*
 * Static slots, both starting null, for a shared instance and SharedPreferences; only instance is
 * volatile.
 */
package unnamed

import android.content.SharedPreferences

class PreferencesHolder {
    companion object {
        @Volatile
        var instance: PreferencesHolder? = null
        var preferences: SharedPreferences? = null
    }
}
