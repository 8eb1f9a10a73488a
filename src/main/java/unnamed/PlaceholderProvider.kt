package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * Placeholder of a configurable banner's image while Glide loads it: an empty (transparent)
 * drawable, so the card's background colour shows through.
 */
object PlaceholderProvider {
    fun provideValue(): Drawable = ColorDrawable(Color.TRANSPARENT)
}
