package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment

/**
 * Shrinks the collapsing toolbar to the summed height of its children when that is smaller.
 * Image views are skipped, toolbars count without their bottom padding.
 */
class CollapsingToolbarRunnable(layout: AppBarLayout, val fragment: SuccessAppointmentFragment) : Runnable {
	override fun run() {
		val childCount: Int = fragment.collapsingToolbar.getChildCount()
		var height = 0
		for (i in 0 until childCount) {
			val child: View = fragment.collapsingToolbar.getChildAt(i)
			if (child !is AppCompatImageView) {
				if (child is Toolbar) {
					// A toolbar's bottom padding is left out of the summed height.
					height += child.getHeight() - child.getPaddingBottom()
				} else {
					height += child.getHeight()
				}
			}
		}
		// The height only ever shrinks; a larger or equal sum leaves it unchanged.
		if (height < fragment.collapsingToolbar.getHeight()) {
			ViewUtils.setHeight(fragment.collapsingToolbar, height)
		}
	}
}
