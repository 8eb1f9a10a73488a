/*
 * Helpers for Android TextView and EditText that wrap framework calls and hold no state of their
 * own. HTML text is parsed by Html.fromHtml and then passed through a caller-supplied transform
 * before it is assigned. Touch coordinates are mapped through the view's Layout to find the
 * clickable span under a finger. getTouchedSpan reads the view's layout, so it must run only after
 * the view has been laid out.
 */
package renrerel.kotlin.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.BaseClickListener
import unnamed.EditTextWatcher2
import unnamed.LinkTouchMovementMethod
import androidx.core.content.res.ResourcesCompat

@SuppressLint("InlinedApi")
fun AppCompatTextView.setHtmlText(text: String, flags: Int = Html.FROM_HTML_MODE_COMPACT, beforeSet: (Spanned) -> CharSequence) {
    // Html.fromHtml folds raw line breaks into whitespace, so CRLF pairs become explicit breaks. A
    // lone "\n" is left unchanged.
    val str = text.replace("\r\n", "<br>")
    // The two-argument fromHtml exists only from API 24, so older devices ignore the flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = beforeSet(Html.fromHtml(str, flags))
    } else {
        this.text = beforeSet(Html.fromHtml(str))
    }
}

fun AppCompatTextView.setHtmlText(source: String) {
    // The identity transform assigns the parsed Spanned unchanged, using the compact flags.
    setHtmlText(source, beforeSet = { it })
}

fun getText(text: TextView?): String {
    // Returns an empty string when either the view or its text is null.
    return text?.text?.toString() ?: ""
}

fun TextView.getTouchedSpan(spannable: Spannable, event: MotionEvent): CharacterStyle? {
    var x = event.x.toInt()
    var y = event.y.toInt()

    // Converts view coordinates to layout coordinates by removing padding and adding scroll. For
    // example, a touch at x 120 with left padding 20 and scrollX 30 maps to layout x 130.
    x -= totalPaddingLeft
    y -= totalPaddingTop

    x += scrollX
    y += scrollY

    val layout = layout

    val line = layout.getLineForVertical(y)
    val off = layout.getOffsetForHorizontal(line, x.toFloat())

    // A zero-width range at the touched offset returns every BaseClickListener span covering that
    // character. Only the first one is used.
    val link = spannable.getSpans(off, off, BaseClickListener::class.java)

    return if (link.isNotEmpty()) {
        link[0]
    } else null

}

fun EditText.showKeyboard() {
    // Focus is requested first because showSoftInput acts on the view that holds input focus.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 1)
}


fun measureTextWidth(textView: TextView, stickerText: String): Int {
    val textSize = textView.textSize
    val typeface = textView.typeface
    val paddingEnd = textView.paddingEnd
    val paddingStart = textView.paddingStart
    // Only text size and typeface are copied into a fresh Paint. The measured width is truncated
    // before padding is added: 87.6 px of text with 8 px of padding on each side gives 87 + 16 =
    // 103.
    val paint = Paint()
    paint.textSize = textSize
    paint.typeface = typeface
    return paint.measureText(stickerText).toInt() + paddingEnd + paddingStart
}

fun TextView.enableLinkMovement() {
    movementMethod = LinkTouchMovementMethod
}

fun addTextWatcher(editText: AppCompatEditText, callback: (String) -> Unit) {
    editText.addTextChangedListener(EditTextWatcher2(editText, callback))
}

fun TextView.setMediumTypeface() {
    // If the font resource cannot be resolved, the current typeface stays as it is.
    ResourcesCompat.getFont(context, R.font.medium)?.let { typeface ->
        setTypeface(typeface)
    }
}

fun TextView.textString(): String = text.toString()

fun TextView.textAsString(): String = text.toString()
