package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

/**
 * Span helpers the medical results' text cells call.
 */
object TextSpans {

    /**
     * Sets [span] over the first occurrence of [part] in [text] (matched with [ignoreCase]); the text
     * comes back unchanged when [part] is empty or absent.
     */
    fun applySpan(text: Spannable, span: Any, part: String, ignoreCase: Boolean): Spannable {
        val start = if (part.isEmpty()) -1 else text.indexOf(part, ignoreCase = ignoreCase)
        if (start >= 0) text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** The same as [applySpan], under the name the payments cells call it. */
    fun spanMatch(text: Spannable, span: Any, part: String, ignoreCase: Boolean): Spannable =
        applySpan(text, span, part, ignoreCase)

    fun toSpannableString(text: CharSequence): Spannable = SpannableString(text)
}
