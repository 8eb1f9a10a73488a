package ru.syrivel.lk.vaccinations.list.view.adapter

import android.view.View
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import unnamed.SelectorCellDiff
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NextPageProgressDelegate
import unnamed.SpacerDelegate
import unnamed.ZeroDataCell3

/**
 * The vaccinations list: loading, EHR selector, paging progress, spacer, empty state, vaccination rows and the next-page
 * error, in the order of the vaccinations constructor of the merged unnamed.HomeDelegationAdapter; SelectorCellDiff gives the
 * EHR selector and vaccination rows their change payloads.
 */
class VaccinationsListAdapter(
    onEhrInfoClick: () -> Unit,
    onEhrSelectorClick: () -> Unit,
    onZeroDataRefreshClick: () -> Unit,
    onNextPageErrorClick: () -> Unit,
    onVaccinationClick: (Int) -> Unit,
    onVaccinationDotsClick: (Int, View) -> Unit
) : ItemsAdapter(SelectorCellDiff()) {

    init {
        addDelegate(LoadingCell(true))
        addDelegate(EhrSelectorCellDelegate(onEhrInfoClick, onEhrSelectorClick))
        addDelegate(NextPageProgressDelegate())
        addDelegate(SpacerDelegate())
        addDelegate(ZeroDataCell3(true, onButtonClickListener = onZeroDataRefreshClick))
        addDelegate(VaccinationsListCellDelegate(onVaccinationClick) { index, view -> onVaccinationDotsClick(index, view) })
        addDelegate(NextPageErrorCellDelegate(onNextPageErrorClick))
    }
}
