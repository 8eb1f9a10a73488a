/*
 * Configures a bottom navigation bar from XML attributes in its constructor. The init block reads
 * the tab widths, icon size and badge colour through tabAttrs. It writes the two widths into
 * private fields of the inner menu view by reflection, then resizes the icon of each menu item.
 * All of this runs only when attrs is non-null, so a view built in code keeps the library
 * defaults. A reflection failure is logged rather than thrown, and the icon resizing still runs
 * after it.
 */
package renrerel.kotlin.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.avapeter.selfservice.R
import timber.log.Timber
import com.google.android.material.badge.BadgeDrawable
import unnamed.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.content.ContextCompat
import unnamed.getDimensionPx

class SmartBottomNavigationView(
    context: Context,
    attrs: AttributeSet?
) : BottomNavigationView(context, attrs, 0) {

    private val itemCount = 4

    /**
     * When attrs is present, init replaces this with a resolved colour value read from index 1.
     */
    var badgeColor: Int = R.color.transparent

    /** Where the tab badges sit (the badge's own default corner). */
    var badgeGravity: Int = BadgeDrawable.TOP_END

    init {
        attrs?.let { attributeSet ->

            val typedArray = context
                .obtainStyledAttributes(attributeSet, tabAttrs)

            // Indexes 0 to 3 are positions in tabAttrs; each unset attribute
            // falls back to a dimension resource.
            val iconSize = typedArray.getDimensionPixelSize(
                2,
                context.getDimensionPx(R.dimen.bottom_navigation_icon_size)
            )

            val bottomNavTabWidth = typedArray.getDimensionPixelSize(
                0,
                context.getDimensionPx(R.dimen.bottom_navigation_tab_width)
            )
            // The fallback is the same dimension as the active width, so when inactiveTabWidth is
            // unset both widths are equal.
            val bottomNavTabShiftWidth = typedArray.getDimensionPixelSize(
                3,
                context.getDimensionPx(R.dimen.bottom_navigation_tab_width)
            )
            badgeColor = typedArray.getColor(
                1,
                ContextCompat.getColor(context, R.color.transparent)
            )

            // Child 0 is assumed to be the menu view; the type checks below skip the related step
            // if it is anything else.
            val bottomNavigationMenuView = getChildAt(0)
            if (bottomNavigationMenuView is BottomNavigationMenuView) {
                // The menu view keeps its item widths in private fields, so they are overwritten via reflection
                try {

                    val itemIconSizeField = BottomNavigationMenuView::class.java.getDeclaredField("activeItemMaxWidth")
                    itemIconSizeField.isAccessible = true

                    val activeItemMinWidthField = BottomNavigationMenuView::class.java.getDeclaredField("inactiveItemMaxWidth")
                    activeItemMinWidthField.isAccessible = true

                    // inactiveItemMaxWidth receives the inactiveTabWidth value, and
                    // activeItemMaxWidth receives the activeTabWidth value.
                    activeItemMinWidthField[bottomNavigationMenuView] = bottomNavTabShiftWidth
                    itemIconSizeField[bottomNavigationMenuView] = bottomNavTabWidth

                } catch (e: Exception) {
                    // The error is logged only when a Timber tree is planted; otherwise the
                    // exception is dropped silently.
                    if (Timber.treeCount() > 0) {
                        Timber.e(
                            e,
                            "Failed to get reflection access to \"BottomNavigationMenuView\" private final fields"
                        )
                    }
                }
            }

            if (bottomNavigationMenuView is ViewGroup) {
                // Resize the icon of every menu item
                (0 until bottomNavigationMenuView.childCount)
                    .map { bottomNavigationMenuView.getChildAt(it) }
                    .map { it.findViewById<View>(R.id.icon) }
                    .map { it?.layoutParams }
                    .map {
                        // The layout params are null when an item has no R.id.icon view, and that
                        // item is left unchanged.
                        it?.height = iconSize
                        it?.width = iconSize
                    }
            }
            // The array is recycled only after every index has been read, including the badge
            // colour used above.
            typedArray.recycle()

        }
    }


    companion object {
        /**
         * The order here fixes the indexes read in init: 0 is the active width, 1 the badge
         * colour, 2 the icon size and 3 the inactive width.
         */
        private val tabAttrs = intArrayOf(
            R.attr.activeTabWidth,
            R.attr.badgeColor,
            R.attr.iconSize,
            R.attr.inactiveTabWidth
        )
    }
}
