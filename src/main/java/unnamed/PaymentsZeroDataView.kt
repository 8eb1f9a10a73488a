package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class PaymentsZeroDataView(
    serviceInfoUseCases: ServiceInfoUseCases,
    appointmentSourceProvider: AppointmentSourceProvider,
    registrationRepository: RegistrationRepository,
    context: Context,
    eventTracker: EventTracker
) : DefaultZeroDataFactory(
    serviceInfoUseCases,
    appointmentSourceProvider,
    registrationRepository,
    context,
    eventTracker
) {

    /**
     * Being a getter, this builds a new ZeroDataItem on each read. It pairs the payments no-data
     * text with the disabled wallet icon.
     */
    override val emptyState: ZeroDataItem
        get() = ZeroDataItem(
            R.string.payments_no_data,
            R.drawable.ic_payments_wallet_disabled
        )

}
