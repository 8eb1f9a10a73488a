package ru.syrivel.lk.home.di

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.home.model.HomeViewModel

import unnamed.AnalyticsTracker
import unnamed.AppointmentSourceProvider
import unnamed.ConsultationRepository
import unnamed.DynamicOnboardingController
import unnamed.EhrRepository
import unnamed.FeatureTogglesHolder
import unnamed.GetNonNullMainEhrUseCase
import unnamed.HomeDependencies
import unnamed.NotificationsCounterTriggerUseCase
import unnamed.OrderedParams
import unnamed.ProviderHolder
import javax.inject.Provider
import unnamed.ResultListener
import unnamed.ResultPair
import unnamed.ResultProvider
import unnamed.ServiceHolder
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.ValueHolder12
import unnamed.ValueHolder17
import unnamed.ValueProvider
import unnamed.ValueTuple
import unnamed.ViewModelHolder
import unnamed.OnboardingVersionUseCase
import unnamed.PatientRepository

/** Factory that resolves the provided dependencies and builds the [HomeViewModel]. */
internal class HomeModuleProvideHomeViewModel1(private val appointmentSourceProvider: Provider<AppointmentSourceProvider>, private val sessionService: Provider<SessionService>, private val ehrRepository: Provider<EhrRepository>, private val serviceHolder: Provider<ServiceHolder>, private val consultationRepository: Provider<ConsultationRepository>, private val patientRepository: Provider<PatientRepository>, private val resultProvider: Provider<ResultProvider>, private val valueHolder17: Provider<ValueHolder17>, private val viewModelHolder: Provider<ViewModelHolder>, private val valueHolder12: Provider<ValueHolder12>, private val notificationsTrigger: Provider<NotificationsCounterTriggerUseCase>, private val resultPair: Provider<ResultPair>, private val valueTuple: Provider<ValueTuple>, private val providerHolder: Provider<ProviderHolder>, private val analytics: AnalyticsTracker, private val getNonNullMainEhrUseCase: GetNonNullMainEhrUseCase, private val featureToggles: FeatureTogglesHolder, private val onboardingVersion: OnboardingVersionUseCase, private val resultListener: ResultListener, private val homeDependencies: HomeDependencies, private val valueProvider: ValueProvider, private val onboarding: DynamicOnboardingController) : Lambda<HomeViewModel>(1), ValueFunction<OrderedParams, HomeViewModel> {
    /**
     * The OrderedParams argument is ignored. The fourteen Provider-wrapped dependencies are
     * resolved with get() on every call, so each HomeViewModel receives whatever those providers
     * return at that moment. The other eight (analytics through onboarding) are captured once and
     * passed unchanged to every view model built here. Arguments follow HomeViewModel's parameter
     * order, not this class's field order. For example, analytics is passed third and
     * ehrRepository after consultationRepository, so keep this list aligned with HomeViewModel
     * when either signature changes.
     */
    override fun invoke(it: OrderedParams): HomeViewModel = HomeViewModel(
        appointmentSourceProvider.get(),
        sessionService.get(),
        analytics,
        serviceHolder.get(),
        consultationRepository.get(),
        ehrRepository.get(),
        patientRepository.get(),
        resultProvider.get(),
        getNonNullMainEhrUseCase,
        valueHolder17.get(),
        featureToggles,
        notificationsTrigger.get(),
        valueHolder12.get(),
        viewModelHolder.get(),
        resultPair.get(),
        valueTuple.get(),
        providerHolder.get(),
        onboardingVersion,
        resultListener,
        homeDependencies,
        valueProvider,
        onboarding
    )
}
