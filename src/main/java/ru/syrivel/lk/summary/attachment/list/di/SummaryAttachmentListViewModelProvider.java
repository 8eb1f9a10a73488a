/*
 * Builds the attachment-list view model for a dependency graph. Each get() call resolves the
 * fragment and the selected-record storage, then passes the remaining providers, unresolved, into
 * an initializer. It registers that initializer for the view model's Kotlin class in a fresh
 * factory, and asks AndroidX ViewModelProvider for the instance held in the fragment's store. The
 * store caches models by class, so the initializer only runs while the fragment has no model of
 * this type. The constructor only stores its arguments, so every get() repeats the factory setup.
 */
package ru.syrivel.lk.summary.attachment.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.summary.attachment.list.model.SummaryAttachmentListViewModel;
import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment;

import unnamed.AttachmentUrlProvider;
import unnamed.ComponentRegistry;
import unnamed.DashboardModule;
import unnamed.EventTracker;
import unnamed.GetSummaryAttachmentsUseCase;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.RemoveUseCase;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourcesManager;
import unnamed.SchedulerProvider;
import unnamed.SelectedEhrIdStorage;
import unnamed.UploadDocumentsMapper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataViewFactory;

public final class SummaryAttachmentListViewModelProvider implements Provider {
  public final DashboardModule module;
  /**
   * Resolved on each get(); its view model store decides whether a model is created or an existing
   * one is returned.
   */
  public final Provider2<SummaryAttachmentListFragment> fragment;
  public final Provider2<SchedulerProvider> schedulers;
  public final Provider2<ResourcesManager> resourcesManager;
  public final Provider2<EventTracker> eventTracker;
  public final Provider2<GetSummaryAttachmentsUseCase> summaryAttachmentsUseCase;
  public final Provider2<UploadDocumentsMapper> summaryAttachmentsCellsBuilder;
  /**
   * Besides the fragment, this is the only dependency get() turns into a value before building the
   * initializer; every other one is handed over as a provider.
   */
  public final Provider2<SelectedEhrIdStorage> selectedEhrIdStorage;
  public final Provider2<AttachmentUrlProvider> attachmentMediaDelegate;
  public final Provider2<RemoveUseCase> removeUseCase;
  public final Provider2<DefaultZeroDataFactory> zeroDataFactory;

  public SummaryAttachmentListViewModelProvider(DashboardModule module,
      Provider2<SummaryAttachmentListFragment> fragment, Provider2<SchedulerProvider> schedulers,
      Provider2<ResourcesManager> resourcesManager, Provider2<EventTracker> eventTracker,
      Provider2<GetSummaryAttachmentsUseCase> summaryAttachmentsUseCase,
      Provider2<UploadDocumentsMapper> summaryAttachmentsCellsBuilder,
      Provider2<SelectedEhrIdStorage> selectedEhrIdStorage,
      Provider2<AttachmentUrlProvider> attachmentMediaDelegate,
      Provider2<RemoveUseCase> removeUseCase, Provider2<DefaultZeroDataFactory> zeroDataFactory) {
    this.module = module;
    this.fragment = fragment;
    this.schedulers = schedulers;
    this.resourcesManager = resourcesManager;
    this.eventTracker = eventTracker;
    this.summaryAttachmentsUseCase = summaryAttachmentsUseCase;
    this.summaryAttachmentsCellsBuilder = summaryAttachmentsCellsBuilder;
    this.selectedEhrIdStorage = selectedEhrIdStorage;
    this.attachmentMediaDelegate = attachmentMediaDelegate;
    this.removeUseCase = removeUseCase;
    this.zeroDataFactory = zeroDataFactory;
  }

  // Creates the view model through a factory scoped to the fragment's view model store.
  @Override public final Object get() {
    // Both values are fetched before any check, so a provider that fails or returns null is seen
    // here, ahead of the checks on the provider fields below.
    SummaryAttachmentListFragment fragment = this.fragment.get();
    SelectedEhrIdStorage selectedEhrIdStorage = this.selectedEhrIdStorage.get();
    // This check and the one on selectedEhrIdStorage test resolved objects; the rest test the
    // provider fields themselves.
    NullChecks.checkParameterNotNull("fragment", fragment);
    NullChecks.checkParameterNotNull("schedulers", schedulers);
    NullChecks.checkParameterNotNull("resourcesManager", resourcesManager);
    NullChecks.checkParameterNotNull("eventTracker", eventTracker);
    NullChecks.checkParameterNotNull("getSummaryAttachmentsUseCase", summaryAttachmentsUseCase);
    NullChecks.checkParameterNotNull("summaryAttachmentsCellsBuilder", summaryAttachmentsCellsBuilder);
    NullChecks.checkParameterNotNull("selectedEhrIdStorage", selectedEhrIdStorage);
    NullChecks.checkParameterNotNull("attachmentMediaDelegate", attachmentMediaDelegate);
    NullChecks.checkParameterNotNull("removeUseCase", removeUseCase);
    NullChecks.checkParameterNotNull("zeroDataFactory", zeroDataFactory);
    // Argument order follows the initializer's own constructor, not this class's: the resolved
    // storage goes last, after the zero-data provider. No value is drawn from the passed providers
    // in this method.
    SummaryAttachmentListModule$provideListAttachmentViewModel$1 initializer =
        new SummaryAttachmentListModule$provideListAttachmentViewModel$1(schedulers,
            resourcesManager, eventTracker, summaryAttachmentsUseCase,
            summaryAttachmentsCellsBuilder, attachmentMediaDelegate,
            removeUseCase, zeroDataFactory, selectedEhrIdStorage);
    ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
    // The initializer is keyed by the Kotlin class of the same view model type requested from
    // ViewModelProvider below, so the two must stay in step.
    builder.addInitializer(
        ReflectionFactoryHolder.getOrCreateKotlinClass(SummaryAttachmentListViewModel.class),
        initializer);
    ViewModelFactory factory = builder.build();
    // ViewModelProvider looks in the fragment's store first and uses the factory only if no
    // SummaryAttachmentListViewModel is stored. For example, a second get() for the same fragment
    // returns the first model, and the newly built factory and initializer go unused.
    SummaryAttachmentListViewModel model = new ViewModelProvider(fragment, factory)
        .get(SummaryAttachmentListViewModel.class);
    ComponentRegistry.checkNotNullFromProvides(model);
    return model;
  }
}
