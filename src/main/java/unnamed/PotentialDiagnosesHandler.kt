/*
 * Converts a diagnoses response into PotentialDiagnosis objects, dropping every entry that cannot
 * be mapped.
 */
package unnamed

import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

class PotentialDiagnosesHandler(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler<DiagnosesResponse, List<PotentialDiagnosis>>(proxyFactory) {
    /**
     * Null data or diagnoses yields an empty list.
     */
    override fun mapResponse(response: DiagnosesResponse) = response
        .data?.diagnoses?.mapNotNull {
            val bookingParams = it.bookingParams
            // A booking exists only when bookingParams and its mode are non-null. When mode is
            // present, speciality and appointmentType must be present too, or the !! operators
            // throw. An entry without a booking is dropped.
            val booking = bookingParams?.mode?.let { mode ->
                PotentialDiagnosis.DiagnosisBooking(bookingParams.speciality!!, bookingParams.appointmentType!!, mode)
            } ?: return@mapNotNull null

            // Type strings are matched exactly. Any other type, including null, maps to null, and
            // mapNotNull then removes the entry.
            when (it.type) {
                "DIABETES" -> PotentialDiagnosis.Diabetes(booking)
                "HYPERTENSION" -> PotentialDiagnosis.Hypertension(booking)
                "ENDOMETRIOSIS" -> {
                    // Only risk groups 1, 2 and 3 are recognised. A value such as 0 or 4 gives
                    // null.
                    val enum: PotentialDiagnosis.Endometriosis.RiskGroup? = it.riskGroup?.let { value ->
                        when (value) {
                            1 -> PotentialDiagnosis.Endometriosis.RiskGroup.NoRisk
                            2 -> PotentialDiagnosis.Endometriosis.RiskGroup.Two
                            3 -> PotentialDiagnosis.Endometriosis.RiskGroup.Three
                            else -> null
                        }
                    }
                    // An unrecognised risk group drops the entry. Null factors become an empty
                    // list and null titles become "". For example, riskGroup 2 with one untitled
                    // factor yields Endometriosis([""], Two, booking).
                    enum?.let { riskGroup ->
                        PotentialDiagnosis.Endometriosis(
                            it.factors?.map { factor -> factor.title.orEmpty() } ?: emptyList(),
                            riskGroup,
                            booking
                        )
                    }
                }
                else -> null
            }
        } ?: emptyList()
}
