/*
 * Binds the empty cell of the growth list and wires its add-measurement button to the listener
 * passed in.
 */
package unnamed

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class GrowthEmptyItemBinder(val addMeasurementListener: () -> Unit) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_pediatrics_growth_list_empty) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException if any other cell or holder type reaches this
        // binder; the cell is not used after the cast.
        cell as PediatricsGrowthEmptyCell
        holder as CellViewHolder

        holder.itemView.findViewById<AppCompatButton>(R.id.addMeasurementButton)
            .setOnClick(addMeasurementListener)
    }
}
