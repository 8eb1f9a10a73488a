package unnamed

import android.content.Context

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class NothingFoundZeroData(
    serviceInfoUseCases: HeaderBinding?,
    schedulerProvider: SchedulerProvider?,
    registrationRepository: ProfileModel?,
    context: Context?,
    eventTracker: EventTracker?
) : DefaultZeroDataFactory(
    serviceInfoUseCases,
    schedulerProvider,
    registrationRepository,
    context,
    eventTracker
) {
    /**
     * Only the nothing-found cell is replaced, with search-specific title, icon and action text;
     * the base factory builds the other zero-data cells.
     */
    override fun buildNothingFound(): ErrorCell =
        ErrorCell(
            title = R.string.nothing_is_found,
            icon = R.drawable.ic_zero_data_search,
            action = R.string.try_to_detail_request
        )
}
