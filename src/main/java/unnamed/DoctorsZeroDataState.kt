/*
 * Gives the doctor search a zero-data screen whose title depends on whether the patient is a
 * child. Everything else comes from the base factory.
 */
package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class DoctorsZeroDataState(
        context: Context,
        appointmentSourceProvider: AppointmentSourceProvider,
        sessionService: SessionService,
        serviceNameResolver: ServiceNameResolver,
        scheduleGateway: ScheduleGatewayWrapper,
        val childPatient: Boolean
) : DefaultZeroDataFactory(scheduleGateway, appointmentSourceProvider, serviceNameResolver, context, sessionService) {

    /**
     * The two nulls leave the middle ZeroDataItem parameters empty; the last one is the text that
     * asks the user to pick another patient.
     */
    override fun getEmptyState(): ZeroDataItem {
        val zeroDataTitle = if (childPatient) R.string.doctors_and_specialities_search_zero_state_children else R.string.doctors_and_specialities_search_zero_state_adult
        return ZeroDataItem(zeroDataTitle, R.drawable.ic_zero_data_search,
                null, null,
                R.string.doctors_and_specialities_search_select_another_patient)
    }

}
