/*
 * Writes single values to SharedPreferences that are set up lazily through an executor. Each put
 * method first checks the preferences field; if it is null, it asks initialize() to queue a
 * ContextTask with the context from getContext(). If preferences is still null right after that,
 * the write is dropped rather than held back. Writes go through apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public final class PreferenceStore {
    public static final FrameMetricsSink logger;
    public static PreferenceStore instance;

    static {
        logger = FrameMetricsSink.getInstance();
    }

    public final ExecutorService executor;

    /**
     * Volatile, so a value set on one thread is visible to the put methods on others.
     */
    public volatile SharedPreferences preferences;

    public PreferenceStore(ExecutorService executorService) {
        this.executor = executorService;
    }

    public static Context getContext() {
        // Without an initialized holder there is no context to use.
        try {
            AppContextHolder.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppContextHolder holder = AppContextHolder.getInstance();
        holder.checkState();
        return holder.context;
    }

    public final void putFloat2(float f, String str) {
        if (this.preferences == null) {
            initialize(getContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putFloat(str, f).apply();
    }

    public final synchronized void initialize(final Context context) {
        // Synchronized and null-guarded, so a missing context or already-set preferences queues
        // nothing.
        if (this.preferences == null && context != null) {
            this.executor.execute(new ContextTask(0, this, context));
        }
    }

    public final void putLong2(long j, String str) {
        if (this.preferences == null) {
            initialize(getContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putLong(str, j).apply();
    }

    public final void putString2(String str, String str2) {
        if (this.preferences == null) {
            initialize(getContext());
            if (this.preferences == null) {
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (str2 == null) {
            this.preferences.edit().remove(str).apply();
            return;
        }
        this.preferences.edit().putString(str, str2).apply();
    }
}
