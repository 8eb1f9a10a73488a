/*
 * Builds a fixed-size button that inflates its layout into itself and shows an arrow whose
 * rotation marks expanded or collapsed time slots. bind() sets the icon, the background and the
 * click action, then chooses the rotation from isExpanded. Child views are reached through
 * findCachedView, which remembers findViewById results in viewCache.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import java.util.LinkedHashMap

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.getDimensionPixelSize
import unnamed.ViewUtils2.getDrawable
import unnamed.ViewUtils2.inflateView
import unnamed.ViewUtils2.setOnClick

class TimeSlotExpandButton(
    context: Context
) : FrameLayout(context, null, 0) {

    val viewCache = LinkedHashMap<Int, View>()

    /**
     * The cast throws if the lookup returns null, so the inflated layout must contain this id.
     */
    private val container: FrameLayout
        get() = findCachedView(R.id.expandTimeSlotIconContainer) as FrameLayout

    private val iconView: AppCompatImageView
        get() = findCachedView(R.id.expandTimeSlotIcon) as AppCompatImageView

    init {
        id = R.id.timeSlotExpandButton
        inflateView(R.layout.view_expand_time_slots_button, true)

        layoutParams = LayoutParams(
            getDimensionPixelSize(R.dimen.time_slot_wrapper_width),
            getDimensionPixelSize(R.dimen.time_slot_wrapper_height)
        )
    }

    fun collapse() {
        // Collapsed turns the arrow 180 degrees, and expand() sets it back to 0.
        iconView.rotation = 180f
    }

    fun expand() {
        iconView.rotation = 0f
    }

    fun bind(isExpanded: Boolean, action: () -> Unit) = with(this) {
        iconView.setImageDrawable(
            getDrawable(R.drawable.ic_arrow_expand_black_big)
        )

        container.background = getDrawable(R.drawable.bg_expand_time_slots_button_white)
        // The click action goes on the inner container, not on the button view itself.
        container.setOnClick(action)

        if (isExpanded) {
            expand()
        } else {
            collapse()
        }
    }

    // Looks the child view up once and keeps it in the cache afterwards
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A failed lookup is not cached, so a missing id is searched again on every call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
