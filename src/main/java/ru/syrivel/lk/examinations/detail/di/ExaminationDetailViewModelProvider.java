/*
 * Supplies the examination detail screen's view model, an ExaminationLoadDelegate scoped to the
 * ExaminationDetailFragment. The constructor stores the injected providers. Each get() call
 * resolves some of them at once and hands the rest on as providers, wrapping them all in an
 * initializer registered under the ExaminationLoadDelegate class in a ViewModelFactory. The
 * androidx ViewModelProvider then returns the instance held in the fragment's view model store,
 * building one through that factory only when none is stored yet.
 */
package ru.syrivel.lk.examinations.detail.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase;
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments;
import ru.syrivel.lk.examinations.detail.view.ExaminationDetailFragment;

import unnamed.ExaminationLoadDelegate;
import unnamed.ReflectionFactoryHolder;
import unnamed.BuildMetadataProvider;
import unnamed.ContextExtensions;
import unnamed.EventBusHolder;
import unnamed.ExaminationDetailSharingDelegate;
import unnamed.GetExaminationUseCase;
import unnamed.ParameterChecks;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ZeroDataViewFactory;
import unnamed.DefaultAnalyticsEvents;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentHelpers;
import unnamed.DownloadAttachmentUseCase;
import unnamed.DateTimeFormatterProvider;
import unnamed.AnalysisDetailComponent;
import unnamed.ResourceProvider;
import unnamed.Provider2;
import unnamed.DependencyProvider6;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.MedicalInfoBuilder;
import unnamed.ObdProvider;
import unnamed.ScheduleGatewayWrapper;

/**
 * Implements Provider2, so callers receive the view model through get() as a plain Object and cast
 * it themselves.
 */
public final class ExaminationDetailViewModelProvider implements Provider2 {
    /**
     * Holds the constructor's context argument, not its component argument; get() reads it only
     * for the null probe before the checks.
     */
    public final ContextExtensions component;
    public final Provider3<ObdProvider> phoneFormatResolverProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<ExaminationDetailFragment> fragmentProvider;
    public final Provider3<ExaminationDetailArguments> argsProvider;
    public final Provider3<ResourceProvider> resourcesManagerProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final Provider3<GetExaminationUseCase> getExaminationUseCaseProvider;
    public final Provider3<MedicalInfoBuilder> cellsBuilderProvider;
    /**
     * Filled from the ExaminationDetailSharingDelegate argument and typed by what it provides;
     * get() passes this provider itself, unresolved, into the initializer.
     */
    public final Provider3<DefaultAnalyticsEvents> sharingViewModelDelegateProvider;
    public final Provider3<DownloadAttachmentUseCase> medicalAttachmentDownloadMetadataUseCaseProvider;
    public final Provider3<EventBusHolder> medicalResultEventDelegateProvider;
    public final Provider3<IsResultReceiveByEmailEnabledUseCase> isResultReceiveByEmailEnabledUseCaseProvider;
    /**
     * Set from the constructor's component argument; get() resolves it first on every call, even
     * when the view model is already stored.
     */
    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCaseProvider;

    /**
     * Parameter names and order differ from the fields: context goes to component, and component
     * goes to serviceInfoUseCaseProvider. Several parameters typed by concrete classes are stored
     * in Provider3 fields, so each of those classes must be a Provider3 of that field's type.
     */
    public ExaminationDetailViewModelProvider(ContextExtensions context, AnalysisDetailComponent component, Provider3<ObdProvider> phoneFormatResolverProvider, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<ExaminationDetailFragment> fragmentProvider, Provider3<ExaminationDetailArguments> argsProvider, Provider3<ResourceProvider> resourcesManagerProvider, Provider3<SessionService> eventTrackerProvider, ZeroDataViewFactory zeroDataFactoryProvider, Provider3<GetExaminationUseCase> getExaminationUseCaseProvider, Provider3<MedicalInfoBuilder> cellsBuilderProvider, ExaminationDetailSharingDelegate sharingViewModelDelegateProvider, BuildMetadataProvider medicalAttachmentDownloadMetadataUseCaseProvider, DateTimeFormatterProvider medicalResultEventDelegateProvider, DependencyProvider6 isResultReceiveByEmailEnabledUseCaseProvider) {
        this.component = context;
        this.serviceInfoUseCaseProvider = component;
        this.phoneFormatResolverProvider = phoneFormatResolverProvider;
        this.schedulersProvider = schedulersProvider;
        this.fragmentProvider = fragmentProvider;
        this.argsProvider = argsProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.getExaminationUseCaseProvider = getExaminationUseCaseProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.sharingViewModelDelegateProvider = sharingViewModelDelegateProvider;
        this.medicalAttachmentDownloadMetadataUseCaseProvider = medicalAttachmentDownloadMetadataUseCaseProvider;
        this.medicalResultEventDelegateProvider = medicalResultEventDelegateProvider;
        this.isResultReceiveByEmailEnabledUseCaseProvider = isResultReceiveByEmailEnabledUseCaseProvider;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        // Resolved before any check runs, so a failure inside this provider surfaces ahead of
        // ParameterChecks.
        ScheduleGatewayWrapper serviceInfoUseCase = this.serviceInfoUseCaseProvider.get();
        Provider3<ObdProvider> phoneFormatResolverProvider = this.phoneFormatResolverProvider;
        Provider3<AppointmentSourceProvider> schedulersProvider = this.schedulersProvider;
        Provider3<ExaminationDetailFragment> fragmentProvider = this.fragmentProvider;
        // The fragment is resolved here because it is checked below and then serves as the
        // ViewModelStoreOwner.
        ExaminationDetailFragment examinationDetailFragment = fragmentProvider.get();
        Provider3<ExaminationDetailArguments> argsProvider = this.argsProvider;
        Provider3<ResourceProvider> resourcesManagerProvider = this.resourcesManagerProvider;
        Provider3<SessionService> eventTrackerProvider = this.eventTrackerProvider;
        Provider3<DefaultZeroDataFactory> zeroDataFactoryProvider = this.zeroDataFactoryProvider;
        Provider3<GetExaminationUseCase> getExaminationUseCaseProvider = this.getExaminationUseCaseProvider;
        Provider3<MedicalInfoBuilder> cellsBuilderProvider = this.cellsBuilderProvider;
        Provider3<DefaultAnalyticsEvents> sharingViewModelDelegateProvider = this.sharingViewModelDelegateProvider;
        // These three use cases are resolved to instances on each call, unlike the providers
        // above, which reach the initializer unresolved.
        DownloadAttachmentUseCase downloadAttachmentUseCase = this.medicalAttachmentDownloadMetadataUseCaseProvider.get();
        EventBusHolder medicalResultEventDelegate = this.medicalResultEventDelegateProvider.get();
        IsResultReceiveByEmailEnabledUseCase isResultReceiveByEmailEnabledUseCase = this.isResultReceiveByEmailEnabledUseCaseProvider.get();
        ContextExtensions context = this.component;
        // Calling getClass() on a null reference throws NullPointerException, so this line fails
        // fast when the context field is null; the result is discarded.
        context.getClass();
        // Each dependency goes to ParameterChecks.requireNotNull with a label naming its role. For
        // provider fields, the provider object is checked, not the value it would supply.
        ParameterChecks.requireNotNull("serviceInfoUseCase", serviceInfoUseCase);
        ParameterChecks.requireNotNull("phoneFormatResolver", phoneFormatResolverProvider);
        ParameterChecks.requireNotNull("schedulers", schedulersProvider);
        ParameterChecks.requireNotNull("fragment", examinationDetailFragment);
        ParameterChecks.requireNotNull("args", argsProvider);
        ParameterChecks.requireNotNull("resourcesManager", resourcesManagerProvider);
        ParameterChecks.requireNotNull("eventTracker", eventTrackerProvider);
        ParameterChecks.requireNotNull("zeroDataFactory", zeroDataFactoryProvider);
        ParameterChecks.requireNotNull("getExaminationUseCase", getExaminationUseCaseProvider);
        ParameterChecks.requireNotNull("cellsBuilder", cellsBuilderProvider);
        ParameterChecks.requireNotNull("sharingViewModelDelegate", sharingViewModelDelegateProvider);
        ParameterChecks.requireNotNull("buildMedicalAttachmentDownloadMetadataUseCase", downloadAttachmentUseCase);
        ParameterChecks.requireNotNull("medicalResultEventDelegate", medicalResultEventDelegate);
        ParameterChecks.requireNotNull("isResultReceiveByEmailEnabledUseCase", isResultReceiveByEmailEnabledUseCase);
        // The arguments are resolved only after every check has run, and only this resolved value,
        // not its provider, reaches the initializer.
        ExaminationDetailArguments examinationDetailArguments = argsProvider.get();
        // The initializer captures the providers and the resolved values so the view model can be
        // built later, if the factory is ever asked to create one.
        ExaminationDetailModule$provideExaminationDetailViewModel$1 initializer = new ExaminationDetailModule$provideExaminationDetailViewModel$1(phoneFormatResolverProvider, examinationDetailArguments, schedulersProvider, cellsBuilderProvider, eventTrackerProvider, zeroDataFactoryProvider, resourcesManagerProvider, getExaminationUseCaseProvider, sharingViewModelDelegateProvider, serviceInfoUseCase, medicalResultEventDelegate, downloadAttachmentUseCase, isResultReceiveByEmailEnabledUseCase);
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The single key is the Kotlin class that ReflectionFactoryHolder yields for
        // ExaminationLoadDelegate, so this factory carries an initializer for that type alone.
        factoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ExaminationLoadDelegate.class), initializer);
        ViewModelFactory factory = factoryBuilder.build();
        // ViewModelProvider keys the instance by class in the fragment's ViewModelStore. On the
        // first call the factory runs the initializer. Later calls against the same store return
        // the stored instance, leaving the freshly built initializer and resolved use cases
        // unused.
        ExaminationLoadDelegate requireProvidedObject = new ViewModelProvider(examinationDetailFragment, factory).get(ExaminationLoadDelegate.class);
        // The stored or newly created instance passes through
        // AppointmentHelpers.checkProvidesNonNull before it is returned.
        AppointmentHelpers.checkProvidesNonNull(requireProvidedObject);
        return requireProvidedObject;
    }
}
