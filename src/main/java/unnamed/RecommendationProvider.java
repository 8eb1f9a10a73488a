/*
 * Dagger-style Provider whose get() resolves every dependency from the stored Provider2 fields on
 * each call and builds the object chosen by kind. Kind 0 constructs a new SummaryAttachmentStore
 * every time. Any other kind delegates to GeneralRecommendationModule.provideViewModel. The source
 * object must match the kind's module type, or get() fails with a ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

import ru.syrivel.lk.data.summary.api.services.SummaryApiService;
import ru.syrivel.lk.recommendations.general.screen.di.GeneralRecommendationModule;
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationFragment;

// Kind 0 builds the summary attachment store, any other kind the general recommendation
// view model; the provider fields are named after their use in kind 0.
public final class RecommendationProvider implements Provider {
    /**
     * Only 0 is matched explicitly, so 1, 7 or -3 all take the default branch.
     */
    public final int kind;
    /**
     * Cast to DownloadModule for kind 0 and to GeneralRecommendationModule otherwise; the module
     * is only null-checked, never called.
     */
    public final Object source;
    public final Provider2 apiServiceProvider;
    public final Provider2 sectionsMapperProvider;
    public final Provider2 attachmentsMapperProvider;
    public final Provider2 attachmentsMapperRemoveProvider;
    public final Provider2 attachmentUploadResponseMapperProvider;
    public final Provider2 selectedEhrIdStorageProvider;

    public RecommendationProvider(Object source, Provider2 apiServiceProvider, Provider2 sectionsMapperProvider, Provider2 attachmentsMapperProvider, Provider2 attachmentsMapperRemoveProvider, Provider2 attachmentUploadResponseMapperProvider, Provider2 selectedEhrIdStorageProvider, int kind) {
        this.kind = kind;
        this.source = source;
        this.apiServiceProvider = apiServiceProvider;
        this.sectionsMapperProvider = sectionsMapperProvider;
        this.attachmentsMapperProvider = attachmentsMapperProvider;
        this.attachmentsMapperRemoveProvider = attachmentsMapperRemoveProvider;
        this.attachmentUploadResponseMapperProvider = attachmentUploadResponseMapperProvider;
        this.selectedEhrIdStorageProvider = selectedEhrIdStorageProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Each provider is resolved in field order, then cast to the type that branch
                // expects.
                DownloadModule downloadModule = (DownloadModule) this.source;
                SummaryApiService summaryApiService = (SummaryApiService) this.apiServiceProvider.get();
                AppointmentSummaryMapper appointmentSummaryMapper = (AppointmentSummaryMapper) this.sectionsMapperProvider.get();
                AttachmentListMapper attachmentListMapper = (AttachmentListMapper) this.attachmentsMapperProvider.get();
                ErrorResponseHandler errorResponseHandler = (ErrorResponseHandler) this.attachmentsMapperRemoveProvider.get();
                ErrorResultAdapter errorResultAdapter = (ErrorResultAdapter) this.attachmentUploadResponseMapperProvider.get();
                SelectedEhrIdStorage selectedEhrIdStorage = (SelectedEhrIdStorage) this.selectedEhrIdStorageProvider.get();
                // getClass() throws NullPointerException when source is null, acting as the
                // module's null check.
                downloadModule.getClass();
                // Every resolved dependency is null-checked by name before the store is built, so
                // a provider returning null fails here with that name.
                NullChecks.checkNotNullParameter("apiService", summaryApiService);
                NullChecks.checkNotNullParameter("sectionsMapper", appointmentSummaryMapper);
                NullChecks.checkNotNullParameter("attachmentsMapper", attachmentListMapper);
                NullChecks.checkNotNullParameter("attachmentsMapperRemove", errorResponseHandler);
                NullChecks.checkNotNullParameter("attachmentUploadResponseMapper", errorResultAdapter);
                NullChecks.checkNotNullParameter("selectedEhrIdStorage", selectedEhrIdStorage);
                // Argument order differs from resolution order: the storage comes first and the
                // sections mapper last.
                return new SummaryAttachmentStore(selectedEhrIdStorage, summaryApiService, errorResponseHandler, errorResultAdapter, attachmentListMapper, appointmentSummaryMapper);
            default:
                GeneralRecommendationModule generalRecommendationModule = (GeneralRecommendationModule) this.source;
                // In this branch the providers supply different types: the sections mapper
                // provider yields the fragment, the attachments mapper provider a
                // TargetGroupHolder, the upload mapper provider a ServiceInfoRepository and the
                // storage provider a SchedulerProvider.
                GeneralRecommendationFragment generalRecommendationFragment = (GeneralRecommendationFragment) this.sectionsMapperProvider.get();
                TargetGroupHolder targetGroupHolder = (TargetGroupHolder) this.attachmentsMapperProvider.get();
                ServiceInfoRepository serviceInfoRepository = (ServiceInfoRepository) this.attachmentUploadResponseMapperProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.selectedEhrIdStorageProvider.get();
                generalRecommendationModule.getClass();
                // apiServiceProvider and attachmentsMapperRemoveProvider are passed unresolved, so
                // whether and when they are resolved is up to provideViewModel.
                GeneralRecommendationViewModel provideViewModel = GeneralRecommendationModule.provideViewModel(this.apiServiceProvider, generalRecommendationFragment, targetGroupHolder, this.attachmentsMapperRemoveProvider, serviceInfoRepository, schedulerProvider);
                // Throws if provideViewModel returned null, so get() never hands out null from
                // this branch.
                dagger.internal.Preconditions.checkNotNullFromProvides(provideViewModel);
                return provideViewModel;
        }
    }
}
