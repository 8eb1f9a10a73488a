package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Despite its name, resolves a color resource to its color value for this context's theme.
 */
fun Context.toPixels(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)
