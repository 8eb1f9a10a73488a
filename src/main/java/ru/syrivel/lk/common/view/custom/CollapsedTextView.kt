/*
 * A text view that shows its text cut to two lines with an ellipsis and an expand icon, and shows
 * it in full with a collapse icon after a tap. setup stores the raw text and its width in pixels,
 * and onMeasure rebuilds a StaticLayout from that source when needsFullLayout is set or the inner
 * width changes. It then shows the laid-out text padded with non-breaking spaces, with the icon on
 * the last character. The collapsed flag and the source text are saved and restored across view
 * recreation.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.ceil

import ru.avapeter.selfservice.R

import unnamed.AppointmentHelpers.Companion.orZero
import unnamed.setOnClick
import unnamed.SpannableHelper.Companion.spanRange

class CollapsedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(
    context, attrs, 0
) {

    private var collapsed: Boolean = true
    /**
     * The unmodified text; onMeasure replaces the displayed text with an ellipsized, padded copy,
     * so every rebuild starts from here.
     */
    private var textSource: String
    /**
     * Width of the whole text on one line, rounded up; onMeasure compares it with one and two
     * inner widths to pick a case.
     */
    private var textWidth: Int = 0
    /**
     * Forces onMeasure to rebuild even when the width is unchanged; setup, toggle and restore set
     * it, and onMeasure clears it before rebuilding.
     */
    private var needsFullLayout: Boolean = false
    private var layout: StaticLayout? = null

    private val ellipsizeMode = TextUtils.TruncateAt.END
    private val alignment = Layout.Alignment.ALIGN_NORMAL

    private val expandIconSpan = ImageSpan(
        context,
        R.drawable.ic_arrow_expand_green,
        DynamicDrawableSpan.ALIGN_BASELINE
    )

    private val collapseIconSpan = ImageSpan(
        context,
        R.drawable.ic_arrow_collapse_green,
        DynamicDrawableSpan.ALIGN_BASELINE
    )

    private val spaceWidth = ceil(paint.measureText("\u00a0")).toInt()
    /**
     * Room kept at the end of the collapsed text for the ellipsis, equal to three non-breaking
     * spaces.
     */
    private val ellipsisReserve = spaceWidth * 3

    private val horizontalPaddingWidth: Int
        get() = paddingStart + paddingEnd

    /**
     * The icon shows what a tap will do: expand while collapsed, collapse while expanded.
     */
    private val imageSpan: ImageSpan
        get() = if (collapsed) expandIconSpan else collapseIconSpan

    private val imageSpanWidth: Int
        get() = imageSpan.drawable.intrinsicWidth

    private fun setTextSource(text: String) {
        textWidth = ceil(paint.measureText(text)).toInt()
        textSource = text
    }

    init {
        textSource = ""
        // Android saves view state only for views with an id, so a fixed id is assigned when none
        // is set.
        if (id == NO_ID) {
            id = R.id.doctorFeatures
        }
        val text = getText()
        setup(text)

        setOnClick(::toggle)
        isSaveEnabled = true
    }

    private fun toggle() {
        val layout = layout
        // Toggles only before any layout exists or when the text is wider than two layout widths;
        // with a 500 px layout, a 900 px text never toggles.
        if ((layout == null || textWidth > (layout.width * 2))) {
            collapsed = !collapsed
            needsFullLayout = true
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height comes from the built layout, so an exact height spec is rejected.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            throw IllegalStateException("This view can't work with exactly height: ${MeasureSpec.getSize(heightMeasureSpec)}px")
        }

        var text = textSource
        val textWidth = textWidth

        val finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val innerWidth = finalWidth - horizontalPaddingWidth
        val lineLimit: Int = if (collapsed) 2 else Integer.MAX_VALUE

        //last line leaves room for the icon
        val firstLineWidth = innerWidth - (imageSpanWidth + ellipsisReserve)

        // For example, with an inner width of 400, a 350 px text takes the full width with no icon
        // or rebuild.
        if (textWidth < innerWidth) { // text fits in a single line
            super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
            return
        }

        // A text under 800 px fits in two lines and is shown as set, with no icon.
        if (textWidth < innerWidth * 2) { // text fits in two lines
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }


        val layout = layout
        val layoutWidth = orZero(layout?.width)


        // Reuses the existing layout when it was built for this inner width and no rebuild was
        // requested.
        if (!needsFullLayout && layoutWidth == innerWidth) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        needsFullLayout = false

        val actualWidth: Int
        val needsEllipsis: Boolean
        if (collapsed) {
            //newlines are replaced with spaces
            text = text.replace("\r\n|\r|\n".toRegex(), " ")

            // The collapsed text is ellipsized to the reduced width; any positive icon width plus
            // the reserve makes needsEllipsis true.
            actualWidth = firstLineWidth
            needsEllipsis = firstLineWidth < innerWidth
        } else {
            actualWidth = innerWidth
            needsEllipsis = false
        }

        val newLayout: StaticLayout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, innerWidth)
                .setAlignment(alignment)
                .setIncludePad(false)
            if (needsEllipsis) {
                builder.setMaxLines(lineLimit)
                builder.setEllipsize(ellipsizeMode)
                builder.setEllipsizedWidth(actualWidth)
            }
            newLayout = builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier).build()
        } else {
            if (needsEllipsis) {
                // Before API 23 the whole text is ellipsized at once: with a firstLineWidth of
                // 340, an inner width of 400 and two lines, it is cut at 740 px.
                val totalWidth = actualWidth + (innerWidth) * (lineLimit - 1)
                val finalText = TextUtils.ellipsize(text, paint, totalWidth.toFloat(), ellipsizeMode)

                newLayout = StaticLayout(
                    finalText, paint,
                    innerWidth, alignment,
                    lineSpacingMultiplier, lineSpacingExtra, false
                )
            } else {
                newLayout = StaticLayout(
                    text, paint, innerWidth, alignment, lineSpacingMultiplier, lineSpacingExtra,
                    false
                )
            }
        }
        this.layout = newLayout


        // Pads the last line up to firstLineWidth, plus three spaces, with a count never below
        // zero; with 340, a 200 px last line and 10 px spaces, 17 spaces are added and the icon
        // span covers the final one.
        val freeSpaceWidth = firstLineWidth - ceil(newLayout.getLineWidth(newLayout.lineCount - 1)).toInt()
        val spaceCount = ((freeSpaceWidth / spaceWidth) + 3).let { if (it >= 0) it else 0 }
        val finalText = newLayout.text.toString() + "\u00a0".repeat(spaceCount)
        setText(spanRange(finalText, imageSpan, finalText.length - 1, finalText.length))
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Restores the flag and the source, then forces a rebuild so onMeasure applies them.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            val ss: SavedState = state
            super.onRestoreInstanceState(ss.superState)
            collapsed = ss.collapsed
            setTextSource(ss.textSource)
            needsFullLayout = true
            setText(textSource)
            requestLayout()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        val ss = SavedState(superState)

        ss.collapsed = this.collapsed
        ss.textSource = this.textSource

        return ss
    }

    /**
     * Public entry for new text; it always resets to collapsed and forces a full rebuild.
     */
    fun setup(text: CharSequence) {
        needsFullLayout = true
        collapsed = true
        setTextSource(text.toString())
        setText(textSource)
        requestLayout()
    }

    /**
     * Parcel layout is an int flag followed by the string, written and read in that order.
     */
    internal class SavedState : BaseSavedState {
        var collapsed = true
        var textSource = ""

        /**
         * Constructor called from [CREATOR]
         */
        constructor(`in`: Parcel?) : super(`in`) {
            if (`in` != null) {
                collapsed = `in`.readInt() != 0
                // A null string in the parcel becomes an empty text.
                textSource = `in`.readString() ?: ""
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (collapsed) 1 else 0)
            out.writeString(textSource)
        }

        constructor(superState: Parcelable?) : super(superState)

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
