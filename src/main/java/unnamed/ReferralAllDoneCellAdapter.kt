/*
 * Binds the referral all-done dashboard cell: a click anywhere on the item asks the click handler
 * for its current value, and binding fills in the progress text.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class ReferralAllDoneCellAdapter(val clickHandler: ResultSupplier<*>) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_referral_all_done) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        // Set once per holder at creation, so rebinding a recycled holder does not register the
        // listener again.
        viewHolder.itemView.setOnClick { clickHandler.currentValue() }
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException if the item is not a ReferralDoneCellLayout.
        val cellLayout = item as ReferralDoneCellLayout
        val viewHolder = holder as CellViewHolder
        val textView: TextView =
            viewHolder.findCachedViewById(R.id.referralAllDoneProgressBarInfo) as AppCompatTextView
        // Both format arguments of referrals_done receive the same layoutId value.
        textView.text =
            viewHolder.containerView.context.getString(
                R.string.referrals_done,
                cellLayout.layoutId,
                cellLayout.layoutId
            )
    }
}
