/*
 * Provides the fragment's BadgeInteractor through a ViewModelProvider owned by that fragment.
 * Repeated requests for the same fragment therefore get the stored instance rather than a new one.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.view.EmotionalStateTestCommonInfoFragment

import unnamed.BadgeInteractor
import unnamed.GetSelectedEhrUseCase
import unnamed.NewBadgeRepository
import unnamed.SchedulerProvider
import unnamed.ViewModelFactoryBuilder

@Module
object EmotionalStateTestCommonInfoModule {
    @Provides
    @JvmStatic
    fun provideViewModel(
        fragment: EmotionalStateTestCommonInfoFragment,
        newBadgeRepository: NewBadgeRepository,
        schedulers: SchedulerProvider,
        getSelectedEhrUseCase: GetSelectedEhrUseCase
    ): BadgeInteractor {
        val factoryBuilder = ViewModelFactoryBuilder()
        // The provider calls the factory only when the fragment has no stored BadgeInteractor yet,
        // so the dependencies captured here are used only on first creation.
        factoryBuilder.addInitializer(BadgeInteractor::class) {
            BadgeInteractor(newBadgeRepository, schedulers, getSelectedEhrUseCase)
        }
        val factory = factoryBuilder.build()
        return ViewModelProvider(fragment, factory).get(BadgeInteractor::class.java)
    }
}
