/*
 * Supplies the vaccinations empty state: it passes every dependency unchanged to
 * DefaultZeroDataFactory and overrides only getEmptyState.
 */
package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class VaccinationsZeroDataProvider(
    scheduleGateway: ScheduleGatewayWrapper,
    appointmentsProvider: AppointmentSourceProvider,
    serviceNameResolver: ServiceNameResolver,
    context: Context,
    sessionService: SessionService
) : DefaultZeroDataFactory(
    scheduleGateway,
    appointmentsProvider,
    serviceNameResolver,
    context,
    sessionService
) {

    /**
     * Passes the title string, the inactive vaccinations icon and the message string, in that
     * order.
     */
    override fun getEmptyState() =
        ZeroDataItem(R.string.zero_data_vaccinations_title, R.drawable.ic_vaccinations_not_active, R.string.zero_data_vaccinations_message)
}
