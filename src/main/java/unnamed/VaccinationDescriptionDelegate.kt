/*
 * Adapter for the vaccination description cell layout that expects VaccinationDescriptionItem
 * items and CellViewHolder holders.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class VaccinationDescriptionDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_general_recommendation_vaccination_description_cell) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Either cast throws ClassCastException on any other type.
        item as VaccinationDescriptionItem
        holder as CellViewHolder
    }
}
