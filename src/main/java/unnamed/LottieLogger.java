/*
 * Writes a message to Android's warning log under the LOTTIE tag only when it is not yet in the
 * static set LogState.entries, then adds it there. logError attaches the throwable and logWarning
 * passes none.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public final class LottieLogger {
    public static final LogState instance = new LogState();

    public static void init() {
        instance.getClass();
    }

    public static void logError(String str, Throwable th) {
        LogState logState = instance;
        logState.getClass();
        HashSet hashSet = LogState.entries;
        if (!hashSet.contains(str)) {
            Log.w("LOTTIE", str, th);
            hashSet.add(str);
        }
    }

    public static void logWarning(String str) {
        LogState logState = instance;
        logState.getClass();
        HashSet hashSet = LogState.entries;
        if (!hashSet.contains(str)) {
            Log.w("LOTTIE", str, null);
            hashSet.add(str);
        }
    }
}
