/*
 * Paints a grey chat bubble with a bottom-left tail behind the layout's children. It draws a
 * rounded body inset from the left by tailWidth, then a square strip that fills its bottom-left
 * corner out to the left edge. A white quarter circle then carves that strip into a concave tail.
 */
package ru.syrivel.lk.telemed.chat.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import ru.avapeter.selfservice.R

import unnamed.dpToPx

class DoctorMessageBubbleLayout(
    ctx: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(ctx, attributeSet, 0) {

    private val bubblePaint = Paint()
    private val tailPaint = Paint()
    private val cornerRadius = ctx.dpToPx(8).toFloat()
    private val tailWidth = ctx.dpToPx(8).toFloat()

    init {
        bubblePaint.apply {
            this.color = resources.getColor(R.color.no_so_dark_grey)
            strokeWidth = 5f
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        tailPaint.apply {
            this.color = Color.WHITE
            strokeWidth = 5f
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // draw bubble behind the thing we're drawing
        canvas?.drawRoundRect(
            tailWidth,
            0f,
            this.width.toFloat(),
            this.height.toFloat(),
            cornerRadius, cornerRadius, bubblePaint
        )


        // Squares off the body's rounded bottom-left corner. With tailWidth at 16 px and a height
        // of 100, it covers x 0 to 32 and y 84 to 100.
        canvas?.drawRect(
            0f,
            this.height - tailWidth,
            tailWidth * 2,
            this.height.toFloat(), bubblePaint
        )

        // Fills the lower-right quarter of an oval centred at (0, height - tailWidth), sweeping
        // clockwise from 0 to 90 degrees. It comes after the strip because it paints over the
        // strip's left half.
        canvas?.drawArc(
            -tailWidth,
            this.height - tailWidth * 2,
            tailWidth,
            this.height.toFloat(), 0f, 90f, true, tailPaint
        )

        // Called last so the children draw on top of the bubble.
        super.dispatchDraw(canvas)
    }
}
