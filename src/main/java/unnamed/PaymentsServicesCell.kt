/*
 * Row model for payment services. provideValue returns the item id as a Long, and count() returns
 * the layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel

class PaymentsServicesCell(
	val services: List<PaymentsServiceModel>,
	itemId: Int,
	val weight: Float
): ValueProvider<Long> {
	private val value = itemId.toLong()

	override fun provideValue(): Long = value

	override fun count(): Int = R.layout.cell_payments_service_bottom_item
}
