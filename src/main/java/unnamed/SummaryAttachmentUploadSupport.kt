package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * The attachment upload screen's names for what the app does elsewhere: a message sent to the error reporting service at
 * the given level (as String.report does), and a string resource read through the fragment.
 */
object ErrorReporter {
    fun logMessage(message: String, level: SentryLevel) {
        Sentry.captureMessage(message, level)
    }

    /** A failed load of the recommendations screen's personal path (kind 5) is logged. */
    operator fun invoke(kind: Int) = io.reactivex.functions.Consumer<Throwable> { timber.log.Timber.e(it) }
}

fun Fragment.string(@StringRes id: Int): String = getString(id)
