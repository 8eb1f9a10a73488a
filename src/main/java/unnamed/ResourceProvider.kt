/*
 * Resolves colors, strings, plurals, fonts, dimensions and integers by resource id; getFont may
 * return null.
 */
package unnamed

import android.graphics.Typeface

interface ResourceProvider {
    fun getColor(id: Int): Int

    fun getQuantityText(id: Int, quantity: Int, formatArg: Int): String

    fun getString(id: Int): String

    fun getFont(id: Int): Typeface?

    fun getFormattedString(id: Int, vararg args: Any?): String

    fun getDimension(id: Int): Float

    fun getInteger(id: Int): Int
}
