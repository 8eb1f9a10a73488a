/*
 * Mirrors the doctor bubble with an accent colour and the tail at the bottom-right. The rounded
 * body stops tailWidth short of the right edge, and a strip squares off its bottom-right corner
 * out to the full width. A white quarter circle then carves the tail.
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

class PatientMessageBubbleLayout(
    ctx: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(ctx, attributeSet, 0) {

    private val bubblePaint = Paint()
    private val tailPaint = Paint()
    private val cornerRadius = ctx.dpToPx(8).toFloat()
    private val tailWidth = ctx.dpToPx(8).toFloat()

    init {
        bubblePaint.apply {
            this.color = resources.getColor(R.color.second_accent)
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
        canvas?.drawRoundRect(0f, 0f, this.width - tailWidth, this.height.toFloat(), cornerRadius, cornerRadius, bubblePaint)

        // Starts at tailWidth so the body's bottom-left corner stays rounded, and runs past the
        // body to the full width.
        canvas?.drawRect(
            tailWidth, this.height - tailWidth, this.width.toFloat(),
            this.height.toFloat(), bubblePaint
        )

        // Sweeps from 90 to 180 degrees, which is the lower-left quarter of an oval centred at
        // (width, height - tailWidth). With tailWidth at 16 px, it covers the last 16 px of width
        // across the bottom 16 px of height.
        canvas?.drawArc(
            this.width - tailWidth,
            this.height - tailWidth * 2,
            this.width + tailWidth, this.height.toFloat(), 90f, 90f, true, tailPaint
        )

        super.dispatchDraw(canvas)
    }
}
