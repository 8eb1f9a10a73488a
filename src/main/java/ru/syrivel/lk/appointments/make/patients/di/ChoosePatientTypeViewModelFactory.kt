/*
 * Builds a new ChoosePatientTypeViewModel each time it is invoked. It combines eleven dependencies
 * read from InstanceProvider objects with three objects that were passed in at construction.
 * Control flows only through invoke: it calls get() once on every provider, then passes those
 * results and the stored objects by position into the view model constructor. The single argument
 * of invoke is ignored.
 */
package ru.syrivel.lk.appointments.make.patients.di

import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AnnouncementBannerUseCase
import unnamed.AppointmentSourceProvider
import unnamed.ChoosePatientTypeViewModel
import unnamed.ClinicAnalytics
import unnamed.DynamicOnboardingController
import unnamed.FeatureTogglesHolder
import unnamed.InstanceProvider
import unnamed.IsUserAuthorizedUseCase
import unnamed.ObserveEhrSettingsChangeUseCase
import unnamed.ReceiptsSingleFactory
import unnamed.ScheduleGatewayWrapper
import unnamed.ServiceNameResolver
import unnamed.SessionService
import unnamed.SourceHolder

/**
 * Extends Lambda with arity 1 and implements (Any?) -> ChoosePatientTypeViewModel, so it can
 * be passed where a one-argument factory function is expected. announcementBanner, router and
 * appRatingDelegate are stored once and passed to every view model it builds.
 */
internal class ChoosePatientTypeViewModelFactory(
    private val appointmentSourceProvider: InstanceProvider<AppointmentSourceProvider>,
    private val doctorProvider: InstanceProvider<SessionService>,
    private val zeroDataProvider: InstanceProvider<DefaultZeroDataFactory>,
    private val scheduleProvider: InstanceProvider<SourceHolder>,
    private val appointmentProvider: InstanceProvider<IsUserAuthorizedUseCase>,
    private val dashboardProvider: InstanceProvider<ReceiptsSingleFactory>,
    private val categoryProvider: InstanceProvider<ObserveEhrSettingsChangeUseCase>,
    private val movingAppointmentProvider: InstanceProvider<ScheduleGatewayWrapper>,
    private val policyProvider: InstanceProvider<FeatureTogglesHolder>,
    private val datesRangeProvider: InstanceProvider<ClinicAnalytics>,
    private val bannerProvider: InstanceProvider<ServiceNameResolver>,
    private val announcementBanner: AnnouncementBannerUseCase,
    private val router: DynamicOnboardingController,
    private val appRatingDelegate: AppRatingViewModelDelegate
) : Lambda<ChoosePatientTypeViewModel>(1), (Any?) -> ChoosePatientTypeViewModel {

    /**
     * The parameter it is never read, so only the providers and the stored fields decide the
     * result. Each call requests a value from every provider. Whether view models end up sharing
     * instances therefore depends on what InstanceProvider.get() returns.
     */
    override fun invoke(it: Any?): ChoosePatientTypeViewModel{
        // Dependencies are obtained in declaration order, before the view model is built
        val appointmentSource = appointmentSourceProvider.get()
        val doctor = doctorProvider.get()
        val zeroData = zeroDataProvider.get()
        val schedule = scheduleProvider.get()
        val appointment = appointmentProvider.get()
        val dashboard = dashboardProvider.get()
        val category = categoryProvider.get()
        val movingAppointment = movingAppointmentProvider.get()
        val policy = policyProvider.get()
        val datesRange = datesRangeProvider.get()
        val banner = bannerProvider.get()
        // Arguments are positional, and their order differs from the fetch order above: schedule
        // comes before zeroData, and banner, announcementBanner and datesRange are interleaved
        // after policy. Reordering them to match the fetch order would send values to the wrong
        // parameters, or fail to compile where the types differ.
        return ChoosePatientTypeViewModel(
            appointmentSource,
            doctor,
            schedule,
            zeroData,
            appointment,
            dashboard,
            category,
            movingAppointment,
            policy,
            banner,
            announcementBanner,
            datesRange,
            router,
            appRatingDelegate
        )
    }

}
