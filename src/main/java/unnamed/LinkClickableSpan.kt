/*
 * A click on the span runs the optional callback; when the callback is null, clicks do nothing.
 */
package unnamed

import android.view.View

class LinkClickableSpan(
    val clickTarget: (() -> Unit)?,
    start: Int,
    end: Int
) : BaseClickListener(start, end) {

    override fun onClick(widget: View) {
        clickTarget?.invoke()
    }
}
