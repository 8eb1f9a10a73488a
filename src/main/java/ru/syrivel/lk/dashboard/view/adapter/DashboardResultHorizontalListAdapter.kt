/*
 * Builds a horizontal adapter for dashboard results that can show an all-results cell and result
 * cards, and passes taps on either to the callbacks given by the caller.
 */
package ru.syrivel.lk.dashboard.view.adapter

import ru.syrivel.lk.dashboard.view.adapter.delegates.results.DashboardResultCardCellDelegate
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

import unnamed.DashboardAllResultsCell
import unnamed.DashboardResultCardCell
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter

class DashboardResultHorizontalListAdapter(
    onResultCardClick: (id: MedicalId, type: SummarySectionTypeModel) -> Unit,
    onAllResultCardsClick: () -> Unit,
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.apply {
            addDelegate(
                DashboardAllResultsCell(
                    onAllResultsClick = onAllResultCardsClick,
                ),
            )
            addDelegate(
                DashboardResultCardCellDelegate { position ->
                    val cell = getItem(position) as DashboardResultCardCell
                    val id = MedicalId(cell.resultId)
                    onResultCardClick(id, cell.resultType)
                },
            )
        }
    }
}
