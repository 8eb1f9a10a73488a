package ru.syrivel.lk.anxietytest.anxietytestresultsstep.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment

import unnamed.AnxietyTestResultsStepViewModel
import unnamed.EventTrackingDelegate
import unnamed.ViewModelFactoryBuilder

object AnxietyTestResultsStepModule {

    fun provideAnxietyTestResultsStepViewModel(
        fragment: AnxietyTestResultsStepFragment,
        eventTracker: EventTrackingDelegate
    ): AnxietyTestResultsStepViewModel {
        val factory = ViewModelFactoryBuilder()
            .apply {
                addInitializer(AnxietyTestResultsStepViewModel::class) {
                    AnxietyTestResultsStepViewModel(
                        eventTracker
                    )
                }
            }
            .build()

        // The provider is scoped to the fragment, so the initializer runs only when no view model
        // of this class is stored yet; a recreated fragment gets the existing instance.
        return ViewModelProvider(
            fragment,
            factory
        )[AnxietyTestResultsStepViewModel::class.java]
    }

}
