/*
 * Builds a RegistrationViewModel3 from the dialog's arguments and injected dependencies. The
 * personal fields are unpacked from one arguments object and passed by position, together with the
 * two provider-supplied services, the resources and the router.
 */
package ru.syrivel.lk.auth.registration.sms.di

import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogArguments

import unnamed.AppointmentSourceProvider
import unnamed.RegistrationStep2UseCase
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.RegistrationViewModel3
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ValueFunction

internal class RegistrationSmsViewModelCreator(
    private val argumentsProvider: Provider3<RegistrationSmsCodeDialogArguments>,
    private val schedulersProvider: Provider3<AppointmentSourceProvider>,
    private val eventTrackerProvider: Provider3<SessionService>,
    private val resources: ResourceProvider,
    private val router: RegistrationStep2UseCase
) : ValueFunction<OrderedParams, RegistrationViewModel3> {
    override fun invoke(it: OrderedParams): RegistrationViewModel3 {
        // Fetched once per invoke, so all six fields come from the same arguments instance; each
        // call asks every provider again.
        val arguments = argumentsProvider.get()
        // Arguments are positional, so their order must match the RegistrationViewModel3
        // constructor. Swapping same-typed strings such as name and surname would still compile.
        return RegistrationViewModel3(
            arguments.name,
            arguments.surname,
            arguments.patronymic,
            arguments.email,
            arguments.phone,
            arguments.birthday,
            schedulersProvider.get(),
            eventTrackerProvider.get(),
            resources,
            router
        )
    }
}
