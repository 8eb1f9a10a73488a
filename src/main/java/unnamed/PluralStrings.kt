package unnamed

import android.view.View
import androidx.annotation.PluralsRes

/** The plural string for [quantity], with the quantity as its argument. */
fun View.getPluralString(@PluralsRes id: Int, quantity: Int): String =
    resources.getQuantityString(id, quantity, quantity)
