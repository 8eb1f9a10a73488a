package ru.syrivel.lk.appointments.details.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CabinetButtonItem
import unnamed.CellViewHolder
import unnamed.ViewUtils2.setOnClick

/**
 * The cabinet button the appointment details show while check-in is available (CabinetButtonItem).
 * The listener is attached once per holder; the cell carries no data to bind.
 */
class CabinetButtonCellDelegate(
    private val onClick: () -> Unit
) : BaseViewHolderAdapter<CabinetButtonItem>(R.layout.cell_cabinet_button) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.findViewById<AppCompatButton>(R.id.cabinetButton).setOnClick { onClick.invoke() }
    }
}
