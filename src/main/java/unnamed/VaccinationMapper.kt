package unnamed

import io.reactivex.Single
import retrofit2.Response

/**
 * Maps the seasonal vaccines response to the vaccination list; each item carries the clinic's phone.
 */
class VaccinationMapper {

    fun mapVaccinations(vaccinationList: Response<VaccinesResponse>, phone: String): Single<List<VaccinationData>> {
        val vaccines = vaccinationList.body()?.data?.vaccines
            ?: return Single.error(IllegalArgumentException("Server returned invalid data"))
        return Single.just(vaccines.map { vaccine ->
            // Booking is offered only when the booking params name a mode.
            val booking = vaccine.bookingParams?.let { params ->
                params.mode?.let { mode -> VaccinationData.Booking(params.appointmentType.orEmpty(), params.speciality.orEmpty(), mode) }
            }
            VaccinationData(vaccine.title.orEmpty(), vaccine.description.orEmpty(), booking, phone)
        })
    }
}
