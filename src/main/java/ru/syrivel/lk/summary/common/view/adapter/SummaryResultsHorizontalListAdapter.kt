package ru.syrivel.lk.summary.common.view.adapter

import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import ru.syrivel.lk.summary.common.view.adapter.delegates.SummaryResultCardCellDelegate

import unnamed.BinaryTransform
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.SummaryResultCardCell

class SummaryResultsHorizontalListAdapter(
    onResultCardClick: BinaryTransform<in MedicalId, in SummarySectionTypeModel?, Unit>
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(SummaryResultCardCellDelegate { index ->
            val cell = cellAt(index) as SummaryResultCardCell
            onResultCardClick.apply(MedicalId(null), null)
        })
    }
}
