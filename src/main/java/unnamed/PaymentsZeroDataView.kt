package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class PaymentsZeroDataView(
    serviceInfoUseCases: ServiceInfoUseCases,
    appointmentSourceProvider: AppointmentSourceProvider,
    serviceInfoDecorator: ServiceNameResolver,
    context: Context,
    eventTracker: SessionService
) : DefaultZeroDataFactory(
    serviceInfoUseCases,
    appointmentSourceProvider,
    serviceInfoDecorator,
    context,
    eventTracker
) {

    /**
     * This builds a new ZeroDataItem on each call. It pairs the payments no-data
     * text with the disabled wallet icon.
     */
    override fun getEmptyState(): ZeroDataItem = ZeroDataItem(
            R.string.payments_no_data,
            R.drawable.ic_payments_wallet_disabled
        )

}
