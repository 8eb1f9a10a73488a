package ru.syrivel.lk.examinations.list.model

import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate

import unnamed.DefaultAnalyticsEvents
import unnamed.DisposableViewModel
import unnamed.ExaminationsListViewModelDelegate
import unnamed.Router
import unnamed.SortOptionsView

/**
 * Модель представления для списка результатов обследований.
 * @property analyticsEvents делегат для шаринга.
 * @property sortablePagedListViewModelDelegate делегат для данных списка с сортировкой.
 * @property eventsDelegate делегат для уведомлений о появлении новых данных.
 */
class ExaminationsListViewModel(
    private val analyticsEvents: DefaultAnalyticsEvents,
    private val sortablePagedListViewModelDelegate: ExaminationsListViewModelDelegate,
    private val eventsDelegate: MedicalResultEventDelegate,
) : DisposableViewModel(),
    Router by analyticsEvents,
    SortOptionsView by sortablePagedListViewModelDelegate {

    init {
        // Each new-data notification from eventsDelegate triggers a silent reload of the sorted
        // list.
        eventsDelegate.observeSubmitted(sortablePagedListViewModelDelegate::refresh)
    }

    override fun onCleared() {
        super.onCleared()

        // onCleared runs only when the owner is finished for good, not on configuration change, so
        // delegates are released only then.
        analyticsEvents.onCleared()
        sortablePagedListViewModelDelegate.dispose()
        eventsDelegate.dispose()
    }
}
