/*
 * Glide bitmap transformation that scales an image to fill the requested size. Horizontal overflow
 * is centred, and vertical overflow keeps the top edge. A pooled target bitmap is fetched first
 * and drawn into only when the sizes differ. Otherwise it goes back to the pool and the input is
 * returned unchanged.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class CustomCropTransformation : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val result = pool[outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888]
        var output = toTransform
        if (toTransform.width != outWidth || toTransform.height != outHeight) {
            val matrix = Matrix()
            val scale: Float
            val dx: Float
            val dy: Float
            // Cross-multiplied aspect test: 200x100 into 100x100 gives 20000 > 10000, so the scale
            // is 1 by height and dx is -50, cropping 50 px from each side.
            if (toTransform.width * outHeight > outWidth * toTransform.height) {
                scale = outHeight / toTransform.height.toFloat()
                dx = (outWidth - toTransform.width * scale) * 0.5f
                dy = 0f
            } else {
                scale = outWidth / toTransform.width.toFloat()
                dx = 0f
                // Vertical overflow is cut off at the bottom only
                dy = (outHeight - toTransform.height * scale) * 0f
            }

            matrix.setScale(scale, scale)
            // The 0.5 offset rounds the translation to the nearest pixel.
            matrix.postTranslate((dx + 0.5f), (dy + 0.5f))

            result.setHasAlpha(toTransform.hasAlpha())
            val canvas = Canvas(result)
            canvas.drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
            output = result
        }
        if (result != output) {
            pool.put(result)
        }
        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Glide keys cached results by these fixed bytes, so they must change whenever the output
        // changes.
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private const val ID = "ru.syrivel.lk.glide.transformations.CustomCropTransformation"

        @JvmField
        val ID_BYTES: ByteArray = ID.toByteArray(Charset.forName("UTF-8"))
    }
}
