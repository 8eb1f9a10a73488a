/*
 * Formats a plural resource. The quantity only picks the plural form; the text is filled from
 * formatArgs alone, so a quantity shown in the text must also be passed there.
 */
package unnamed

import android.content.Context
import androidx.annotation.PluralsRes

/**
 * The plural string [id] for [quantity], formatted with [formatArgs].
 */
@JvmName("quantityText")
fun Context.getQuantityText(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
    resources.getQuantityString(id, quantity, *formatArgs)

/**
 * The same lookup, with the Context passed as an ordinary first argument.
 */
fun getQuantityText(context: Context, @PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
    context.getQuantityText(id, quantity, *formatArgs)
