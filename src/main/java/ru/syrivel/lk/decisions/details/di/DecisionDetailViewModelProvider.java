/*
 * Builds the decision detail screen's view model on demand. get() resolves the fragment,
 * service-info use case, result-event delegate, email toggle use case and arguments. It checks its
 * inputs, then bundles the values with the remaining unresolved providers into one creator keyed
 * by the DecisionDetailViewModel class. From that it builds a factory and asks an androidx
 * ViewModelProvider scoped to the fragment for the instance. Since the lookup goes through the
 * fragment's view model store, a later get() on the same fragment can return the stored view model
 * instead of a fresh one.
 */
package ru.syrivel.lk.decisions.details.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments;
import ru.syrivel.lk.decisions.details.model.DecisionDetailViewModel;
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment;
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.CommonUtils3;
import unnamed.CreationDateItemsBuilder;
import unnamed.EventBusHolder;
import unnamed.Intrinsics;
import unnamed.IsResultReceiveByEmailEnabledUseCaseProvider;
import unnamed.MedicalResultEventDelegateProvider;
import unnamed.ObdProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.ScreenAnalytics;
import unnamed.ServiceInfoUseCaseProvider;
import unnamed.ServiceInfoUseCases;
import unnamed.SessionService;
import unnamed.SharingViewModelDelegateProvider;
import unnamed.ValueHolder9;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class DecisionDetailViewModelProvider implements Provider2 {
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<EventBusHolder> medicalResultEventDelegateProvider;
    public final Provider3<ResourceProvider> resourcesManagerProvider;
    public final Provider3<CreationDateItemsBuilder> cellsBuilderProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<IsResultReceiveByEmailEnabledUseCase> isResultReceiveByEmailEnabledUseCaseProvider;
    public final Provider3<DecisionDetailArguments> argsProvider;
    public final Provider3<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final Provider3<ObdProvider> phoneFormatResolverProvider;
    public final Provider3<ValueHolder9> getDecisionUseCaseProvider;
    public final Provider3<DecisionDetailFragment> fragmentProvider;
    public final Provider3<ServiceInfoUseCases> serviceInfoUseCaseProvider;
    /**
     * Go by the generic types, not the field names: this field holds Provider3<ScreenAnalytics>,
     * and medicalResultEventDelegateProvider holds Provider3<EventBusHolder>.
     */
    public final Provider3<ScreenAnalytics> sharingViewModelDelegateProvider;
    public final CommonUtils3 module;

    /**
     * Only stores its arguments, so nothing is resolved until get(). The parameters typed as
     * specific provider classes are assigned to Provider3 fields, so each of those classes must
     * implement Provider3 for this to compile.
     */
    public DecisionDetailViewModelProvider(CommonUtils3 decisionDetailModule, Provider3<DecisionDetailFragment> fragment, ServiceInfoUseCaseProvider serviceInfoUseCase, Provider3<ObdProvider> phoneFormatResolver, Provider3<AppointmentSourceProvider> schedulers, Provider3<DecisionDetailArguments> args, Provider3<ResourceProvider> resourcesManager, Provider3<SessionService> eventTracker, Provider3<ValueHolder9> getDecisionUseCase, ZeroDataFactoryProvider zeroDataFactory, Provider3<CreationDateItemsBuilder> cellsBuilder, SharingViewModelDelegateProvider sharingViewModelDelegate, MedicalResultEventDelegateProvider medicalResultEventDelegate, IsResultReceiveByEmailEnabledUseCaseProvider isResultReceiveByEmailEnabledUseCase) {
        this.module = decisionDetailModule;
        this.fragmentProvider = fragment;
        this.serviceInfoUseCaseProvider = serviceInfoUseCase;
        this.phoneFormatResolverProvider = phoneFormatResolver;
        this.schedulersProvider = schedulers;
        this.argsProvider = args;
        this.resourcesManagerProvider = resourcesManager;
        this.eventTrackerProvider = eventTracker;
        this.getDecisionUseCaseProvider = getDecisionUseCase;
        this.zeroDataFactoryProvider = zeroDataFactory;
        this.cellsBuilderProvider = cellsBuilder;
        this.sharingViewModelDelegateProvider = sharingViewModelDelegate;
        this.medicalResultEventDelegateProvider = medicalResultEventDelegate;
        this.isResultReceiveByEmailEnabledUseCaseProvider = isResultReceiveByEmailEnabledUseCase;
    }

    @Override
    public final Object get() {

        // These four are resolved here, once per get() call, and reach the creator as values; the
        // other providers are handed over unresolved.
        DecisionDetailFragment fragment = this.fragmentProvider.get();
        ServiceInfoUseCases serviceInfoUseCase = this.serviceInfoUseCaseProvider.get();
        EventBusHolder medicalResultEventDelegate = this.medicalResultEventDelegateProvider.get();
        IsResultReceiveByEmailEnabledUseCase isResultReceiveByEmailEnabledUseCase = this.isResultReceiveByEmailEnabledUseCaseProvider.get();
        // All four get() calls above run before any of these checks, so a failing provider throws
        // before the first check is reached.
        Intrinsics.checkParameterIsNotNull("fragment", fragment);
        Intrinsics.checkParameterIsNotNull("serviceInfoUseCase", serviceInfoUseCase);
        // From here to the sharing delegate, the check is made on the provider field itself, not
        // on a value it would produce.
        Provider3<ObdProvider> provider3 = this.phoneFormatResolverProvider;
        Intrinsics.checkParameterIsNotNull("phoneFormatResolver", provider3);
        Provider3<AppointmentSourceProvider> provider32 = this.schedulersProvider;
        Intrinsics.checkParameterIsNotNull("schedulers", provider32);
        Provider3<DecisionDetailArguments> provider33 = this.argsProvider;
        Intrinsics.checkParameterIsNotNull("args", provider33);
        Provider3<ResourceProvider> provider34 = this.resourcesManagerProvider;
        Intrinsics.checkParameterIsNotNull("resourcesManager", provider34);
        Provider3<SessionService> provider35 = this.eventTrackerProvider;
        Intrinsics.checkParameterIsNotNull("eventTracker", provider35);
        Provider3<ValueHolder9> provider36 = this.getDecisionUseCaseProvider;
        Intrinsics.checkParameterIsNotNull("getDecisionUseCase", provider36);
        Provider3<DefaultZeroDataFactory> provider23 = this.zeroDataFactoryProvider;
        Intrinsics.checkParameterIsNotNull("zeroDataFactory", provider23);
        Provider3<CreationDateItemsBuilder> provider37 = this.cellsBuilderProvider;
        Intrinsics.checkParameterIsNotNull("cellsBuilder", provider37);
        Provider3<ScreenAnalytics> sharingViewModelDelegate = this.sharingViewModelDelegateProvider;
        Intrinsics.checkParameterIsNotNull("sharingViewModelDelegate", sharingViewModelDelegate);
        Intrinsics.checkParameterIsNotNull("medicalResultEventDelegate", medicalResultEventDelegate);
        Intrinsics.checkParameterIsNotNull("isResultReceiveByEmailEnabledUseCase", isResultReceiveByEmailEnabledUseCase);
        // The arguments are read once, after the checks, and passed on as a plain value rather
        // than as a provider.
        DecisionDetailArguments args = provider33.get();
        // The creator takes twelve arguments in an order unlike the constructor's: eight providers
        // (phone format, schedulers, cells builder, event tracker, zero data, resources,
        // get-decision, sharing delegate) and four resolved values (args, service info, event
        // delegate, email toggle).
        DecisionDetailModule$provideDecisionDetailViewModel$1 viewModelCreator = new DecisionDetailModule$provideDecisionDetailViewModel$1(
                provider3,
                provider32,
                args,
                provider37,
                provider35,
                provider23,
                provider34,
                provider36,
                sharingViewModelDelegate,
                serviceInfoUseCase,
                medicalResultEventDelegate,
                isResultReceiveByEmailEnabledUseCase
        );

        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The key is the Kotlin class of DecisionDetailViewModel. The class requested from
        // ViewModelProvider below is the same one, which is how the factory finds this creator.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(DecisionDetailViewModel.class), viewModelCreator);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();

        // With the fragment as owner, the instance lives in the fragment's view model store. If
        // one is already stored for this class, it is returned without calling the factory, and
        // the values resolved above go unused.
        DecisionDetailViewModel viewModel = new ViewModelProvider(fragment, viewModelFactory).get(DecisionDetailViewModel.class);
        // The non-null check runs before the view model is returned through the untyped Object
        // result.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
