/*
 * The three fields are reused with different types: the directory constructor fills them with
 * Files, the other fills them with a store, key and scheduled future. unregister casts them back
 * to the second set of types, so it works only on instances built that way.
 */
package unnamed;

import com.ironz.binaryprefs.exception.FileOperationException;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

/* Holds either the values/backup/lock directories or a store, key and scheduled task to unregister. */
public final class PrefsFiles implements PrefsResource {
    public final Object backupFile;
    public final Comparable lockFile;
    public final Object values;

    public PrefsFiles(PrefsStore prefsStore, String str, ScheduledFuture scheduledFuture) {
        this.values = prefsStore;
        this.backupFile = str;
        this.lockFile = scheduledFuture;
    }

    /**
     * Creates the directory base/preferences/value/type2 if absent; for example, value "main" and
     * type2 "backup" give base/preferences/main/backup. Throws FileOperationException when it
     * neither exists nor can be created.
     */
    public static File ensureDirectory(File file, String value, String type2) {
        File file2 = new File(new File(file, "preferences"), value);
        File file3 = new File(file2, type2);
        if (file3.exists() || file3.mkdirs()) {
            return file3;
        }
        throw new FileOperationException(String.format("Can't create preferences directory in %s", file3.getAbsolutePath()));
    }

    @Override // unnamed.PrefsResource
    public final void unregister(PrefsListener prefsListener) {
        PrefsStore prefsStore = (PrefsStore) this.values;
        String str = (String) this.backupFile;
        Future scheduledFuture = (ScheduledFuture) this.lockFile;
        // Removes the key while holding the tasks lock so other threads using that collection see
        // a consistent state.
        synchronized (prefsStore.tasks) {
            prefsStore.tasks.remove(str);
        }
        // With false, a task that is already running finishes instead of being interrupted.
        scheduledFuture.cancel(false);
    }

    public PrefsFiles(File file, String str) {
        this.values = ensureDirectory(file, str, "values");
        this.backupFile = ensureDirectory(file, str, "backup");
        this.lockFile = ensureDirectory(file, str, "lock");
    }
}
