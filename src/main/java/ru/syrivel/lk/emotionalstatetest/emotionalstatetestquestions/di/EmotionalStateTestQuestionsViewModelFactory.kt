/*
 * Creates EmotionalStateTestQuestionsViewModel instances from a factory object that is called like
 * a function. On each invoke, it asks each provider for its dependency at that moment and passes
 * the results, along with the directly held navigatorHolder, to the view model constructor in a
 * fixed order.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.di

import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view.adapter.builders.EmotionalStateTestQuestionsCellsBuilder

import unnamed.AppointmentSourceProvider
import unnamed.EmotionalStateTestQuestionsViewModel
import unnamed.NavigationController
import unnamed.SendEmotionalStateTestAnswersUseCase as NavigatorHolder
import unnamed.Provider
import unnamed.ResourceProvider
import unnamed.SessionService

/**
 * Because the class implements a Kotlin function type, callers get a view model by invoking the
 * factory with a NavigationController.
 */
internal class EmotionalStateTestQuestionsViewModelFactory(

        private val cellsBuilderProvider: Provider<EmotionalStateTestQuestionsCellsBuilder>,
        private val resourcesManagerProvider: Provider<ResourceProvider>,
        private val navigatorHolder: NavigatorHolder,
        private val schedulersProvider: Provider<AppointmentSourceProvider>,
        private val eventTrackerProvider: Provider<SessionService>

) : (NavigationController) -> EmotionalStateTestQuestionsViewModel {

    override fun invoke(args: NavigationController): EmotionalStateTestQuestionsViewModel {
        // The argument order must match the constructor's parameter order. The value passed as
        // navigatorHolder is the same held object on every call, while the others come from a
        // get() call made during this invocation.
        return EmotionalStateTestQuestionsViewModel(
                cellsBuilderProvider.get(),
                resourcesManagerProvider.get(),
                navigatorHolder,
                schedulersProvider.get(),
                eventTrackerProvider.get()
        )
    }
}
