/*
 * Forwards preference-change callbacks to a wrapped listener, always passing the stored
 * SharedPreferences instead of the instance the framework reports. Equality and hash depend only
 * on the wrapped listener and prefs, so two forwarders built from the same pair are equal and hash
 * alike.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public final SharedPreferences prefs;

    public PrefsChangeForwarder(SharedPreferences sharedPreferences, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        prefs = sharedPreferences;
        listener = onSharedPreferenceChangeListener;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean prefsEqual;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (PrefsChangeForwarder.class == obj.getClass()) {
                final PrefsChangeForwarder other = (PrefsChangeForwarder) obj;
                if (this.listener != null ? this.listener.equals(other.listener) : other.listener == null) {
                    if (this.prefs != null) {
                        prefsEqual = this.prefs.equals(other.prefs);
                    } else {
                        prefsEqual = other.prefs == null;
                    }
                    if (!prefsEqual) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * listenerHash + prefsHash, with 0 standing for null; for
        // example, hashes 2 and 5 give 67.
        return (31 * (this.listener != null ? this.listener.hashCode() : 0)) + (this.prefs != null ? this.prefs.hashCode() : 0);
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The incoming sharedPreferences argument is ignored, and listener must be non-null here
        // or the call throws NullPointerException.
        this.listener.onSharedPreferenceChanged(this.prefs, key);
    }
}
