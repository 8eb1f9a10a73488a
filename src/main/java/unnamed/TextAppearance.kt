package unnamed

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/**
 * Applies a text appearance style on every API level.
 */
fun TextView.applyTextAppearanceResCompat(@StyleRes resId: Int) = TextViewCompat.setTextAppearance(this, resId)
