package unnamed

import io.reactivex.Single

/** Gateway for the booking modes (appointment categories) the patient can choose from. */
interface BookingModeUseCase {
    fun fetchBookingModes(): Single<List<AppointmentCategoryItem>>
}
