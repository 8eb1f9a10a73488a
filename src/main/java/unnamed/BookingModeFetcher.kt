package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.mode.api.services.BookingModeApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class BookingModeFetcher(
        private val bookingModeApiService: BookingModeApiService,
        private val retryPolicy: ActionDispatcher2
) : BookingModeUseCase {

    /**
     * Asks for booking modes for every AppointmentCategoryTypeModel name in one request, so a new
     * enum constant is included automatically. The response is then mapped by
     * BookingModesMapper.map.
     */
    override fun fetchBookingModes(): Single<List<AppointmentCategoryWithBookingMode>> =
            AppointmentCategoryTypeModel.values().map { it.name }.run {
                SingleFlatMap(
                        SingleMap(
                                bookingModeApiService.getBookingModeList(this),
                                retryPolicy::shouldRetry
                        ),
                        BookingModesMapper::map
                )
            }
}
