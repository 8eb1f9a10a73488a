/*
 * A click listener that passes its value to an optional callback; the value is the given String,
 * cast unchecked to T.
 */
package unnamed

import android.view.View

@Suppress("UNCHECKED_CAST")
class ClickHandler<T>(
    val callback: ((T) -> Unit)?,
    value: String,
    delay: Int,
    period: Int,
) : BaseClickListener(delay, period) {

    val value: T = value as T

    override fun onClick(widget: View) {
        callback?.invoke(value)
    }
}
