/*
 * Sets up a caption-with-body cell delegate so that each created holder hides its collapsing arrow
 * and shows a full-screen toggle button. A click on that button reports the row position to the
 * callback passed to the constructor.
 */
package ru.syrivel.lk.common.view.adapter.delegates.caption

import androidx.appcompat.widget.AppCompatImageButton
import ru.avapeter.selfservice.R
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PlainTextCaptionWithBodyCell
import unnamed.PlainTextCaptionWithBodyCell2
import unnamed.ValueFunction
import unnamed.invokeWithPosition
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class FullScreenTogglePlainTextCaptionWithBodyDelegate(
    val onFullScreenToggle: (Int) -> Unit
) : AbsPlainTextCaptionWithBodyDelegate<PlainTextCaptionWithBodyCell2>(true, null) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        // The base delegate sets up the holder first, and only then does this override change view
        // visibility and add the click handler.
        super.onViewHolderCreated(holder)
        (holder.findCachedViewById(R.id.collapsingArrowImageView) as AppCompatImageButton).setGone()
        (holder.findCachedViewById(R.id.toggleFullScreenImageView) as AppCompatImageButton).setVisible()
        (holder.findCachedViewById(R.id.toggleFullScreenImageView) as AppCompatImageButton).setOnClick {
            // The position is looked up when the button is clicked, not when the holder is
            // created, because the holder can be rebound to other rows.
            holder.invokeWithPosition(onFullScreenToggle)
        }
    }

    /**
     * Only the item's type decides the match; the surrounding items list is not consulted.
     */
    override fun isForItem(item: Countable, items: List<Countable>) = item is PlainTextCaptionWithBodyCell

}
