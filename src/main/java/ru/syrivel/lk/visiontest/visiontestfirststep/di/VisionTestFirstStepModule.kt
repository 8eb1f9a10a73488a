/*
 * Supplies the first vision-test step with a TapCountViewModel that is scoped to that fragment and
 * built by a factory that hands it the injected SessionService.
 */
package ru.syrivel.lk.visiontest.visiontestfirststep.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.syrivel.lk.visiontest.visiontestfirststep.view.VisionTestFirstStepFragment
import unnamed.SessionService
import unnamed.TapCountViewModel
import unnamed.ViewModelFactoryBuilder

@Module
object VisionTestFirstStepModule {

    @Provides
    fun provideFirstStepViewModel(
            fragment: VisionTestFirstStepFragment,
            eventTracker: SessionService
    ): TapCountViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        factoryBuilder.addInitializer(TapCountViewModel::class) {
            TapCountViewModel(sessionService = eventTracker)
        }
        val factory = factoryBuilder.build()

        // ViewModelProvider returns the instance already held in the fragment's ViewModelStore
        // when there is one, so the initializer runs only when that instance is first created.
        return ViewModelProvider(fragment, factory).get(TapCountViewModel::class.java)
    }
}
