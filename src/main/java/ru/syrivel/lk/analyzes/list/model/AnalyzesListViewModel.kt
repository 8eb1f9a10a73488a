/*
 * Presents an analyses list screen by forwarding almost all work to AnalyzesListController: list
 * items, loading state, bottom sheet arguments, reloads, filter reset and sort type all come from
 * or go to it. Router callbacks such as email, link, back and screen creation are passed to the
 * analytics provider instead. At construction it subscribes to submitted medical result events so
 * the controller reloads silently, and when cleared it releases the analytics provider, the
 * controller and the event delegate in that order.
 */
package ru.syrivel.lk.analyzes.list.model

import androidx.lifecycle.LiveData

import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

import unnamed.AnalyticsEventsProvider
import unnamed.AnalyzesListController
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.ObservableSource
import unnamed.Router
import unnamed.SortOptionsView
import unnamed.SummaryItemKind

/**
 * SortOptionsView members are implemented by the same controller instance, so sort state is shared
 * with setSortType and sortSheetArguments.
 */
class AnalyzesListViewModel(
    private val analyticsEventsProvider: AnalyticsEventsProvider,
    val controller: AnalyzesListController,
    private val eventsDelegate: MedicalResultEventDelegate
) : DisposableViewModel(),
    Router,
    SortOptionsView by controller {

    val items: LiveData<List<Countable>>
        get() = controller.itemsLiveData
    val loadingState: LiveData<SummaryItemKind>
        get() = controller.loadingState

    fun selectItem(id: Long) =
        controller.selectItem(id)

    /**
     * The controller function is called on every read, so the result is not cached here.
     */
    val ehrSheetArguments: BottomSheetListDialogArguments<EhrBottomSheetCellArgument>
        get() = controller.ehrSheetArguments()

    override fun openEmail(objectId: String, queryParam: String) {
        analyticsEventsProvider.openEmail(objectId, queryParam)
    }

    override fun openUrl(objectId: String, queryParam: String) {
        analyticsEventsProvider.openUrl(objectId, queryParam)
    }

    fun reloadAnalyzes() {
        controller.reloadAnalyzes()
    }

    fun reloadContent() {
        controller.reloadContent()
    }

    fun resetFilters() {
        controller.resetFilters()
    }

    override fun onBack() {
        analyticsEventsProvider.onBack()
    }

    /**
     * The event delegate is disposed last, which ends the reloadSilently subscription made in
     * init.
     */
    override fun onCleared() {
        super.onCleared()
        analyticsEventsProvider.onCleared()
        controller.clear()
        eventsDelegate.dispose()
    }

    val sortSheetArguments: BottomSheetListDialogArguments<SortBottomSheetCellArgument>
        get() = controller.sortSheetArguments()

    fun setSortType(model: SortTypeModel) {
        controller.setSortType(model)
    }

    override fun createScreen() =
        analyticsEventsProvider.createScreen()

    init {
        // Medical result events trigger a silent reload of the list
        eventsDelegate.observeSubmitted(controller::reloadSilently)
    }
}
