/*
 * Builds a SettingsViewModel on request from two kinds of dependencies. Twelve arrive as Provider3
 * wrappers and are resolved anew inside every invoke. The other twelve are fixed when the factory
 * is constructed and handed unchanged to each view model it creates. Extending Lambda with arity 1
 * and implementing ValueFunction over OrderedParams lets the factory be called as a one-argument
 * function. It keeps no state beyond its constructor fields, so repeated invocations are
 * independent apart from whatever the providers themselves share.
 */
package ru.syrivel.lk.settings.di

import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory
import ru.syrivel.lk.settings.model.SettingsViewModel
import ru.syrivel.lk.settings.model.builders.SettingCellsBuilder
import unnamed.AnalyticsTracker
import unnamed.ApiHolder
import unnamed.AppointmentSourceProvider
import unnamed.ForceUpdateEhrListUseCase
import unnamed.DisposableHolder
import unnamed.DoctorCellData
import unnamed.DynamicOnboardingController
import unnamed.EhrIdSource
import unnamed.EhrProvider
import unnamed.FeatureTogglesHolder
import unnamed.FragmentHolder
import unnamed.ObserveEhrSettingsChangeUseCase
import unnamed.OrderedParams
import unnamed.PriceProvider
import unnamed.Provider3
import unnamed.ReferenceWrapper
import unnamed.ResultProvider
import unnamed.LogoutUseCase
import unnamed.SessionService
import unnamed.SourceHolder
import unnamed.ThreePartHolder
import unnamed.ValueFunction
import unnamed.ValueHolder35
import unnamed.WrappedModel

/**
 * Constructor values split into Provider3 fields, read lazily on each call, and plain fields,
 * captured once and reused. Moving a dependency from one group to the other changes whether
 * successive view models share the same instance.
 */
class ProvideSettingsViewModelLambda(
    private val appointmentSourceProviderProvider: Provider3<AppointmentSourceProvider>,
    private val cellsBuilderProvider: Provider3<SettingCellsBuilder>,
    private val receiptsProvider: Provider3<ReferenceWrapper>,
    private val repositoryProvider: Provider3<LogoutUseCase>,
    private val zeroDataFactoryProvider: Provider3<DefaultZeroDataFactory>,
    private val sessionServiceProvider: Provider3<SessionService>,
    private val resourceSourceProvider: Provider3<SourceHolder>,
    private val interactorProvider: Provider3<FragmentHolder>,
    private val ordersProvider: Provider3<ResultProvider>,
    private val ehrUseCaseProvider: Provider3<PriceProvider>,
    private val manzanaInteractorProvider: Provider3<ObserveEhrSettingsChangeUseCase>,
    private val loggerProvider: Provider3<DoctorCellData>,
    private val testSchedulerHolder: ForceUpdateEhrListUseCase,
    private val uncheckedReceiptsProvider: LoyaltyFlagSingleFactory,
    private val connectivityManager: EhrProvider,
    private val featureTogglesHolder: FeatureTogglesHolder,
    private val analyticsTracker: AnalyticsTracker,
    private val warningController: WrappedModel,
    private val logoutController: ThreePartHolder,
    private val ehrIdSource: EhrIdSource,
    private val cacheManager: ValueHolder35,
    private val deviceInfoSource: ApiHolder,
    private val connectivityEventHandler: DisposableHolder,
    private val patientRepository: DynamicOnboardingController,
) : Lambda<SettingsViewModel>(1), ValueFunction<OrderedParams, SettingsViewModel> {

    // Providers are resolved in declaration order before the view model is built.
    override fun invoke(params: OrderedParams): SettingsViewModel {
        // Each provider's get() runs exactly once per invoke, so whether two view models receive
        // the same object depends only on what that provider returns.
        val appointmentSourceProvider = appointmentSourceProviderProvider.get()
        val cellsBuilder = cellsBuilderProvider.get()
        val receipts = receiptsProvider.get()
        val repository = repositoryProvider.get()
        val zeroDataFactory = zeroDataFactoryProvider.get()
        val sessionService = sessionServiceProvider.get()
        val resourceSource = resourceSourceProvider.get()
        val interactor = interactorProvider.get()
        val orders = ordersProvider.get()
        val ehrUseCase = ehrUseCaseProvider.get()
        val manzanaInteractor = manzanaInteractorProvider.get()
        val logger = loggerProvider.get()
        // Arguments are positional and follow the SettingsViewModel constructor order, not the
        // resolution order above. Interactor and orders come first, and the directly held
        // testSchedulerHolder sits between sessionService and resourceSource. Adding or reordering
        // a dependency therefore means checking both this list and the provider reads.
        return SettingsViewModel(
            interactor,
            orders,
            appointmentSourceProvider,
            repository,
            zeroDataFactory,
            cellsBuilder,
            receipts,
            sessionService,
            testSchedulerHolder,
            resourceSource,
            ehrUseCase,
            manzanaInteractor,
            logger,
            uncheckedReceiptsProvider,
            connectivityManager,
            featureTogglesHolder,
            analyticsTracker,
            warningController,
            logoutController,
            ehrIdSource,
            cacheManager,
            deviceInfoSource,
            connectivityEventHandler,
            patientRepository,
        )
    }
}
