package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Paints, the drawing lock and alpha-safe bitmap helpers shared by the photo transformations.
 */
object RoundPhotoUtils {

    val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

    val circlePaint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    val bitmapPaint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    val lock: Lock = ReentrantLock()

    /** A config that keeps alpha: RGBA_F16 stays, anything else becomes ARGB_8888. */
    fun getConfig(bitmap: Bitmap): Bitmap.Config =
        if (Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16) Bitmap.Config.RGBA_F16
        else Bitmap.Config.ARGB_8888

    /** The bitmap itself if its config keeps alpha, otherwise a copy in such a config taken from the pool. */
    fun prepare(bitmap: Bitmap, pool: BitmapPool): Bitmap {
        val config = getConfig(bitmap)
        if (config == bitmap.config) {
            return bitmap
        }
        val copy = pool.get(bitmap.width, bitmap.height, config)
        Canvas(copy).drawBitmap(bitmap, 0f, 0f, null)
        return copy
    }
}
