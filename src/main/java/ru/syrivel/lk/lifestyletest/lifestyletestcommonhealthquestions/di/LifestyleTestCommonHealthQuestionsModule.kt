/*
 * Builds the health-questions view model for the fragment through ViewModelProvider, so the
 * instance belongs to that fragment's ViewModelStore. The builder and resource providers are read
 * only inside the initializer.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.view.LifestyleTestCommonHealthQuestionsFragment
import unnamed.HealthQuestionsViewModel
import unnamed.LifestyleTestCommonHealthQuestionsCellsBuilder
import unnamed.Provider
import unnamed.ResourceProvider
import unnamed.ViewModelFactoryBuilder

object LifestyleTestCommonHealthQuestionsModule {

    /**
     * Asking again for the same fragment returns the stored instance rather than a new one.
     */
    @JvmStatic
    fun provideLifestyleTestCommonHealthQuestionsViewModel(
        fragment: LifestyleTestCommonHealthQuestionsFragment,
        lifestyleTestCommonHealthQuestionsCellsBuilder: Provider<LifestyleTestCommonHealthQuestionsCellsBuilder>,
        resourcesManager: Provider<ResourceProvider>
    ): HealthQuestionsViewModel = ViewModelProvider(
        fragment,
        ViewModelFactoryBuilder()
            .addInitializer(HealthQuestionsViewModel::class) {
                // This runs only when the store has no instance yet, so the providers' get() is
                // not called when an existing view model is reused.
                HealthQuestionsViewModel(
                    lifestyleTestCommonHealthQuestionsCellsBuilder.get(),
                    resourcesManager.get()
                )
            }
            .build()
    )[HealthQuestionsViewModel::class.java]
}
