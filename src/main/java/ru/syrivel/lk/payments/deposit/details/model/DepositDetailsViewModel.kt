/*
 * Builds download metadata for a deposit's PDF. A download URI is computed once from the deposit's
 * contract id. Then each selected EHR value is mapped to a FileDownloadMetadata holding that URI,
 * a PDF MIME type and a file name made from the contract number, payer name and EHR id.
 */
package ru.syrivel.lk.payments.deposit.details.model

import android.net.Uri
import androidx.lifecycle.MediatorLiveData

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

import unnamed.ApiUrlBuilder
import unnamed.DisposableViewModel
import unnamed.EhrDataSource2
import unnamed.EventTracker
import unnamed.SelectedEhrLiveDataProvider
import unnamed.ViewHelpers2.mapLiveData

class DepositDetailsViewModel(
    private val buildFullApiUrlUseCase: ApiUrlBuilder,
    selectedEhrLiveDataProvider: SelectedEhrLiveDataProvider,
    val analytics: EventTracker
) : DisposableViewModel() {

    private val selectedEhrLiveDataProvider: EhrDataSource2 = selectedEhrLiveDataProvider

    fun obtainDetailsMetadata(deposit: PaymentsDepositModel): MediatorLiveData<FileDownloadMetadata?> {
        // The URI does not depend on the selected EHR; for contractId 42 the path passed to
        // buildUrl is billing/deposits/42/download.
        val uri = Uri.parse(
            buildFullApiUrlUseCase.buildUrl(
                String.format(
                    "billing/deposits/%1\$d/download",
                    deposit.contractId
                )
            )
        )
        return this.selectedEhrLiveDataProvider.selectedEhr().mapLiveData { ehrModel: EhrModel? ->
            if (ehrModel == null) null
            else {
                val ehrUid = ehrModel.ehrId
                // The short payer name is preferred, then the full name, and an empty string if
                // both are null.
                val payerName = deposit.payerShortName ?: deposit.payerFullName ?: ""

                // With contractNumber A-17, payer name P and ehrId 5 the name is A-17 P (5).pdf; a
                // null or blank number drops the prefix and its space, giving P (5).pdf.
                val contractPrefix = if (deposit.contractNumber.isNullOrBlank()) ""
                else deposit.contractNumber.toString() + " "

                FileDownloadMetadata(
                    uri, "application/pdf",
                    "$contractPrefix$payerName ($ehrUid).pdf"
                )
            }
        }
    }
}
