package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.dashboard.model.DashboardViewModel
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder
import unnamed.Countable
import unnamed.DashboardCuprumBannersHorizontalListCell
import androidx.lifecycle.Observer
import unnamed.AppHelpers2.Companion.nullIfEmpty

class DashboardCellsUpdater<T>(private val viewModel: DashboardViewModel) : Observer<T?> {
    override fun onChanged(t: T?) {
        // Null updates are ignored and the survey list stays as it was.
        if (t == null) return
        val cuprumBanners = t as List<*>
        // When the mapper yields no cell, nothing is posted.
        val bannersItem = viewModel.bannersCellMapper.mapToCell(cuprumBanners) ?: return
        @Suppress("UNCHECKED_CAST")
        val items = viewModel.surveyListState.peekResult() as List<Countable>?
        val spacer = DashboardCellsBuilder.createSpacer()
        // The banners cell in the current list is replaced by the freshly built one
        val newSurveyListResult: List<Countable> = if (items != null) {
            // Only cells of exactly the banners cell class are swapped, and every other cell keeps
            // its position.
            items.map { countable ->
                countable
                        .takeIf { it.javaClass != DashboardCuprumBannersHorizontalListCell::class.java }
                        ?: bannersItem
            }
                    .nullIfEmpty()
                    ?: mutableListOf(spacer)
        } else {
            // With no current list, or an empty one, only a spacer is posted, so the new banners
            // are not shown.
            mutableListOf(spacer)
        }
        viewModel.surveyListState.postResult(newSurveyListResult)
    }
}
