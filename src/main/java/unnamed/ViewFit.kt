@file:JvmName("ViewFit")

package unnamed

import android.view.View
import androidx.annotation.StringRes

/** Raises the view's minimum height to its parent's height, so the cell fills the list it sits in. */
fun fitHeightToParent(view: View) {
    val parent = view.parent as? View ?: return
    view.minimumHeight = maxOf(view.minimumHeight, parent.height)
}

@JvmName("fitHeightToParentOf")
fun View.fitHeightToParent() = fitHeightToParent(this)

fun View.getStringResource(@StringRes id: Int): String = context.getString(id)
