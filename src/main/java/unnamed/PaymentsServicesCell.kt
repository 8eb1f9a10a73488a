package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel

class PaymentsServicesCell(
	val services: List<PaymentsServiceModel>?,
	itemId: Int,
	val weight: Float
): ValueProvider {
	/**
	 * The item ID, widened to Long, is the value this cell exposes.
	 */
	override val value = itemId.toLong()

	override val layoutRes = R.layout.cell_payments_service_bottom_item
}
