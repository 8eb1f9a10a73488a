package ru.syrivel.lk.summary.common.view.adapter

import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummaryResultCardCellDelegate

import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.SummaryResultCardCell

class SummaryResultsHorizontalListAdapter(
    onResultCardClick: (MedicalId, SummarySectionTypeModel?) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(SummaryResultCardCellDelegate { index ->
            val cell = getItem(index) as SummaryResultCardCell
            // The card keeps no result id, so the id is null and MedicalId's non-null check throws.
            onResultCardClick(MedicalId(null!!), null)
        })
    }
}
