/*
 * Observes banner data and swaps the banners cell inside the view model's survey list state. Each
 * non-null emission is cast to a list of position/banner pairs and turned into one banners cell by
 * the view model's cells builder. That cell is merged into the current list, which is then posted
 * back to the same state.
 */
package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.dashboard.model.DashboardViewModel
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder
import unnamed.Countable
import unnamed.CellItem
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner
import unnamed.DashboardCuprumBannersHorizontalListCell
import unnamed.Observer
import unnamed.AppHelpers2.Companion.nullIfEmpty

internal class DashboardCellsUpdater<T>(private val viewModel: DashboardViewModel) : Observer<T?> {
    override fun onChanged(t: T?) {
        if (t == null) return
        @Suppress("UNCHECKED_CAST")
        val cuprumBanners = t as List<Pair<Int, CuprumBanner>>
        // If the builder returns null, the current list is left untouched.
        val bannersItem = viewModel.cellsBuilder.buildCuprumBanners(cuprumBanners) ?: return
        @Suppress("UNCHECKED_CAST")
        val items = viewModel.surveyListState.delegate as List<Countable>?
        val spacer = DashboardCellsBuilder.createSpacer()
        // The banners cell in the current list is replaced by the freshly built one
        val newSurveyListResult: List<Countable> = if (items != null) {
            // Only cells of exactly the banners cell class are replaced, so subclasses are kept,
            // and order is preserved: for example [spacer, oldBanners, survey] becomes [spacer,
            // newBanners, survey]. When nullIfEmpty yields null, a lone spacer is posted instead.
            items.map { countable ->
                countable
                        .takeIf { it.javaClass != DashboardCuprumBannersHorizontalListCell::class.java }
                        ?: bannersItem
            }
                    .nullIfEmpty()
                    ?: mutableListOf(spacer)
        } else {
            // With no list yet, only a spacer is posted and the built banners cell is dropped.
            mutableListOf(spacer)
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.surveyListState.postResult(newSurveyListResult as List<CellItem>)
    }
}
