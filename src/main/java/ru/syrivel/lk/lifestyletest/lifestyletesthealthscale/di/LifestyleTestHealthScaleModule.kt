/*
 * Dagger module that supplies the health-scale screen's LifestyleTestAnswersTracker. It obtains
 * the tracker through a ViewModelProvider tied to the fragment.
 */
package ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.view.LifestyleTestHealthScaleFragment
import unnamed.AppointmentFlowScope
import unnamed.LifestyleTestAnswersTracker
import unnamed.SendLifestyleTestAnswersUseCase
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

@Module
object LifestyleTestHealthScaleModule
{
    @Provides
    fun provideLifestyleTestHealthScaleViewModel(
        fragment: LifestyleTestHealthScaleFragment,
        eventTracker: SessionService,
        sendLifestyleTestAnswersUseCase: SendLifestyleTestAnswersUseCase,
        schedulers: AppointmentFlowScope
    ): LifestyleTestAnswersTracker {
        val builder = ViewModelFactoryBuilder()
        // The lambda defers construction, so schedulers.get() is called only when the factory
        // actually creates a tracker.
        builder.addInitializer(LifestyleTestAnswersTracker::class) {
            LifestyleTestAnswersTracker(eventTracker, sendLifestyleTestAnswersUseCase, schedulers.get())
        }
        val factory = builder.build()
        // ViewModelProvider returns the instance already stored for this fragment and class, so
        // repeated calls share one tracker.
        return ViewModelProvider(fragment, factory).get(LifestyleTestAnswersTracker::class.java)
    }
}
