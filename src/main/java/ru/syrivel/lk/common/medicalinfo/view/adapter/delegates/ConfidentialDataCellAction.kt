/*
 * Callback object that, when invoked, hands the cell's full medical info model to the delegate's
 * click handler.
 */
package ru.syrivel.lk.common.medicalinfo.view.adapter.delegates

import unnamed.ConfidentialAnalysisCell

internal class ConfidentialDataCellAction(
    val delegate: MedicalInfoConfidentialDataCellDelegate,
    val item: ConfidentialAnalysisCell,
) : () -> Unit {
    override fun invoke() {
        delegate.clickHandler.invoke(item.fullMedicalInfoModel)
    }
}
