/*
 * Assembles a DepartmentInfoViewModel each time it is invoked with a ModuleCellsModel. Most
 * dependencies are wrapped in Provider3 and resolved with get() inside invoke, so they are
 * obtained when the view model is built rather than when the factory is created. The arguments and
 * the two gateways are held directly and passed through unchanged. Screen-specific data
 * (department id, source, subways) comes from the arguments captured at construction, so every
 * view model built by one factory describes the same department.
 */
package ru.syrivel.lk.departments.info.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.departments.info.model.builder.DepartmentInfoCellsBuilder
import ru.syrivel.lk.departments.info.view.DepartmentInfoFragment

import unnamed.AppointmentSourceProvider
import unnamed.DepartmentInfoViewModel
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.GetDepartmentUseCase
import unnamed.ModuleCellsModel
import unnamed.ObbListGateway
import unnamed.Provider3
import unnamed.ScheduleGatewayWrapper
import unnamed.SessionService
import unnamed.StateHolder15

/**
 * Builds a DepartmentInfoViewModel each time it is invoked, from the injected arguments and
 * providers.
 */
internal class DepartmentInfoViewModelFactory(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val arguments: DepartmentInfoArguments,
    private val analyticsProvider: Provider3<SessionService>,
    private val cellsBuilderProvider: Provider3<DepartmentInfoCellsBuilder>,
    private val zeroDataProvider: Provider3<DefaultZeroDataFactory>,
    private val fragment: DepartmentInfoFragment,
    private val routeProvider: Provider3<GetDepartmentUseCase>,
    private val resourcesProvider: Provider3<StateHolder15>,
    private val mapProvider: Provider3<DepartmentsMapArgumentsFactory>,
    private val scheduleGatewayWrapper: ScheduleGatewayWrapper,
    private val obbListGateway: ObbListGateway
) : (ModuleCellsModel) -> DepartmentInfoViewModel {

    override fun invoke(model: ModuleCellsModel): DepartmentInfoViewModel {
        // get() runs again on every invoke; whether that yields a new instance depends on each
        // provider.
        val sourceProvider = appointmentSourceProvider.get()
        val source = arguments.source
        val analytics = analyticsProvider.get()
        val cellsBuilder = cellsBuilderProvider.get()
        val zeroData = zeroDataProvider.get()
        // departmentId, subways and source all come from the injected arguments (the screen's
        // arguments, read from the fragment before this runs).
        val departmentId = arguments.departmentId
        // Although the local is called route, this is a GetDepartmentUseCase, and it fills the
        // sixth constructor position.
        val route = routeProvider.get()
        val resources = resourcesProvider.get()
        // Despite its name, this is a DepartmentsMapArgumentsFactory instance, not built map
        // arguments.
        val mapBuilderArguments = mapProvider.get()
        val subways = arguments.subways

        // Arguments are positional: departmentId goes first and subways last. The locals above can
        // be reordered freely, but this call must match the view model's parameter order.
        return DepartmentInfoViewModel(
            departmentId,
            sourceProvider,
            zeroData,
            analytics,
            cellsBuilder,
            route,
            resources,
            source,
            mapBuilderArguments,
            scheduleGatewayWrapper,
            obbListGateway,
            subways
        )
    }

}
