/*
 * Builds the empty state for searches that find nothing. It passes all constructor dependencies
 * unchanged to DefaultZeroDataFactory and replaces only the empty state.
 */
package unnamed

import android.content.Context

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class NothingFoundZeroData(
    serviceInfoUseCases: ServiceInfoUseCases,
    schedulerProvider: AppointmentSourceProvider,
    registrationRepository: ServiceNameResolver,
    context: Context,
    eventTracker: SessionService
) : DefaultZeroDataFactory(
    serviceInfoUseCases,
    schedulerProvider,
    registrationRepository,
    context,
    eventTracker
) {
    /**
     * Each call builds a new item with the nothing-found title, a search icon and a prompt to
     * refine the request.
     */
    override fun getEmptyState(): ZeroDataItem =
        ZeroDataItem(
            titleRes = R.string.nothing_is_found,
            iconRes = R.drawable.ic_zero_data_search,
            actionRes = R.string.try_to_detail_request
        )
}
