/*
 * Builds the chronic illnesses info view model for a fragment through a factory whose initializer
 * pulls its dependencies from the two providers.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.model.LifestyleTestChronicIllnessesInfoViewModel
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view.LifestyleTestChronicIllnessesInfoFragment

import unnamed.LifestyleTestChronicIllnessesQuestionCellGroupBuilder
import unnamed.Provider2
import unnamed.ResourceProvider
import unnamed.ViewModelFactoryBuilder

internal object LifestyleTestChronicIllnessesInfoModule {

    @JvmStatic
    fun provideLifestyleTestChronicIllnessesInfoViewModel(
        fragment: LifestyleTestChronicIllnessesInfoFragment,
        lifestyleTestChronicIllnessesQuestionsCellsBuilder: Provider2<LifestyleTestChronicIllnessesQuestionCellGroupBuilder>,
        resourcesManager: Provider2<ResourceProvider>,
    ): LifestyleTestChronicIllnessesInfoViewModel {
        // get() on the providers runs only inside the initializer, so dependencies are fetched
        // only when the factory has to create a new instance.
        val viewModelFactory = ViewModelFactoryBuilder()
            .apply {
                addInitializer(LifestyleTestChronicIllnessesInfoViewModel::class) {
                    LifestyleTestChronicIllnessesInfoViewModel(
                        questionsCellsBuilder = lifestyleTestChronicIllnessesQuestionsCellsBuilder.get(),
                        resourceProvider = resourcesManager.get(),
                    )
                }
            }
            .build()

        // Because the provider is scoped to the fragment, later calls for the same fragment return
        // the retained instance without running the initializer again.
        return ViewModelProvider(
            fragment,
            viewModelFactory
        ).get(LifestyleTestChronicIllnessesInfoViewModel::class.java)
    }
}
