/*
 * Builds the SummaryViewModel scoped to a SummaryFragment. It uses a factory with a single
 * initializer that takes each dependency, most of them from Provider2 wrappers, and passes them to
 * the constructor.
 */
package ru.syrivel.lk.summary.common.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.summary.common.model.SummaryViewModel
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.summary.common.view.adapter.builders.SummaryCellsBuilder
import unnamed.GetSummaryUseCase
import unnamed.PagedEhrDelegate
import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.OnboardingDelegate
import unnamed.Provider2
import unnamed.SchedulerProvider
import unnamed.ViewModelFactoryBuilder

object SummaryModule {

    fun provideResultsViewModel(
            fragment: SummaryFragment,
            eventTracker: Provider2<EventTracker>,
            getSummaryUseCase: Provider2<GetSummaryUseCase>,
            ehrDelegate: Provider2<PagedEhrDelegate>,
            schedulers: SchedulerProvider,
            featureTogglesUseCase: FeatureToggleUseCase,
            summaryCellsBuilder: Provider2<SummaryCellsBuilder>,
            onboardingDynamicDelegate: OnboardingDelegate
    ): SummaryViewModel {
        // ViewModelProvider only calls the initializer when the fragment's store has no
        // SummaryViewModel yet. So the Provider2 get calls run once per store, and a retained
        // instance keeps its first dependencies.
        return ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
            addInitializer(SummaryViewModel::class) {
                SummaryViewModel(ehrDelegate.get(), eventTracker.get(), getSummaryUseCase.get(), summaryCellsBuilder.get(), schedulers, featureTogglesUseCase, onboardingDynamicDelegate)
            }
        }.build()).get(SummaryViewModel::class.java)
    }

}
