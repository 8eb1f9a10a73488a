/*
 * Prints Sentry log messages to standard output, prefixed with the level, and adds the full stack
 * trace when a throwable is given. Every level is reported as enabled, so nothing is filtered
 * here. The same class also works as an RxJava Function that turns an Optional into a Single of
 * AppointmentConfirmationInOneStepResultModel, or into a failure when the Optional is empty. Its
 * companion holds three shared instances and string helpers for HTML, Base64 and blank checks.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.util.Base64
import io.reactivex.Single
import io.reactivex.functions.Function
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class ConsoleLogger : ILogger, Function<Any, Any?> {

    /**
     * The class has no fields, so the three instances behave the same and can be shared freely.
     */
    companion object {
        @JvmField
        val PRIMARY_INSTANCE = ConsoleLogger()

        @JvmField
        val SECONDARY_INSTANCE = ConsoleLogger()

        @JvmField
        val TERTIARY_INSTANCE = ConsoleLogger()

        @JvmStatic
        @SuppressLint("InlinedApi")
        fun fromHtml(source: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }

        /** The same conversion as an extension, for callers that write `text.fromHtml()`. */
        @JvmName("fromHtmlText")
        fun String.fromHtml(): Spanned = fromHtml(this)

        @JvmStatic
        fun String?.nullIfEmpty() = if (this.isNullOrEmpty()) null else this

        @JvmStatic
        fun String?.isNotBlank() = !this.isNullOrBlank()

        @JvmStatic
        fun String?.ifBlankOr(replacement: String): String =
            if (this.isNotBlank()) this as String else replacement

        @JvmStatic
        fun String.lowercase(): String = this.lowercase(Locale.getDefault())

        @JvmStatic
        fun decodeBase64(encodedBase64String: String): String =
            Base64.decode(encodedBase64String, Base64.DEFAULT).toString(charset = Charsets.UTF_8)
    }


    /**
     * A null level also counts as enabled.
     */
    override fun isEnabled(level: SentryLevel?) = true

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        // The args fill the format specifiers in message, so a message with more specifiers than
        // args throws.
        println("$level: ${String.format(message, *args)}")
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        if (throwable == null) {
            // This goes through the vararg overload with no args, so message is still passed
            // through String.format.
            log(level, message)
        } else {
            // Here the throwable's toString() is the only format argument, so it fills the first
            // specifier in message; the stack trace follows on the next lines.
            println(
                "$level: ${String.format(message, throwable.toString())}\n" +
                    "${
                        StringWriter().apply {
                            throwable.printStackTrace(PrintWriter(this))
                        }
                    }"
            )
        }
    }

    override fun log(
        level: SentryLevel,
        throwable: Throwable?,
        message: String,
        vararg args: Any?
    ) {
        if (throwable == null) {
            log(level, message, *args)
        } else {
            // Unlike the overload above, args fill the message, and the throwable's toString()
            // goes on its own line before the stack trace.
            println(
                "$level: ${String.format(message, *args)} \n ${throwable.toString()}\n" +
                    "${
                        StringWriter().apply {
                            throwable.printStackTrace(PrintWriter(this))
                        }
                    }"
            )
        }
    }

    override fun apply(optionalResponse: Any): Any? {
        // Any input that is not an Optional throws ClassCastException.
        val optional = optionalResponse as Optional<*>
        return if (!optional.hasValue()) {
            FragmentUtils.failure<AppointmentConfirmationInOneStepResultModel>("Optional value is null")
        } else {
            Single.just(optional.value as AppointmentConfirmationInOneStepResultModel)
        }
    }

    /**
     * Each call returns a new empty set that keeps insertion order.
     */
    fun create(): Any = LinkedHashSet<Any?>()

    /**
     * Milliseconds since boot, not counting time spent in deep sleep.
     */
    fun uptimeMillis(): Long = SystemClock.uptimeMillis()
}
