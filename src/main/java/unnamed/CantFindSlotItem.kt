/*
 * Adapter for the cell_cant_find_slot layout: each bind finds the cantFindSlotView button and
 * wires it to the click handler passed to the constructor.
 */
package unnamed

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class CantFindSlotItem(val clickHandler: () -> Unit) :
    BaseViewHolderAdapter<CantFindSlotCell>(R.layout.cell_cant_find_slot) {

    override fun onBindCell(cell: CantFindSlotCell, holder: CellViewHolder) {
        val btnCantFindSlot = holder.itemView.findViewById<AppCompatButton>(R.id.cantFindSlotView)
        btnCantFindSlot.setOnClick(clickHandler)
    }
}
