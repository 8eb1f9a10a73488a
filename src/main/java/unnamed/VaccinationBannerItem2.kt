/*
 * Binds the vaccination banner cell by wiring the card's click to the callback given at
 * construction; the cell's own data is never read.
 */
package unnamed

import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class VaccinationBannerItem2(val clickSubject: () -> Unit) : BaseViewHolderAdapter<VaccinationBannerItem>(
    R.layout.cell_recommendation_vaccination_banner) {

    override fun onBindCell(cell: VaccinationBannerItem, holder: CellViewHolder) {
        holder.itemView.findViewById<CardView>(R.id.recommendationVaccinationCard).setOnClick(clickSubject)
    }
}
