/*
 * Dagger module that gives the fragment its lifestyle test info view model. It registers an
 * initializer with a factory builder, builds the factory, and asks a ViewModelProvider bound to
 * the fragment for the instance, so the initializer runs only when the fragment has no stored
 * instance.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.view.LifestyleTestCommonInfoFragment
import javax.inject.Provider as DependencyProvider
import unnamed.GetSelectedEhrUseCase
import unnamed.LifestyleTestCommonInfoQuestionsCellsBuilder
import unnamed.LifestyleTestInfoViewModel
import unnamed.NewBadgeRepository
import unnamed.OrderedParams
import unnamed.ResourcesManager
import unnamed.SchedulerProvider
import unnamed.ViewModelFactory
import unnamed.ViewModelFactoryBuilder

@Module
object LifestyleTestCommonInfoModule {

    @JvmStatic
    @Provides
    fun provideLifestyleTestCommonInfoViewModel(
        fragment: LifestyleTestCommonInfoFragment,
        lifestyleTestCommonInfoQuestionsCellsBuilder: DependencyProvider<LifestyleTestCommonInfoQuestionsCellsBuilder>,
        resourcesManager: DependencyProvider<ResourcesManager>,
        newBadgeRepository: NewBadgeRepository,
        schedulers: SchedulerProvider,
        getSelectedEhrUseCase: GetSelectedEhrUseCase
    ): LifestyleTestInfoViewModel {
        // The view model is created lazily by the factory, scoped to the fragment
        val factoryBuilder = ViewModelFactoryBuilder()
        // The cells builder and resources manager arrive as Providers and are resolved with get()
        // only inside this lambda, so they are obtained only when a new view model is actually
        // built. The other three dependencies are passed as already-resolved instances, and the
        // lambda's argument is ignored.
        factoryBuilder.addInitializer(LifestyleTestInfoViewModel::class) { _ ->
            LifestyleTestInfoViewModel(
                lifestyleTestCommonInfoQuestionsCellsBuilder.get(),
                resourcesManager.get(),
                newBadgeRepository,
                schedulers,
                getSelectedEhrUseCase
            )
        }
        val factory: ViewModelFactory = factoryBuilder.build()
        // If the fragment already holds a view model of this class, for example after a
        // configuration change, that instance is returned and the initializer is skipped. The
        // fragment must already be attached, because Fragment throws when its view model store is
        // requested earlier.
        return ViewModelProvider(fragment, factory).get(LifestyleTestInfoViewModel::class.java)
    }
}
