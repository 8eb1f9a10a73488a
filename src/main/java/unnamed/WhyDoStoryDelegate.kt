/*
 * Binds a referrals story cell by casting the item and holder to their concrete types and filling
 * three text views with strings resolved from the item's resource ids.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class WhyDoStoryDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_referrals_operation_why_do_story) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException for any other item or holder type, so the delegate
        // must only receive ReferralsWhyDoStoryItem cells.
        val whyDoItem = item as ReferralsWhyDoStoryItem
        val cellHolder = holder as CellViewHolder

        (cellHolder.findCachedViewById(R.id.whyDoStoryBlockContentTextView) as AppCompatTextView)
            .apply {
                // textOffset, itemType and spanSize are all used as string resource ids, so
                // getString throws Resources.NotFoundException for an id that isn't a string
                // resource.
                text = context.getString(whyDoItem.textOffset)
            }

        (cellHolder.findCachedViewById(R.id.whyDoStoryBlockNameTextView) as AppCompatTextView)
            .apply {
                text = context.getString(whyDoItem.itemType)
            }

        (cellHolder.findCachedViewById(R.id.whyDoStoryBlockDateTextView) as AppCompatTextView)
            .apply {
                text = context.getString(whyDoItem.spanSize)
            }
    }
}
