/*
 * Builds an ExaminationLoadDelegate from injected dependencies each time it is invoked. Eight of
 * the dependencies arrive as Provider3 wrappers and are resolved through get() only when invoke
 * runs. The use cases and the event bus holder are passed as they are held. The medical id and the
 * source are taken from the ExaminationDetailArguments.
 */
package ru.syrivel.lk.examinations.detail.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments

import unnamed.AppointmentSourceProvider
import unnamed.CellListPresenter
import unnamed.DefaultAnalyticsEvents
import unnamed.DownloadAttachmentUseCase
import unnamed.EventBusHolder
import unnamed.ExaminationLoadDelegate
import unnamed.MedicalInfoBuilder
import unnamed.ObdProvider
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.ResourcesManager
import unnamed.SchedulerProvider
import unnamed.ServiceInfoUseCases
import unnamed.SessionService
import unnamed.ValueFunction

class ExaminationLoadDelegateFactory(
    val obdProvider: Provider3<ObdProvider>,
    val arguments: ExaminationDetailArguments,
    val appointmentSourceProvider: Provider3<SchedulerProvider>,
    val medicalInfoBuilder: Provider3<MedicalInfoBuilder>,
    val sessionService: Provider3<SessionService>,
    val zeroDataFactory: Provider3<DefaultZeroDataFactory>,
    val resourceProvider: Provider3<ResourcesManager>,
    val presenter: Provider3<CellListPresenter>,
    val analyticsEvents: Provider3<DefaultAnalyticsEvents>,
    val serviceInfoUseCases: ServiceInfoUseCases,
    val eventBusHolder: EventBusHolder,
    val downloadAttachmentUseCase: DownloadAttachmentUseCase,
    val isResultReceiveByEmailEnabledUseCase: IsResultReceiveByEmailEnabledUseCase
) : ValueFunction<OrderedParams, ExaminationLoadDelegate> {

    /**
     * The delegate's arguments are positional and follow a different order from this class's
     * parameters. For example, the source goes eighth and the medical id goes eleventh, and both
     * are passed as separate values rather than as one arguments object. Every provider's get() is
     * called again on each invocation.
     */
    override fun invoke(it: OrderedParams) = ExaminationLoadDelegate(
        serviceInfoUseCases,
        obdProvider.get(),
        appointmentSourceProvider.get(),
        zeroDataFactory.get(),
        resourceProvider.get(),
        sessionService.get(),
        medicalInfoBuilder.get(),
        arguments.source,
        analyticsEvents.get(),
        eventBusHolder,
        arguments.medicalId,
        presenter.get(),
        downloadAttachmentUseCase,
        isResultReceiveByEmailEnabledUseCase
    )
}
