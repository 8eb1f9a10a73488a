/*
 * Binds a referral services cell by casting the cell and holder to their concrete types. It then
 * shows the group's title and hands its service items to the nested list view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_referral_view_services_list.view.referralServicesListView
import kotlinx.android.synthetic.main.cell_referral_view_services_list.view.titleTextView
import ru.avapeter.selfservice.R

class ReferralServicesListDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_referral_view_services_list) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException for any other cell type; after this cast, cell is smart-cast
        // for the rest of the method.
        cell as ServicesListCell
        holder as CellViewHolder
        holder.itemView.run {

            val services = cell.item

            titleTextView.text = services.title

            referralServicesListView.setup(services.items)
        }
    }
}
