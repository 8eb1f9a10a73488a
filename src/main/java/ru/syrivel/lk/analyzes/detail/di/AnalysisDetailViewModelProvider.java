/*
 * Builds the view model for the analysis detail screen and ties it to the fragment's lifetime. The
 * constructor only stores its fifteen arguments, and all work happens in get(). That method
 * resolves five dependencies at once, checks each dependency for null, reads the screen arguments
 * and hands the rest on unresolved to a creator object. The creator is registered under the view
 * model's class in a factory. An androidx ViewModelProvider built on the fragment then either
 * returns the instance already kept for that fragment or asks the factory for a new one.
 */
package ru.syrivel.lk.analyzes.detail.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments;
import ru.syrivel.lk.analyzes.detail.model.builders.AnalysisDetailCellsBuilder;
import ru.syrivel.lk.analyzes.detail.view.AnalysisDetailFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase;

import unnamed.AppSchedulers;
import unnamed.AppointmentHelpers;
import unnamed.ClassReferences;
import unnamed.DefaultZeroDataFactoryProvider;
import unnamed.DetailScreenModule;
import unnamed.DownloadAttachmentUseCase;
import unnamed.DownloadAttachmentUseCaseProvider;
import unnamed.EventBusHolder;
import unnamed.EventBusHolderProvider;
import unnamed.EventTracker;
import unnamed.GetAnalysisUseCase;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.IsResultReceiveByEmailEnabledUseCaseProvider;
import unnamed.MedicalTestScreenViewModel;
import unnamed.NullChecks;
import unnamed.PhoneFormatResolver;
import unnamed.ResourcesManager;
import unnamed.ServiceInfoUseCaseProvider;
import unnamed.ServiceInfoUseCases;
import unnamed.SharingViewModelDelegate;
import unnamed.SharingViewModelDelegateProvider;
import unnamed.ViewModelFactoryBuilder;

/**
 * Implements the factory contract by returning the fragment's view model from get() as a plain
 * Object, so the receiving side has to cast it to MedicalTestScreenViewModel.
 */
public final class AnalysisDetailViewModelProvider implements InstanceFactory {
    public final DetailScreenModule analysisDetailModule;
    public final InstanceProvider<ServiceInfoUseCases> serviceInfoUseCaseProvider;
    public final InstanceProvider<PhoneFormatResolver> phoneFormatResolverProvider;
    public final InstanceProvider<AppSchedulers> schedulersProvider;
    public final InstanceProvider<AnalysisDetailFragment> fragmentProvider;
    public final InstanceProvider<AnalysisDetailArguments> argsProvider;
    public final InstanceProvider<ResourcesManager> resourcesManagerProvider;
    public final InstanceProvider<EventTracker> eventTrackerProvider;
    public final InstanceProvider<GetAnalysisUseCase> getAnalysisUseCaseProvider;
    public final InstanceProvider<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final InstanceProvider<AnalysisDetailCellsBuilder> cellsBuilderProvider;
    public final InstanceProvider<SharingViewModelDelegate> sharingViewModelDelegateProvider;
    public final InstanceProvider<DownloadAttachmentUseCase> buildMedicalAttachmentDownloadMetadataUseCaseProvider;
    public final InstanceProvider<EventBusHolder> medicalResultEventDelegateProvider;
    public final InstanceProvider<IsResultReceiveByEmailEnabledUseCase> isResultReceiveByEmailEnabledUseCaseProvider;

    /**
     * Several parameters are declared with concrete provider types but are kept in fields typed as
     * InstanceProvider, so those types must implement InstanceProvider for the matching value
     * type. Nothing is resolved here, which keeps construction free of side effects.
     */
    public AnalysisDetailViewModelProvider(DetailScreenModule analysisDetailModule, ServiceInfoUseCaseProvider serviceInfoUseCaseProvider, InstanceProvider<PhoneFormatResolver> phoneFormatResolverProvider, InstanceProvider<AppSchedulers> schedulersProvider, InstanceProvider<AnalysisDetailFragment> fragmentProvider, InstanceProvider<AnalysisDetailArguments> argsProvider, InstanceProvider<ResourcesManager> resourcesManagerProvider, InstanceProvider<EventTracker> eventTrackerProvider, InstanceProvider<GetAnalysisUseCase> getAnalysisUseCaseProvider, DefaultZeroDataFactoryProvider zeroDataFactoryProvider, InstanceProvider<AnalysisDetailCellsBuilder> cellsBuilderProvider, SharingViewModelDelegateProvider sharingViewModelDelegateProvider, DownloadAttachmentUseCaseProvider buildMedicalAttachmentDownloadMetadataUseCaseProvider, EventBusHolderProvider medicalResultEventDelegateProvider, IsResultReceiveByEmailEnabledUseCaseProvider isResultReceiveByEmailEnabledUseCaseProvider) {
        this.analysisDetailModule = analysisDetailModule;
        this.serviceInfoUseCaseProvider = serviceInfoUseCaseProvider;
        this.phoneFormatResolverProvider = phoneFormatResolverProvider;
        this.schedulersProvider = schedulersProvider;
        this.fragmentProvider = fragmentProvider;
        this.argsProvider = argsProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.getAnalysisUseCaseProvider = getAnalysisUseCaseProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.sharingViewModelDelegateProvider = sharingViewModelDelegateProvider;
        this.buildMedicalAttachmentDownloadMetadataUseCaseProvider = buildMedicalAttachmentDownloadMetadataUseCaseProvider;
        this.medicalResultEventDelegateProvider = medicalResultEventDelegateProvider;
        this.isResultReceiveByEmailEnabledUseCaseProvider = isResultReceiveByEmailEnabledUseCaseProvider;
    }

    /**
     * Steps run in a fixed order: resolve some values, check everything for null, assemble the
     * factory, then look the view model up through the fragment's store.
     */
    @Override // unnamed.InstanceFactory
    public final Object get() {
        // These five values are obtained on every call, even when the fragment already holds a
        // view model and the new instances end up unused.
        ServiceInfoUseCases rawServiceInfoUseCases = this.serviceInfoUseCaseProvider.get();
        AnalysisDetailFragment analysisDetailFragment = this.fragmentProvider.get();
        DownloadAttachmentUseCase buildMedicalAttachmentDownloadMetadata = this.buildMedicalAttachmentDownloadMetadataUseCaseProvider.get();
        EventBusHolder bus = this.medicalResultEventDelegateProvider.get();
        IsResultReceiveByEmailEnabledUseCase isResultReceiveByEmailEnabled = this.isResultReceiveByEmailEnabledUseCaseProvider.get();
        NullChecks.checkNotNull("serviceInfoUseCase", rawServiceInfoUseCases);
        // For the provider fields only the provider object is checked; the value it supplies is
        // fetched later, when the creator asks for it, so a null value from such a provider is not
        // caught at this point.
        InstanceProvider<PhoneFormatResolver> phoneFormatResolver = this.phoneFormatResolverProvider;
        NullChecks.checkNotNull("phoneFormatResolver", phoneFormatResolver);
        InstanceProvider<AppSchedulers> schedulers = this.schedulersProvider;
        NullChecks.checkNotNull("schedulers", schedulers);
        NullChecks.checkNotNull("fragment", analysisDetailFragment);
        InstanceProvider<AnalysisDetailArguments> args = this.argsProvider;
        NullChecks.checkNotNull("args", args);
        InstanceProvider<ResourcesManager> resourcesManager = this.resourcesManagerProvider;
        NullChecks.checkNotNull("resourcesManager", resourcesManager);
        InstanceProvider<EventTracker> eventTracker = this.eventTrackerProvider;
        NullChecks.checkNotNull("eventTracker", eventTracker);
        InstanceProvider<GetAnalysisUseCase> getAnalysisUseCase = this.getAnalysisUseCaseProvider;
        NullChecks.checkNotNull("getAnalysisUseCase", getAnalysisUseCase);
        InstanceProvider<DefaultZeroDataFactory> zeroDataFactory = this.zeroDataFactoryProvider;
        NullChecks.checkNotNull("zeroDataFactory", zeroDataFactory);
        InstanceProvider<AnalysisDetailCellsBuilder> cellsBuilder = this.cellsBuilderProvider;
        NullChecks.checkNotNull("cellsBuilder", cellsBuilder);
        InstanceProvider<SharingViewModelDelegate> sharingViewModelDelegate = this.sharingViewModelDelegateProvider;
        NullChecks.checkNotNull("sharingViewModelDelegate", sharingViewModelDelegate);
        NullChecks.checkNotNull("buildMedicalAttachmentDownloadMetadataUseCase", buildMedicalAttachmentDownloadMetadata);
        NullChecks.checkNotNull("medicalResultEventDelegate", bus);
        NullChecks.checkNotNull("isResultReceiveByEmailEnabledUseCase", isResultReceiveByEmailEnabled);
        // Arguments are the only provider field resolved here rather than passed on, so the
        // creator gets the values current at this call instead of fetching them later.
        AnalysisDetailArguments analysisDetailArguments = args.get();
        // The creator receives a mix of resolved values (arguments, service info use cases, event
        // bus holder, download and email-toggle use cases) and raw providers for everything else.
        // The argument order must match its constructor.
        AnalysisDetailModule$provide$1 analysisDetailModule$provide$1 = new AnalysisDetailModule$provide$1(phoneFormatResolver, schedulers, analysisDetailArguments, cellsBuilder, eventTracker, zeroDataFactory, resourcesManager, getAnalysisUseCase, sharingViewModelDelegate, rawServiceInfoUseCases, bus, buildMedicalAttachmentDownloadMetadata, isResultReceiveByEmailEnabled);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Keying the creator by the MedicalTestScreenViewModel class reference lets the built
        // factory choose it when that class is requested on the next line; no other class has an
        // entry in this factory.
        viewModelFactoryBuilder.put(ClassReferences.of(MedicalTestScreenViewModel.class), analysisDetailModule$provide$1);
        // Using the fragment as the ViewModelStoreOwner scopes the instance to it. androidx
        // returns the instance already stored for this class, if any, without calling the factory,
        // so after a configuration change the same view model and its original dependencies
        // survive.
        MedicalTestScreenViewModel viewModel = new ViewModelProvider(analysisDetailFragment, viewModelFactoryBuilder.build()).get(MedicalTestScreenViewModel.class);
        // Enforces that this factory never yields null before the value is handed back to the
        // caller.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
