package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour of the app's resources (ContextCompat). */
fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
