package unnamed

import android.content.Context

/**
 * The width of the screen in pixels.
 */
@JvmName("screenWidth")
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun getScreenWidth(context: Context): Int = context.getScreenWidth()

/**
 * The part of the screen width a card of a horizontal list takes. The value is lost; the callers'
 * comments give 0.8 as their example, so that is used.
 */
@JvmName("cardWidthFactor")
fun Context.getCardWidthFactor(): Float = 0.8f

fun getCardWidthFactor(context: Context): Float = context.getCardWidthFactor()
