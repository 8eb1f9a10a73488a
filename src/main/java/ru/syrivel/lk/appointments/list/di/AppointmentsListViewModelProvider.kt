/*
 * Builds AppointmentsViewModel2 as a function of OrderedParams. It takes a list delegate, a
 * schedule gateway wrapper and a service name resolver from their providers at each call. It
 * passes those, together with the fixed dependencies held here, to the view model under that view
 * model's own parameter names. The nullable switch-tab arguments, the same type
 * AppointmentsListArgsProvider returns, only decide whether the past tab is shown.
 */
package ru.syrivel.lk.appointments.list.di

import ru.syrivel.lk.appointments.list.arguments.AppointmentsListSwitchTabToPastArguments
import unnamed.AppointmentSourceProvider
import unnamed.AppointmentsListDelegate
import unnamed.AppointmentsViewModel2
import unnamed.AppointmentScreen
import unnamed.DynamicOnboardingController
import unnamed.OrderedParams
import unnamed.Provider2
import unnamed.RetryableResult
import unnamed.ScheduleGatewayWrapper
import unnamed.ServiceNameResolver
import unnamed.ValueFunction

class AppointmentsListViewModelCreator(
    val appointmentsDelegateProvider: Provider2<AppointmentsListDelegate>,
    val scheduleGatewayProvider: Provider2<ScheduleGatewayWrapper>,
    val serviceNameResolverProvider: Provider2<ServiceNameResolver>,
    val switchTabArguments: AppointmentsListSwitchTabToPastArguments?,
    val appDependency: AppointmentSourceProvider,
    val onboardingDelegate: DynamicOnboardingController,
    val resultHolder: RetryableResult,
    val screen: AppointmentScreen
) : ValueFunction<OrderedParams, AppointmentsViewModel2> {

    override fun invoke(params: OrderedParams): AppointmentsViewModel2 {
        // The providers are queried inside invoke rather than in the constructor, so each view
        // model built gets whatever the providers return at that moment.
        val delegate = appointmentsDelegateProvider.get()
        val requestDelegate = scheduleGatewayProvider.get()
        val serviceNameResolver = serviceNameResolverProvider.get()
        // Constructor names differ from the view model's: appDependency becomes schedulers, the
        // resolver becomes sharedState, resultHolder becomes surveyListNeedUpdateStorage and
        // screen becomes appointmentsListStateStorage. showPast is true whenever switch-tab
        // arguments are present and false when they are null.
        return AppointmentsViewModel2(
            schedulers = appDependency,
            appointmentsDelegate = delegate,
            sharedState = serviceNameResolver,
            scheduleGateway = requestDelegate,
            showPast = switchTabArguments != null,
            onboardingDynamicDelegate = onboardingDelegate,
            surveyListNeedUpdateStorage = resultHolder,
            appointmentsListStateStorage = screen
        )
    }
}
