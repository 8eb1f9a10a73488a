/*
 * Supplies the view model for TelemedEndFragment. It registers one initializer that builds
 * ResumedConsultationsHolder from the given dependencies, then resolves it through a
 * ViewModelProvider scoped to the fragment.
 */
package ru.syrivel.lk.telemed.end.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.telemed.end.view.TelemedEndFragment
import unnamed.Dispatcher
import unnamed.ModelHolder9
import unnamed.Provider2
import unnamed.ResumedConsultationsHolder
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object TelemedEndModule {

    @JvmStatic
    fun provideTelemedEndViewModel(
        fragment: TelemedEndFragment,
        eventTracker: Provider2<SessionService>,
        isResumedSessionUseCases: Dispatcher,
        getTelemedAllConsultationsResumed: ModelHolder9
    ): ResumedConsultationsHolder {
        val factory = ViewModelFactoryBuilder().apply {
            addInitializer(ResumedConsultationsHolder::class) {
                // eventTracker.get() runs inside the initializer, so it is called only when a new
                // holder is created.
                ResumedConsultationsHolder(eventTracker.get(), isResumedSessionUseCases, getTelemedAllConsultationsResumed)
            }
        }.build()
        // If an instance is already stored for this fragment, it is returned and keeps its
        // original dependencies.
        return ViewModelProvider(fragment, factory)[ResumedConsultationsHolder::class.java]
    }
}
