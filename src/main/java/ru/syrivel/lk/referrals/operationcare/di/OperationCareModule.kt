/*
 * Builds the operation-care view model through a factory whose initializer injects the event
 * tracker, and scopes it to the given fragment.
 */
package ru.syrivel.lk.referrals.operationcare.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.referrals.operationcare.view.OperationCareFragment
import unnamed.SessionService as EventTracker
import unnamed.EventTrackingDelegate as OperationCareViewModel
import unnamed.ViewModelFactoryBuilder

object OperationCareModule {

    fun provideOperationCareViewModel(fragment: OperationCareFragment, eventTracker: EventTracker): OperationCareViewModel {
        val factory = ViewModelFactoryBuilder().apply {
            addInitializer(OperationCareViewModel::class) {
                OperationCareViewModel(eventTracker = eventTracker)
            }
        }.build()
        // ViewModelProvider returns the instance already stored for this fragment if one exists,
        // so the initializer runs only on the first request.
        return ViewModelProvider(fragment, factory).get(OperationCareViewModel::class.java)
    }

}
