package unnamed

import androidx.annotation.DrawableRes

interface CellViewState {
    fun setVisible(isVisible: Boolean)
    fun isEnabled(): Boolean

    fun getTitle(): String
    /**
     * Accepts null, while getTitle never returns null, so an implementation must turn null into a
     * string.
     */
    fun setTitle(title: String?)

    fun setTextColor(textColor: Int)

    fun setIconRes(@DrawableRes iconRes: Int)

    fun setMaxLines(maxLines: Int)
    fun setMinLines(minLines: Int)

    fun setStyle(style: Int)

    fun setBackgroundRes(@DrawableRes backgroundRes: Int)

    fun setTextSize(textSize: Int)

    fun setGravity(gravity: Int)


    fun getWidth(): Int
    fun getHeight(): Int
    fun getLeftMargin(): Int
    fun getTopMargin(): Int

    fun getPaddingVertical(): Int
    fun getPaddingTop(): Int
    fun getPaddingBottom(): Int
    fun getPaddingHorizontal(): Int
}
