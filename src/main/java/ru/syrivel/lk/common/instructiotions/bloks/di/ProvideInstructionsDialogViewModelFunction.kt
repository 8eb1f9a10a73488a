/*
 * Builds an InstructionsViewModel for the instructions dialog from the dialog's
 * InstructionsArguments and injected dependencies. Five dependencies arrive as providers and are
 * fetched on every invoke call, while helper, source and resolver are held directly and passed to
 * every view model this function builds.
 */
package ru.syrivel.lk.common.instructiotions.bloks.di

import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AppointmentSourceProvider
import unnamed.SummaryLookupHolder
import unnamed.InstructionsViewModel
import unnamed.Placeholder4
import unnamed.Provider3
import unnamed.ScheduleGatewayWrapper
import unnamed.ServiceNameResolver
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.GetAppointmentInstructionUseCase

internal class ProvideInstructionsDialogViewModelFunction(
    private val arguments: InstructionsArguments,
    private val firstProvider: Provider3<AppointmentSourceProvider>,
    private val secondProvider: Provider3<ServiceNameResolver>,
    private val thirdProvider: Provider3<Placeholder4>,
    private val fourthProvider: Provider3<SessionService>,
    private val zeroDataProvider: Provider3<DefaultZeroDataFactory>,
    private val helper: SummaryLookupHolder,
    private val source: GetAppointmentInstructionUseCase,
    private val resolver: ScheduleGatewayWrapper
) : ValueFunction<Any, Any> {
    /**
     * The input o is ignored, so the result depends only on the constructor arguments and on what
     * the providers return.
     */
    override fun invoke(o: Any): Any {
        // The type name, instructions type and source from the dialog arguments fill the first
        // three constructor slots.
        val name = arguments.appointmentTypeName
        val appointmentSourceProvider = firstProvider.get()
        val serviceNameResolver = secondProvider.get()
        val placeholder = thirdProvider.get()
        val sessionService = fourthProvider.get()
        val zeroDataFactory = zeroDataProvider.get()
        // The order is positional and must match InstructionsViewModel's parameter list: the
        // zero-data factory comes before the service name resolver, and the placeholder and
        // session service come last, unlike the order in which they are fetched above.
        return InstructionsViewModel(
            name,
            arguments.instructionsType,
            arguments.source,
            appointmentSourceProvider,
            zeroDataFactory,
            serviceNameResolver,
            helper,
            source,
            resolver,
            placeholder,
            sessionService
        )
    }
}
