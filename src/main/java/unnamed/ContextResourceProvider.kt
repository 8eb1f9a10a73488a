/*
 * Resolves colors, strings, plurals, fonts, dimensions and integers for ResourcesManager callers
 * by delegating each call to the wrapped Context.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

class ContextResourceProvider(private val context: Context) : ResourcesManager {
    override fun getColor(colorResId: Int): Int = context.toPixels(colorResId)

    override fun getQuantityText(
        resId: Int,
        quantity: Int,
        number: Int
    ): String = context.getQuantityText(resId, quantity, number)!!

    override fun getString(stringResId: Int): String = context.getString(stringResId)

    override fun getFont(fontResId: Int): Typeface =
        ResourcesCompat.getFont(context, fontResId)!!

    override fun getFormattedString(stringResId: Int, vararg args: Any?): String =
        context.getString(stringResId, *args)

    override fun getDimension(dimenResId: Int): Float =
        context.resources.getDimensionPixelSize(dimenResId).toFloat()

    override fun getInteger(integerResId: Int): Int =
        context.resources.getInteger(integerResId)

}
