/*
 * Glide transformation that cuts a photo into a circle. Landscape sources (height below width) are
 * scaled to cover a diameter-sized square and centred. They are then drawn under a shared lock
 * onto a pooled bitmap that first gets a circle. Square and portrait sources are cut to their top
 * square and masked with a round rectangle using SRC_IN. A constant ID drives equality, hash code
 * and the disk cache key, so all instances count as the same transformation for caching.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.charset.Charset
import java.security.MessageDigest

import kotlin.math.max
import kotlin.math.min

/**
 * Обрезает фотографию по кругу
 */
class RoundPhotoTransform : BitmapTransformation() {

    val idBytes = ID.toByteArray(Charset.forName("UTF-8"))

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The branch goes by orientation: a 400x200 source takes the pooled, centred path; a
        // square or portrait source takes the mask path.
        return if (toTransform.height < toTransform.width) {
            // Помещаем изображение в центр, чтобы оно не искажалось
            val paint = RoundPhotoUtils.paint
            // Example: outWidth 300 and outHeight 200 give diameter 200 and radius 100.
            val diameter = min(
                    outWidth,
                    outHeight
            )
            val radius = diameter.toFloat() / 2
            val w = toTransform.width
            val h = toTransform.height
            val widthScale = diameter.toFloat() / w
            val heightScale = diameter.toFloat() / h
            // The larger scale makes the image cover the circle. A 400x200 source into 200 gives
            // scales 0.5 and 1.0, so it is drawn 400x200 with left -100 and top 0, trimming equal
            // amounts from both sides.
            val scaleValue = max(widthScale, heightScale)
            val scaledWidth = w.toFloat() * scaleValue
            val scaledHeight = h.toFloat() * scaleValue
            val left = (diameter.toFloat() - scaledWidth) / 2
            val top = (diameter.toFloat() - scaledHeight) / 2
            val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
            val uncropped = RoundPhotoUtils.prepare(toTransform, pool)
            var cropped: Bitmap = pool.get(diameter, diameter, RoundPhotoUtils.getConfig(toTransform))
            cropped.setHasAlpha(true)
            val lock = RoundPhotoUtils.lock
            // unlock sits in finally so an exception while drawing cannot leave the shared lock
            // held.
            lock.lock()
            try {
                val canvas = Canvas(cropped)
                canvas.drawCircle(radius, radius, radius, RoundPhotoUtils.circlePaint)
                canvas.drawBitmap(uncropped, null, targetRect, RoundPhotoUtils.bitmapPaint)
                canvas.setBitmap(null)
            } finally {
                lock.unlock()
            }
            // Only a bitmap other than the source goes back to the pool; the source itself is left
            // to the caller.
            if (uncropped != toTransform) {
                pool.put(uncropped)
            }
            cropped
        } else {
            // Обрезаем фото до круга
            //Обрезка фото, высота которого равна ширине
            val squared = Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.width)
            val result = Bitmap.createBitmap(squared.width, squared.width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint()
            val r = Rect(0, 0, squared.width, squared.width)
            val rectF = RectF(r)

            val roundPx = squared.width / 2f
            paint.isAntiAlias = true
            // Clear to transparent and draw a circle (a round rect with radius half the side).
            // SRC_IN then keeps photo pixels only where that circle is opaque.
            canvas.drawARGB(0, 0, 0, 0)
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(squared, r, r, paint)
            result
        }
    }

    /**
     * Every instance is equal and shares ID's hash, matching the constant disk cache key.
     */
    override fun equals(other: Any?): Boolean =
            other is RoundPhotoTransform

    override fun hashCode(): Int =
            ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    private companion object {
        const val ID = "ru.syrivel.lk.common.glide.RoundPhotoTransform"
    }
}
