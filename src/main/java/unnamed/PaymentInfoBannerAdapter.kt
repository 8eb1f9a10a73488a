/*
 * Gives BaseViewHolderAdapter the cell_payment_info_banner layout for PaymentInfoBannerItem cells.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class PaymentInfoBannerAdapter : BaseViewHolderAdapter<Countable>(R.layout.cell_payment_info_banner) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        (cell as PaymentInfoBannerItem)
        (holder as CellViewHolder).apply {

        }
    }

}
