/*
 * Binds an EcoStepTitleCell's title into the ecoStepTitle text view inflated from
 * cell_eco_step_title.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class EcoStepTitleDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_eco_step_title) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if another Countable or holder type reaches this
        // delegate.
        item as EcoStepTitleCell
        holder as CellViewHolder

        holder.itemView.findViewById<AppCompatTextView>(R.id.ecoStepTitle)
            .text = item.title
    }
}
