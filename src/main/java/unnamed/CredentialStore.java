/*
 * Saves Credentials to a preferences-backed store and reads them back, with every access
 * synchronized on the instance. initStorage must run before save or load, because prefsStore stays
 * null until then and both methods dereference it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class CredentialStore {
    public static WeakReference<CredentialStore> instance;
    public EncryptedPreferences prefsStore;

    public final SharedPreferences preferences;
    public final Executor executor;

    public CredentialStore(SharedPreferences prefs, ScheduledExecutorService executor) {
        this.preferences = prefs;
        this.executor = executor;
    }

    public final synchronized void save(Credentials creds) {
        this.prefsStore.write(creds.serialized);
    }

    public final synchronized void initStorage() {
        this.prefsStore = EncryptedPreferences.create(this.preferences, this.executor);
    }

    // Stored value has the form "<first>!<second>"; anything else yields null.
    public final synchronized Credentials load() {
        String raw = this.prefsStore.read();
        Pattern pattern = Credentials.pattern;

        if (TextUtils.isEmpty(raw)) {
            return null;
        }

        // A limit of -1 keeps trailing empty parts, so "a!" gives two parts and loads as ("a",
        // ""), while "a!b!c" gives three parts and returns null.
        String[] parts = raw.split("!", -1);
        if (parts.length != 2) {
            return null;
        }

        return new Credentials(parts[0], parts[1]);
    }
}
