/*
 * Binds the eco step description layout: the cell's description text goes into its
 * ecoStepDescription text view.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

/** The eco step's description text. */
class EcoStepDescriptionDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_eco_step_description) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Any cell other than a DescriptionCell throws ClassCastException here.
        item as DescriptionCell
        holder.itemView.findViewById<AppCompatTextView>(R.id.ecoStepDescription).text = item.description
    }
}
