package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes

/** Every view below the group, at any depth (rows of a keypad included). */
fun getAllChildViews(group: ViewGroup): List<View> {
    val result = ArrayList<View>()
    for (index in 0 until group.childCount) {
        val child = group.getChildAt(index)
        result.add(child)
        if (child is ViewGroup) result.addAll(getAllChildViews(child))
    }
    return result
}

fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

fun Context.getDimensionPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
