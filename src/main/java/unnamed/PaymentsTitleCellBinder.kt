package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

internal class PaymentsTitleCellBinder: BaseViewHolderAdapter(R.layout.cell_payments_common_title) {

	// The title layout is static, so binding only checks the cell and holder types.
	override fun bind(item: Countable, holder: RecyclerView.ViewHolder) {
		// These casts throw ClassCastException if another cell or holder type is routed here.
		val cell = item as PaymentsTitleCell
		val viewHolder = holder as CellViewHolder
	}
}
