package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class VaccinationDescriptionDelegate : LayoutItem(R.layout.cell_general_recommendation_vaccination_description_cell) {
    override fun bindViewHolder(item: CellItem, holder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException for any other cell or holder type.
        item as VaccinationDescriptionCell
        holder as CellViewHolder
    }
}
