/*
 * Binds one medical service type row. It shows the service name and the service's discount text,
 * and it sends taps on the whole row to the click callback with that service's model.
 */
package ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.common.view.AppointmentsPercentDiscountView
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.MedicalServiceTypeCell
import unnamed.setOnClick

internal class MedicalServiceTypeCellDelegate(
	private val onServiceClick: (MedicalServiceModel) -> Unit
) : BaseViewHolderAdapter<Countable>(
	R.layout.cell_medical_service_type
) {

	override fun onBindCell(cell: Countable, vh: RecyclerView.ViewHolder) {
		// These casts are unchecked, so binding any other cell type or holder class throws
		// ClassCastException instead of being skipped.
		val element = cell as MedicalServiceTypeCell
		val holder = vh as CellViewHolder
		val itemView = holder.itemView
		
		val textView = itemView.findViewById<AppCompatTextView>(R.id.textView)
		
		val model = element.model
		textView.text = model.name
		
		// The click lambda captures the element bound in this call.
		itemView.setOnClick { onServiceClick(element.model) }
		
		val percentDiscountTextView = itemView.findViewById<AppointmentsPercentDiscountView>(R.id.percentDiscountTextView)
		// discountInfo is handed to the view as it is, and the view decides how to display it.
		percentDiscountTextView.setDiscountText(model.discountInfo)
	}
}
