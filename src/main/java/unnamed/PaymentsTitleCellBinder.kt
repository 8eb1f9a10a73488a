package unnamed

import ru.avapeter.selfservice.R

internal class PaymentsTitleCellBinder: BaseViewHolderAdapter<PaymentsTitleCell>(R.layout.cell_payments_common_title) {

	// The title layout is static, so binding has nothing to set.
	override fun onBindCell(cell: PaymentsTitleCell, viewHolder: CellViewHolder) {
	}
}
