/*
 * An adapter delegate for CaptionCell items. It reuses the base caption-with-body binding, then
 * ties the caption view's visibility to whether the caption text is empty.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate

class PlainTextCaptionDelegate :
    AbsPlainTextCaptionWithBodyDelegate<CaptionCell>(true, null) {

    override fun bind(
        cell: CaptionCell,
        viewHolder: CellViewHolder,
    ) {
        // The base binding runs first, so the visibility set below is the last one applied.
        super.bind(cell, viewHolder)
        val captionTextView = viewHolder.findCachedViewById(R.id.captionTextView) as AppCompatTextView
        captionTextView.showIf(cell.caption.isNotEmpty())
    }

    override fun isForViewType(item: Any, items: List<*>, position: Int): Boolean {
        // Every adapter item must be a ListItem, because the cast throws ClassCastException
        // otherwise.
        return isForItem(item as ListItem, items)
    }

    override fun isForItem(item: ListItem, items: List<*>): Boolean {
        return item is CaptionCell
    }
}
