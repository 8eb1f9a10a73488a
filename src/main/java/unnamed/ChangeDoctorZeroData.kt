/*
 * Decides which action a zero-data screen offers for changing the doctor. The constructor passes
 * its services on to DefaultZeroDataFactory and keeps canChangeClinic.
 */
package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class ChangeDoctorZeroData(
    context: Context,
    appointmentSourceProvider: AppointmentSourceProvider,
    sessionService: SessionService,
    serviceNameResolver: ServiceNameResolver,
    serviceInfoUseCases: ServiceInfoUseCases,
    val canChangeClinic: Boolean
): DefaultZeroDataFactory(
    serviceInfoUseCases,
    appointmentSourceProvider,
    serviceNameResolver,
    context,
    sessionService
) {

    /**
     * searchFirstAvailable is checked first, so when it is true canChangeClinic is ignored.
     * createAction(false) with canChangeClinic = false gives a ChangeClinicAction with
     * disabledReason R.string.change_clinic. With canChangeClinic = true, disabledReason is null.
     * All three branches use the same change_doctor title.
     */
    fun createAction(searchFirstAvailable: Boolean): Countable {
        val title = R.string.change_doctor
        return if (searchFirstAvailable) {
            DoctorSearchAction(
                title = title,
                subtitle = R.string.search_first_available_date
            )
        }else if (!canChangeClinic) {
            ChangeClinicAction(
                disabledReason = R.string.change_clinic,
                title = title
            )
        }else {
            ChangeClinicAction(
                disabledReason = null,
                title = title
            )
        }
    }
}
