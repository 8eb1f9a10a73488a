/*
 * Supplies the empty-state content for the appointments list. It reads the current tab from the
 * shared tab storage on each call, so the result follows whichever tab is selected at that moment.
 */
package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.Tabs

class AppointmentsZeroDataView(
    useCases: ServiceInfoUseCases,
    sourceProvider: AppointmentSourceProvider,
    nameResolver: ServiceNameResolver,
    context: Context,
    sessionService: SessionService,
    val tabsSource: AppointmentsListCurrentTabStorage
) : DefaultZeroDataFactory(useCases, sourceProvider, nameResolver, context, sessionService) {

    override fun getEmptyState(): ZeroDataItem {

        // Only the FUTURE tab gets the upcoming-appointment texts; any other current tab value
        // gets the past-appointment title and message, with the same gray image.
        return if (tabsSource.currentTab === Tabs.FUTURE) {

            ZeroDataItem(
                title = R.string.zero_data_future_appointments_title,
                image = R.drawable.ic_text_gray,
                message = R.string.zero_data_future_appointments_message
            )
        } else {

            ZeroDataItem(
                title = R.string.zero_data_past_appointments_title,
                image = R.drawable.ic_text_gray,
                message = R.string.zero_data_past_appointments_message
            )
        }
    }
}
