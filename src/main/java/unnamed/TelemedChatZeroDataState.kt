/*
 * Telemed chat variant of DefaultZeroDataFactory. It hands all five dependencies unchanged to the
 * parent and only replaces the empty state with the chat title and dialog icon.
 * provideAppointmentsInitialState ignores the state it is given and always builds its list from
 * getEmptyState, which creates a new item on each call.
 */
package unnamed

import android.content.Context

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class TelemedChatZeroDataState(
        scheduleGatewayWrapper: ScheduleGatewayWrapper,
        appointmentSourceProvider: AppointmentSourceProvider,
        serviceNameResolver: ServiceNameResolver,
        context: Context,
        sessionService: SessionService
) : DefaultZeroDataFactory(
        scheduleGatewayWrapper,
        appointmentSourceProvider,
        serviceNameResolver,
        context,
        sessionService
) {
    override fun getEmptyState(): ZeroDataItem {
        return ZeroDataItem(
                titleRes = R.string.telemed_chat_zero_screen_title,
                iconRes = R.drawable.ic_dialog
        )
    }

    /**
     * The chat's list while it holds no message: the zero-data item alone.
     */
    fun provideAppointmentsInitialState(state: ChatStateContainer): List<Countable> = listOf(getEmptyState())
}
