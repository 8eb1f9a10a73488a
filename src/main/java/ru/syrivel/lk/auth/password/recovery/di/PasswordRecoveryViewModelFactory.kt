/*
 * Builds a PasswordRecoveryViewModel on each call. It calls get() on each of its five providers,
 * then passes those values into the constructor with the fixed timeout DateParser. As a function
 * type, it can be handed over wherever a factory taking one nullable argument is expected.
 */
package ru.syrivel.lk.auth.password.recovery.di

import unnamed.AppointmentSourceProvider
import unnamed.DateParser
import unnamed.ExceptionMessageMapper
import unnamed.ObdProvider
import unnamed.InjectionParameters
import unnamed.PasswordRecoveryViewModel
import unnamed.Provider3
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.ViewStateHolder

internal class PasswordRecoveryViewModelFactory(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val contextProvider: Provider3<SessionService>,
    private val clientProvider: Provider3<ExceptionMessageMapper>,
    private val storageProvider: Provider3<ViewStateHolder>,
    private val preferencesProvider: Provider3<ObdProvider>,
    private val timeout: DateParser
) : (Any?) -> PasswordRecoveryViewModel {
    /**
     * The argument is ignored, so any value, including null, gives the same result.
     */
    override fun invoke(it: Any?): PasswordRecoveryViewModel {
        val appointmentSource = appointmentSourceProvider.get()
        val context = contextProvider.get()
        val client = clientProvider.get()
        val storage = storageProvider.get()
        val preferences = preferencesProvider.get()
        // Constructor order differs from the order of the fields. Preferences and timeout come
        // first, then appointmentSource, context, client and storage.
        return PasswordRecoveryViewModel(
            preferences,
            timeout,
            appointmentSource,
            context,
            client,
            storage
        )
    }
}
