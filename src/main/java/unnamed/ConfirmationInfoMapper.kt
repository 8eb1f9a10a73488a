package unnamed

import retrofit2.Response
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * Maps the confirmation-info response (AppointmentDetailsResponse2) with the service's details
 * mapper, for the captured patient type. kind is the lambda id its caller passes (0).
 */
class ConfirmationInfoMapper(
    private val service: AppointmentConfirmationService,
    private val patientType: PatientType,
    private val kind: Int,
) : io.reactivex.functions.Function<Response<AppointmentDetailsResponse2>, Optional<AppointmentDetails>> {

    override fun apply(response: Response<AppointmentDetailsResponse2>): Optional<AppointmentDetails> =
        service.requestMapper.mapResponse(response, AppointmentDetailsMapper.PatientWrapper(patientType))
}
