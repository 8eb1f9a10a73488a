package unnamed

import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel

sealed class PaymentsState {
    class PaymentsLoaded(services: ArrayList<PaymentsServiceModel>) : PaymentsState() {
        val services: List<PaymentsServiceModel> = services
    }

    /**
     * The message is not stored, so PaymentsError carries no readable text.
     */
    class PaymentsError(message: String) : PaymentsState()
}
