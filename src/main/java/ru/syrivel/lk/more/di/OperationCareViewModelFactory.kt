/*
 * Supplies an OnboardingBannerViewModel each time it is invoked, built from constructor-injected
 * collaborators. Four of them arrive as javax.inject Providers and are resolved inside invoke. The
 * other ten are held directly and passed along unchanged. Because the class is itself a function
 * type, a container can call it with InjectionParameters and get a newly constructed view model.
 */
package ru.syrivel.lk.more.di

import unnamed.AnalyticsEventsTracker
import unnamed.AppointmentSourceProvider
import unnamed.ConfigurableBannerGetUseCase
import unnamed.DashboardBannerRepository
import unnamed.DashboardBannerStore
import unnamed.DynamicOnboardingController
import unnamed.EhrSelectionDependencies
import unnamed.EhrSelector
import unnamed.FeatureTogglesHolder
import unnamed.InjectionParameters
import unnamed.OnboardingBannerViewModel
import unnamed.OnboardingBannersRepository
import unnamed.PatientInfectionsRepository
import unnamed.SetupPinCodeSetSuggestedUseCase
import unnamed.RepositoryHolder
import unnamed.SessionService
import javax.inject.Provider
import unnamed.EventTracker
import unnamed.OnboardingDelegate
import unnamed.RepositoryHolder2
import unnamed.SchedulerProvider
import unnamed.SetupPinCodeWasSuggestedUseCase

/**
 * Builds the view model from the injected dependencies; the definition parameters are not used.
 */
internal class OperationCareViewModelFactory(
    private val appointmentSourceProvider: Provider<SchedulerProvider>,
    private val onboardingBannersRepositoryProvider: Provider<OnboardingBannersRepository>,
    private val dashboardBannersRepositoryProvider: Provider<DashboardBannerRepository>,
    private val patientInfectionsRepositoryProvider: Provider<PatientInfectionsRepository>,
    private val patientInfectionsSessionService: EventTracker,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val dashboardBannerStore: DashboardBannerStore,
    private val ehrSelectionDependencies: EhrSelectionDependencies,
    private val configurableBannersGetUseCase: ConfigurableBannerGetUseCase,
    private val repositoryHolder: RepositoryHolder2,
    private val ffRepository: FeatureTogglesHolder,
    private val dynamicOnboardingController: OnboardingDelegate,
    private val ehrSelector: SetupPinCodeWasSuggestedUseCase,
    private val profileHolder: SetupPinCodeSetSuggestedUseCase,
) : (InjectionParameters) -> OnboardingBannerViewModel {
    override fun invoke(
        parameters: InjectionParameters
    ): OnboardingBannerViewModel {
        // Provider.get() runs on every invoke, so each view model receives whatever instance the
        // provider's binding yields at that moment, not one captured when the factory was built.
        val appointmentSource = appointmentSourceProvider.get()
        val onboardingBannersRepository = onboardingBannersRepositoryProvider.get()
        val dashboardBannersRepository = dashboardBannersRepositoryProvider.get()
        val patientInfectionsRepository = patientInfectionsRepositoryProvider.get()
        // The arguments are positional, so this sequence must line up with the view model's
        // constructor. The value from appointmentSourceProvider comes first, and the dashboard
        // repository is passed before the onboarding repository, which differs from the field
        // order above.
        return OnboardingBannerViewModel(
            appointmentSource,
            patientInfectionsSessionService,
            dashboardBannersRepository,
            onboardingBannersRepository,
            patientInfectionsRepository,
            analyticsEventsTracker,
            dashboardBannerStore,
            ehrSelectionDependencies,
            configurableBannersGetUseCase,
            repositoryHolder,
            ffRepository,
            dynamicOnboardingController,
            ehrSelector,
            profileHolder,
        )
    }
}
