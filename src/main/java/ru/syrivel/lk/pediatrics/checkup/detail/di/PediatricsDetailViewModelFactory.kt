/*
 * Acts as the function that turns OrderedParams into a PediatricsCheckupDetailViewModel, pulling
 * each dependency from its own Provider3 at call time. No view model instance is kept by this
 * class, so the caller decides how long each created one lives.
 */
package ru.syrivel.lk.pediatrics.checkup.detail.di

import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoArguments
import unnamed.AppointmentSourceProvider
import unnamed.ApiHolder2
import unnamed.OrderedParams
import unnamed.PediatricsCheckupDetailViewModel
import unnamed.Provider3
import unnamed.ServiceProvider
import unnamed.SessionService
import unnamed.ValueFunction

internal class PediatricsDetailViewModelFactory(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val apiHolderProvider: Provider3<ApiHolder2>,
    private val argumentsProvider: Provider3<PediatricsCheckupDetailInfoArguments>,
    private val serviceProviderProvider: Provider3<ServiceProvider>,
    private val sessionServiceProvider: Provider3<SessionService>
) : ValueFunction<OrderedParams, PediatricsCheckupDetailViewModel> {


    /**
     * p1 is ignored. Every call reads all five providers again and builds a new PediatricsCheckupDetailViewModel,
     * of which only checkupId comes from the arguments.
     */
    override fun invoke(p1: OrderedParams): PediatricsCheckupDetailViewModel {
        val appointmentSource = appointmentSourceProvider.get()
        val apiHolder = apiHolderProvider.get()
        val checkupId = argumentsProvider.get().checkupId
        val serviceProvider = serviceProviderProvider.get()
        val sessionService = sessionServiceProvider.get()
        // The constructor takes sessionService before serviceProvider, the reverse of the order
        // they are read above. Any change to the view model's parameters must keep this argument
        // order matched to its signature.
        return PediatricsCheckupDetailViewModel(
            appointmentSource,
            apiHolder,
            sessionService,
            serviceProvider,
            checkupId
        )
    }
}
