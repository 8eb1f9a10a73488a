/*
 * Turns an Optional into a Single of an analyzes list model, failing when it is empty, and offers
 * a lenient %s template formatter. The envelope, report and serialization methods keep no state:
 * they return their argument, an empty string, null or the current time, or do nothing. The
 * companion holds four shared instances and two Android attribute id arrays.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.sentry.DataCategory
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem
import io.sentry.clientreport.DiscardReason
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.Reader
import java.util.logging.Level
import java.util.logging.Logger
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
open class FormatHelper : Function<Optional<*>, Single<AnalyzesListModel>> {
    fun recordLostEvent(discardReason: DiscardReason?, category: DataCategory?) {}

    fun recordLostSpan(discardReason: DiscardReason?, t: SentryEnvelopeItem?) {}

    fun prepareEnvelope(w: SentryEnvelope?): SentryEnvelope? {
        return w
    }

    fun serializeToString(map: Map<Any, Any>?): String? {
        return ""
    }

    fun writeValue(writer: BufferedWriter?, o: Any?) {}

    fun createReader(stream: BufferedInputStream?): SentryEnvelope? {
        return null
    }

    fun readValue(reader: Reader?, c: Class<*>?): Any? {
        return null
    }

    fun writeToStream(w: SentryEnvelope?, stream: OutputStream?) {}

    fun recordLostEnvelope(discardReason: DiscardReason?, w: SentryEnvelope?) {}

    fun setEnabledFlag(z: Boolean) {}

    fun setActive(z: Boolean) {}

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * An empty optional gives the ResultFactory failure with a fixed message; otherwise the value
     * is cast, so a value of another type throws ClassCastException.
     */
    override fun apply(optional: Optional<*>): Single<AnalyzesListModel> {
        return if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Single.just(optional.value as AnalyzesListModel)
        }
    }

    companion object {
        @JvmField
        val PRIMARY = FormatHelper()

        @JvmField
        val SECONDARY = FormatHelper()

        @JvmField
        val TERTIARY = FormatHelper()

        @JvmField
        val ATTRS_NAME_ID_TAG = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val ATTRS_NAME_TAG = intArrayOf(android.R.attr.name, android.R.attr.tag)
        @JvmField
        val QUATERNARY = FormatHelper()

        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
            val args = args as Array<Any?>
            for (i in args.indices) {
                val arg = args[i]
                args[i] = if (arg == null) "null" else try {
                    arg.toString()
                } catch (e: Exception) {
                    // Default toString() behavior - see Object.toString()
                    val objectToString = arg.javaClass.name.toString() + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template!!.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                // When placeholders run out, substitution stops and the leftover arguments are
                // added in brackets below.
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                // Skips the two characters of "%s" so the next search begins after it.
                templateStart = placeholderStart + 2
            }
            // Copies the rest of the template, including any placeholders left unfilled.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }
    }
}
