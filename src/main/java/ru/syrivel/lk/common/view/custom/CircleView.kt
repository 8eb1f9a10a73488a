/*
 * Draws a filled, anti-aliased circle. Its radius comes from an XML attribute in dp and is turned
 * into pixels. The view is measured with EXACTLY specs built from that radius and ignores the
 * parent's specs. The 1 px offsets move the center so the edge fits inside the measured area.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.properties.Delegates

import ru.avapeter.selfservice.R

import unnamed.CollectionArrays
import unnamed.dpToPx
import unnamed.getColor

class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val offsetX = 1 // Убираем обрезание круга.
    private val offsetY = 1

    /**
     * The paint is public, so callers can change the color, which is black by default.
     */
    val paint: Paint = Paint()
    /**
     * The notNull delegate throws if the radius is read before init sets it.
     */
    private var radiusPx: Int by Delegates.notNull()

    init {
        paint.isAntiAlias = true
        paint.color = getColor(R.color.black)
        val styleableAttrs = context.obtainStyledAttributes(attrs, CollectionArrays.CircleRadiusAttrs, 0, 0)
        // A missing attribute gives radius 0, so only a zero-size circle is drawn.
        radiusPx = dpToPx(styleableAttrs.getInt(0, 0))
        styleableAttrs.recycle()
        setPadding(offsetX, offsetY, offsetX, offsetY)
    }

    override fun onDraw(canvas: Canvas?) {
        // With a radius of 10 px, the center is at (11, 11), so the circle spans 1 to 21 px on
        // each axis.
        val cx = (radiusPx + offsetX).toFloat()
        val cy = (radiusPx + offsetY).toFloat()
        canvas?.drawCircle(cx, cy, radiusPx.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec((radiusPx + offsetX) * 2, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((radiusPx + offsetY) * 2, MeasureSpec.EXACTLY)
        )
    }
}
