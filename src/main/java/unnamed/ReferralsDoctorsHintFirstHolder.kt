/*
 * Recycler cell that inflates the first referrals doctors hint layout; binding only casts the
 * holder to CellViewHolder, which throws for any other holder type.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class ReferralsDoctorsHintFirstHolder: BaseViewHolderAdapter<Countable>(R.layout.cell_referrals_operation_doctors_hint_first) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {

        val viewHolder = holder as CellViewHolder


    }
}
