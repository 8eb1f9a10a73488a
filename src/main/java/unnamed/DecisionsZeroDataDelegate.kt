/*
 * Supplies the decisions screen's empty state by subclassing DefaultZeroDataFactory. It forwards
 * all five constructor dependencies to the parent unchanged and overrides only getEmptyState.
 */
package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class DecisionsZeroDataDelegate(
    serviceInfoUseCases: ServiceInfoUseCases,
    appointmentSourceProvider: AppointmentSourceProvider,
    serviceNameResolver: ServiceNameResolver,
    context: Context,
    sessionService: SessionService
) : DefaultZeroDataFactory(
    serviceInfoUseCases,
    appointmentSourceProvider,
    serviceNameResolver,
    context,
    sessionService
) {

    /**
     * Builds the empty state from resource IDs: a title, an icon and a subtitle.
     */
    override fun getEmptyState(): ZeroDataItem =
        ZeroDataItem(
            titleRes = R.string.zero_data_decisions_title,
            iconRes = R.drawable.ic_zero_data_decisions,
            subtitleRes = R.string.zero_data_decisions_message
        )

}
