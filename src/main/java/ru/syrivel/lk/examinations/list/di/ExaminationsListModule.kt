package ru.syrivel.lk.examinations.list.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.examinations.list.model.ExaminationsListViewModel
import ru.syrivel.lk.examinations.list.view.ExaminationsListFragment

import unnamed.DefaultAnalyticsEvents
import unnamed.Provider2
import unnamed.ExaminationsListViewModelDelegate
import unnamed.ViewModelFactoryBuilder

/**
 * Модуль DI для списка обследований.
 */
object ExaminationsListModule {

    /**
     * Провайдит модель представления для списка результатов обследований.
     *
     * @param fragment фрагмент.
     * @param sharingViewModelDelegate делегат для шаринга.
     * @param sortablePagedListViewModelDelegate делегат для данных списка с сортировкой.
     * @param medicalResultEventDelegate делегат для уведомлений о появлении новых данных.
     */
    fun provideExaminationsListViewModule(
        fragment: ExaminationsListFragment,
        sharingViewModelDelegate: Provider2<DefaultAnalyticsEvents>,
        sortablePagedListViewModelDelegate: Provider2<ExaminationsListViewModelDelegate>,
        medicalResultEventDelegate: MedicalResultEventDelegate,
    ): ExaminationsListViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        // The providers are read inside this block, not before it, so dependencies are requested
        // only if the block runs.
        factoryBuilder.addInitializer(ExaminationsListViewModel::class) {
            ExaminationsListViewModel(
                sharingViewModelDelegate.get(),
                sortablePagedListViewModelDelegate.get(),
                medicalResultEventDelegate
            )
        }
        val factory = factoryBuilder.build()
        // Scoped to the fragment's ViewModelStore: a recreated fragment gets the stored instance
        // back, and the factory is used only when none is stored yet, so the delegates passed here
        // may go unused.
        return ViewModelProvider(fragment, factory).get(ExaminationsListViewModel::class.java)
    }
}
