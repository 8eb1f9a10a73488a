/*
 * Collapsible container that inflates its layout into itself and starts with the content hidden.
 * Expand and collapse swap the icon and show or hide the content together. The expanded flag lives
 * in this view's tag.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class ExpandableView(
    context: Context,
) : FrameLayout(context, null, 0) {

    val contentHolder: ViewGroup
    val icon: ImageView
    val title: AppCompatTextView

    /**
     * Both icons start null; set them before calling expand or collapse, or the icon is cleared.
     */
    var expandedIcon: Drawable? = null
    var collapsedIcon: Drawable? = null

    init {
        val view = inflate(context, R.layout.view_expandable, this)
        contentHolder = view.findViewById<ViewGroup>(R.id.expandableViewContentHolder).apply {
            setGone()
            tag = false
        }

        icon = view.findViewById(R.id.expandableViewIcon)
        title = view.findViewById(R.id.expandableViewTitle)
    }

    private fun setExpanded(expanded: Boolean) {
        // Stored in View.tag as a Boolean, so any other use of this view's tag overwrites it.
        tag = expanded
    }

    fun expand() {
        setExpanded(true)
        icon.setImageDrawable(expandedIcon)
        contentHolder.setVisible()
    }

    fun collapse() {
        setExpanded(false)
        icon.setImageDrawable(collapsedIcon)
        contentHolder.setGone()
    }
}
