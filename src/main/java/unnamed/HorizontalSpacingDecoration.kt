/*
 * Puts half the spacing on each side of every RecyclerView item, so neighbouring items end up one
 * spacing apart.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division means a spacing of 5 gives 2 per side, so neighbours sit 4 pixels
        // apart.
        outRect.set(spacing / 2, 0, spacing / 2, 0)
    }
}
