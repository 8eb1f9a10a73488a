/*
 * Builds a ConsultationsViewModel from sixteen dependencies. Nine arrive wrapped in Provider3 and
 * are read with get() inside invoke. The other seven are plain instances kept in fields and passed
 * unchanged to every model. Extending Kotlin's Lambda with arity 1 and implementing (Any?) ->
 * ConsultationsViewModel lets an instance serve wherever a one-argument factory for that model is
 * expected. The only call path is invoke: check the argument, read the providers, then call the
 * constructor.
 */
package ru.syrivel.lk.launch.di

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AppointmentSourceProvider
import unnamed.AppointmentsCanceledUseCase
import unnamed.ConsultationsViewModel
import unnamed.DataHolder
import unnamed.IsUserAuthorizedUseCase
import unnamed.JiHolder
import unnamed.ModelHolder9
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ScheduleGatewayWrapper
import unnamed.SessionService
import unnamed.GetTelemedMessagesSentUseCase
import unnamed.IsFirstAppLaunchUseCase
import unnamed.GetAppointmentsBookedUseCase
import unnamed.RemoteConfigReadyObserver
import unnamed.ValueWrapper
import unnamed.ViewModelHolder
import unnamed.ViewModelHolder2

// Creates the launch view model, resolving the provided dependencies on every call
internal class LaunchViewModelFunction(
    @JvmField val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    @JvmField val sessionServiceProvider: Provider3<SessionService>,
    @JvmField val isUserAuthorizedUseCaseProvider: Provider3<IsUserAuthorizedUseCase>,
    @JvmField val jiHolderProvider: Provider3<JiHolder>,
    @JvmField val scheduleGatewayWrapperProvider: Provider3<ScheduleGatewayWrapper>,
    @JvmField val valueHolder20Provider: Provider3<IsFirstAppLaunchUseCase>,
    @JvmField val viewModelHolder2Provider: Provider3<ViewModelHolder2>,
    @JvmField val valueHolder30Provider: Provider3<GetAppointmentsBookedUseCase>,
    @JvmField val appointmentsCanceledUseCaseProvider: Provider3<AppointmentsCanceledUseCase>,
    @JvmField val zeroDataFactory: DefaultZeroDataFactory,
    @JvmField val valueHolder14: GetTelemedMessagesSentUseCase,
    @JvmField val dataHolder: DataHolder,
    @JvmField val valueWrapper: ValueWrapper,
    @JvmField val viewModelHolder: ViewModelHolder,
    @JvmField val modelHolder9: ModelHolder9,
    @JvmField val valueHolder7: RemoteConfigReadyObserver
) : Lambda<ConsultationsViewModel>(1), (Any?) -> ConsultationsViewModel {

    /**
     * Each call builds a new model. The seven field values are the same objects in every model
     * this instance builds. The nine provider values are whatever Provider3.get() returns at that
     * moment.
     */
    override fun invoke(params: Any?): ConsultationsViewModel {
        // The cast's result is not kept; it only enforces the argument type. Anything other than
        // an OrderedParams, including null, makes invoke throw before any provider is read.
        params as OrderedParams
        // Providers are read once each, in this order, before the constructor runs. The order
        // differs from the argument order: appointmentsCanceledUseCase is read before
        // viewModelHolder2 and valueHolder30, yet passed after valueHolder30.
        val appointmentSource = appointmentSourceProvider.get()
        val sessionService = sessionServiceProvider.get()
        val isUserAuthorizedUseCase = isUserAuthorizedUseCaseProvider.get()
        val jiHolder = jiHolderProvider.get()
        val scheduleGatewayWrapper = scheduleGatewayWrapperProvider.get()
        val valueHolder20 = valueHolder20Provider.get()
        val appointmentsCanceledUseCase = appointmentsCanceledUseCaseProvider.get()
        val viewModelHolder2 = viewModelHolder2Provider.get()
        val valueHolder30 = valueHolder30Provider.get()
        // Arguments are positional and not in field order: zeroDataFactory goes sixth,
        // viewModelHolder2 tenth.
        return ConsultationsViewModel(appointmentSource, sessionService, isUserAuthorizedUseCase, jiHolder, scheduleGatewayWrapper, zeroDataFactory, valueHolder20, valueHolder30, appointmentsCanceledUseCase, viewModelHolder2, valueHolder14, dataHolder, valueWrapper, viewModelHolder, modelHolder9, valueHolder7)
    }

}
