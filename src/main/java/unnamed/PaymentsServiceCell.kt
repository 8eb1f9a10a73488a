/*
 * Adapter item for one payment service that is identified by its serviceId.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel

class PaymentsServiceCell(
        val service: PaymentsServiceModel,
        val creationDate: String
) : AdapterItem {
    /**
     * Identity comes only from serviceId, and creationDate plays no part in it.
     */
    override fun provideValue(): Any = service.serviceId
    override fun count(): Int = R.layout.cell_payments_service_default_item
}
