package unnamed

import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

class PotentialDiagnosesHandler(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler(proxyFactory) {
    /**
     * The cast is unchecked, so any other response type throws. Null data or diagnoses yields an
     * empty list.
     */
    override fun mapResponse(response: ApiResponse2) = (response as PotentialDiagnosesResponse)
        .getData()?.getDiagnoses()?.mapNotNull {
            val bookingParams = it.getBookingParams()
            // A diagnosis without booking params or a booking mode is dropped.
            val booking = bookingParams?.getMode()?.let { mode ->
                PotentialDiagnosis.DiagnosisBooking(bookingParams.getSpeciality(), bookingParams.getAppointmentType(), mode)
            } ?: return@mapNotNull null

            // Unknown type strings become null and are filtered out.
            when (it.getType()) {
                "DIABETES" -> PotentialDiagnosis.Diabetes(booking)
                "HYPERTENSION" -> PotentialDiagnosis.Hypertension(booking)
                "ENDOMETRIOSIS" -> {
                    // Only risk groups 1 to 3 are recognised. Any other or missing value drops the
                    // entry.
                    val enum: PotentialDiagnosis.Endometriosis.RiskGroup? = it.getRiskGroup()?.let { value ->
                        when (value) {
                            1 -> PotentialDiagnosis.Endometriosis.RiskGroup.NoRisk
                            2 -> PotentialDiagnosis.Endometriosis.RiskGroup.Two
                            3 -> PotentialDiagnosis.Endometriosis.RiskGroup.Three
                            else -> null
                        }
                    }
                    // Missing factors give an empty title list, not a dropped entry.
                    enum?.let { riskGroup ->
                        PotentialDiagnosis.Endometriosis(
                            it.getFactors()?.map(PotentialDiagnosesResponse.RiskFactor::getTitle) ?: emptyList(),
                            riskGroup,
                            booking
                        )
                    }
                }
                else -> null
            }
        } ?: emptyList()
}
