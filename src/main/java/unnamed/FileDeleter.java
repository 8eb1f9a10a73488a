/*
 * Deletes one named file from an app's private storage, binding the Context and file name at
 * construction so a later call needs no arguments.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final String fileName;

    public FileDeleter(Context context, String str) {
        this.context = context;
        this.fileName = str;
    }

    /**
     * Synchronized, so concurrent calls on the same instance run one at a time; the boolean result
     * of deleteFile is discarded, so a missing file passes silently.
     */
    public final synchronized void delete() {
        this.context.deleteFile(this.fileName);
    }
}
