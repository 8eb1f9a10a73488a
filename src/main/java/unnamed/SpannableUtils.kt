/*
 * Builds clickable spans for text, escapes protobuf bytes for display, and converts nullable
 * booleans to and from a byte. highlightMatches runs every pattern over the text, collects each
 * match range with its action, then attaches a ClickHandler span for each range to a fresh copy of
 * the text.
 */
package unnamed

import android.content.Context
import android.text.Spanned
import com.google.protobuf.ByteString
import java.util.regex.Matcher
import java.util.regex.Pattern
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import ru.avapeter.selfservice.R

object SpannableUtils {

    fun createActionButton(context: Context, action: () -> Unit): LinkClickableSpan = LinkClickableSpan(
        clickTarget = action,
        start = context.toPixels(R.color.second_accent),
        end = context.toPixels(R.color.second_accent_ripple),
    )

    fun createLinkSpan(context: Context, action: (String) -> Unit, text: String) = ClickHandler<String>(
        callback = action,
        value = text,
        delay = context.toPixels(R.color.second_accent),
        period = context.toPixels(R.color.second_accent_ripple),
    )

    fun highlightMatches(
        context: Context,
        text: SpannableStringParcelable,
        list: List<Pair<Pattern, (String) -> Unit>>,
    ): SpannableStringParcelable {
        val color = context.toPixels(R.color.second_accent)

        val rippleColor = context.toPixels(R.color.second_accent_ripple)
        // Spans go on a new object built from the text's string form, so the input passed in does
        // not receive them.
        val spannable: SpannableStringParcelable = SpannableStringParcelable(text.toString())

        // Ranges from all patterns are gathered first; matches from different patterns may overlap
        // and each still gets its own span.
        val actions = mutableListOf<Triple<Int, Int, (String) -> Unit>>()
        list.forEach { (pattern: Pattern, action: (String) -> Unit) ->
            val matcher: Matcher = pattern.matcher(text)
            var startIndex = 0
            while (matcher.find(startIndex)) {
                actions.add(Triple(matcher.start(), matcher.end(), action))
                // Searching resumes at the end of the previous match, so matches from one pattern
                // never overlap. An empty match moves the search one character on.
                startIndex = if (matcher.end() > matcher.start()) matcher.end() else matcher.end() + 1
                // Stops once the search position passes the end, since find with a start beyond
                // the length throws; an empty match at the very end gives length plus one and
                // exits here.
                if (startIndex > text.length) break
            }
        }

        actions.forEach { (start, end, action) ->
            spannable.setSpan(
                ClickHandler(action, text.subSequence(start, end).toString(), color, rippleColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannable
    }

    /**
     * Renders bytes as an escaped string: named escapes for control and quote characters,
     * printable ASCII as is, anything else as a three-digit octal escape. Example: byte 0xFF reads
     * as -1, and the three shifted groups give 3, 7, 7, producing \377; byte 0x00 gives \000.
     */
    fun escapeBytes(input: ByteString): String {
        val builder = StringBuilder(input.size())
        for (i in 0 until input.size()) {
            val b = input.byteAt(i).toInt()
            when (b) {
                // Java does not recognize \a or \v, apparently.
                0x07 -> builder.append("\\a")
                0x08 -> builder.append("\\b")
                0x0c -> builder.append("\\f")
                0x0a -> builder.append("\\n")
                0x0d -> builder.append("\\r")
                0x09 -> builder.append("\\t")
                0x0b -> builder.append("\\v")
                0x5c -> builder.append("\\\\")
                0x27 -> builder.append("\\\'")
                0x22 -> builder.append("\\\"")
                else ->
                    if (b in 32 until 127) {
                        builder.append(b.toChar())
                    } else {
                        builder.append('\\')
                        builder.append((48 + ((b ushr 6) and 3)).toChar())
                        builder.append((48 + ((b ushr 3) and 7)).toChar())
                        builder.append((48 + (b and 7)).toChar())
                    }
            }
        }
        return builder.toString()
    }

    /**
     * Any byte other than 0 or 1 maps to null, the inverse of booleanToByte writing -1 for null.
     */
    fun byteToBoolean(prev: Byte): Boolean? = when (prev) {
        0.toByte() -> false
        1.toByte() -> true
        else -> null
    }

    /**
     * Null becomes -1, so true, false and null survive a round trip through byteToBoolean.
     */
    fun booleanToByte(boolean: Boolean?): Byte {
        val value: Int = when (boolean) {
            true -> 1
            false -> 0
            else -> -1
        }
        return value.toByte()
    }
}
