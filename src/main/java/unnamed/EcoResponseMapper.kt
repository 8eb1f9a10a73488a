/*
 * Turns an eco list response body into a domain result by mapping each phase to an EcoModel with
 * typed details. Missing phases become an empty list and a missing cycle becomes an empty string.
 * A details object is built only when the field that matches the phase's type is present;
 * otherwise details stay null.
 */
package unnamed

import ru.syrivel.lk.data.dashboard.api.model.EcoListResponseBody
import ru.syrivel.lk.data.dashboard.api.model.EcoListResponseBody.Data.Phase.Details.Type.EMBRYO_CRYOPRESERVATION
import ru.syrivel.lk.data.dashboard.api.model.EcoListResponseBody.Data.Phase.Details.Type.EMBRYO_CULTIVATION
import ru.syrivel.lk.data.dashboard.api.model.EcoListResponseBody.Data.Phase.Details.Type.EMBRYO_TRANSFER
import ru.syrivel.lk.data.dashboard.api.model.EcoListResponseBody.Data.Phase.Details.Type.FOLLICLE_PUNCTURE
import ru.syrivel.lk.data.dashboard.api.model.EcoListResponseBody.Data.Phase.Details.Type.STIMULATION_SUPEROVULATION
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoModel
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoPhaseDetails
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel

class EcoResponseMapper(dependency: ErrorBodyConverter) : AbstractResponseHandler<EcoListResponseBody, EcoResultModel>(dependency) {

    override fun mapResponse(r: EcoListResponseBody) : EcoResultModel {
        val res = r as EcoListResponseBody
        val data = res.data
        // Without data no phases are read, and the result comes from the single-argument
        // constructor with 0.
        return if (data != null) {
            EcoResultModel(data.phases?.map {
                val details = it.details
                // A phase without title or status (nothing says what it is) gets "" and FUTURE.
                EcoModel(id = it.id, title = it.title.orEmpty(), status = it.status ?: EcoModel.Status.FUTURE,
                        details = if (details == null) null else when (details.type) {
                            // Built when a trigger exists or at least one drug is listed. For
                            // example, a null trigger with empty drugs gives null, while a set
                            // trigger with null drugs gives an empty drugs list.
                            STIMULATION_SUPEROVULATION -> if (details.trigger != null || !details.drugs.isNullOrEmpty()) EcoPhaseDetails.StimulationSuperOvulation(details.trigger, details.drugs ?: emptyList()) else null
                            // Each count-based case converts its count with toInt() and yields
                            // null when that count is missing.
                            FOLLICLE_PUNCTURE -> details.oocytesObtained?.let { obtained -> EcoPhaseDetails.FolliclePuncture(obtained.toInt()) }
                            // The biopsy count is passed as it stands, so it can be null even when
                            // the fertilized count is set.
                            EMBRYO_CULTIVATION -> details.oocytesFertilized?.let { fertilized -> EcoPhaseDetails.EmbrioCultivation(fertilized.toInt(), details.oocytesTakenForBiopsy) }
                            EMBRYO_TRANSFER -> details.embryosTransferred?.let { transferred -> EcoPhaseDetails.EmbrioTransfer(transferred.toInt()) }
                            EMBRYO_CRYOPRESERVATION -> details.embryosCryopreserved?.let { cryopreserved -> EcoPhaseDetails.EmbrioCryopreservation(cryopreserved.toInt()) }
                            else -> null
                        })
            } ?: emptyList(), cycle = data.cycle
                    ?: "", reproductologistMedicalRecordId = data.reproductologistMedicalRecordId)
        }
        else
            EcoResultModel(0)
    }
}
