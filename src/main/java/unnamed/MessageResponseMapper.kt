/*
 * Maps a PatientResponse to a PatientAgeResult. It throws IllegalArgumentException with "Server
 * returned invalid data" when data or patientAge is null.
 */
package unnamed

class MessageResponseMapper(
        errorBodyConverter: ErrorBodyConverter
): AbstractResponseHandler<PatientResponse, Any?>(errorBodyConverter) {
    override fun mapResponse(response: PatientResponse): Any? {
        val patientResponse = response as PatientResponse
        requireNotNull(patientResponse.data?.patientAge) { "Server returned invalid data" }
        return PatientAgeResult(patientResponse.data?.patientAge ?: "")
    }
}
