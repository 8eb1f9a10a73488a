package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

/**
 * Two renderings of one appointment: plain text and styled text.
 */
interface TextFormatter {

    fun formatText(source: AppointmentModel): String

    fun formatStyled(source: AppointmentModel): SpannedString

    companion object {
        /**
         * A banner's HTML text as styled text whose links call [linkHandler] with their URL; [flags], [color] and
         * [defaults] are the caller's default-argument form and change nothing.
         */
        @JvmStatic
        fun format(context: Context, text: BannerText, linkHandler: (String) -> Unit, flags: Int, color: Int, defaults: Int): CharSequence {
            val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(text.text, HtmlCompat.FROM_HTML_MODE_LEGACY))
            spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                spanned.removeSpan(span)
                spanned.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = linkHandler(span.url)
                }, start, end, 0)
            }
            return spanned
        }
    }
}
