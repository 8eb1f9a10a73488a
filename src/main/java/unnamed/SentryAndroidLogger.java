/*
 * Writes Sentry SDK log messages to Android's log under the tag Sentry, translating each
 * SentryLevel into an Android priority. isEnabled accepts every level, so no message is filtered
 * out before formatting.
 */
package unnamed;

import android.util.Log;

import io.sentry.SentryLevel;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class SentryAndroidLogger implements Logger2 {

    @Override // unnamed.Logger2
    public void log(SentryLevel sentryLevel, String str, Object... objArr) {
        // Android log priorities: DEBUG=3, INFO=4, WARN=5, ERROR=6, ASSERT=7
        int i;
        // DEBUG, and any level without its own case, gets priority 3. A null level throws
        // NullPointerException at the switch.
        switch (sentryLevel) {
            case INFO:
                i = 4;
                break;
            case WARNING:
                i = 5;
                break;
            case ERROR:
                i = 6;
                break;
            case FATAL:
                i = 7;
                break;
            default:
                i = 3;
                break;
        }
        // String.format runs even when there are no arguments, so a literal percent sign in the
        // message must be written as %%.
        Log.println(i, "Sentry", String.format(str, objArr));
    }

    @Override // unnamed.Logger2
    public void log(SentryLevel sentryLevel, String str, Throwable th) {
        // Only WARNING, ERROR and FATAL are written here. A DEBUG or INFO message that carries a
        // throwable is dropped.
        switch (sentryLevel) {
            case WARNING:
                Log.w("Sentry", str, th);
                break;
            case ERROR:
                Log.e("Sentry", str, th);
                break;
            case FATAL:
                Log.wtf("Sentry", str, th);
                break;
            default:
                break;
        }
    }

    @Override // unnamed.Logger2
    public boolean isEnabled(SentryLevel sentryLevel) {
        return true;
    }

    @Override // unnamed.Logger2
    public void log(SentryLevel sentryLevel, Throwable th, String str, Object... objArr) {
        log(sentryLevel, String.format(str, objArr), th);
    }
}
