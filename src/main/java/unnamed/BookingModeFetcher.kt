package unnamed

import unnamed.Single
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.mode.api.services.BookingModeApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class BookingModeFetcher(
        private val bookingModeApiService: BookingModeApiService,
        private val retryPolicy: BookingModeMapper
) : BookingModeUseCase {

    /**
     * Asks for booking modes for every AppointmentCategoryTypeModel name in one request, so a new
     * enum constant is included automatically. The response is then mapped by
     * BookingModeMapper; an empty body fails the Single.
     */
    override fun fetchBookingModes(): Single<List<AppointmentCategoryItem>> =
            AppointmentCategoryTypeModel.values().map { it.name }.run {
                SingleFlatMap(
                        SingleMap(
                                bookingModeApiService.getBookingModeList(this),
                                retryPolicy
                        ),
                        io.reactivex.functions.Function { optional: Optional<List<AppointmentCategoryItem>> ->
                            if (optional.hasValue()) Single.just(optional.value!!) else Single.error(NullPointerException("Optional value is null"))
                        }
                )
            }
}
