/*
 * Builds the attachment-upload view model for a dependency graph. On each get() only the fragment
 * is resolved to a value. Every other dependency, the screen arguments included, is passed as a
 * provider into an initializer. That initializer is registered for the view model's Kotlin class
 * in a fresh factory, and the instance comes from AndroidX ViewModelProvider using the fragment's
 * store. Since the store caches by class, a fragment that already holds this view model gets the
 * same instance back and the initializer is not run. The constructor only stores its arguments.
 */
package ru.syrivel.lk.summary.attachment.upload.di;

import androidx.lifecycle.ViewModelProvider;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;
import ru.syrivel.lk.summary.attachment.upload.view.SummaryAttachmentUploadFragment;
import ru.syrivel.lk.summary.common.view.args.SummaryAttachmentUploadArguments;

import unnamed.AttachmentUploadUseCase;
import unnamed.CallbackHolder;
import unnamed.CommonHelpers;
import unnamed.ComponentRegistry;
import unnamed.ContextResources;
import unnamed.DateFormatResolver;
import unnamed.ErrorMessageResolver;
import unnamed.EventTracker;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourcesManager;
import unnamed.SchedulerProvider;
import unnamed.SwitchSupplier2;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class SummaryAttachmentUploadViewModelProvider implements Provider {
  public final CommonHelpers module;
  public final Provider2<SummaryAttachmentUploadFragment> uploadFragment;
  public final Provider2<SchedulerProvider> schedulers;
  public final Provider2<ResourcesManager> resourcesManager;
  public final Provider2<DateTimeFormatter> dateTimeFormatter;
  public final Provider2<DateFormatResolver> dateFormatResolver;
  public final Provider2<ContextResources> uriFileConverter;
  public final Provider2<AttachmentUploadUseCase> attachmentUploadUseCase;
  public final Provider2<CallbackHolder> attachmentUploadedCountUseCase;
  public final Provider2<ErrorMessageResolver> errorMessageFactory;
  /**
   * Reaches the initializer unresolved, like every dependency except the fragment; it is never
   * read in this class.
   */
  public final Provider2<SummaryAttachmentUploadArguments> args;
  public final Provider2<EventTracker> eventTracker;

  /**
   * The date format resolver arrives as a SwitchSupplier2 and is stored in a Provider2 field, and
   * is used only through that Provider2 type afterwards.
   */
  public SummaryAttachmentUploadViewModelProvider(CommonHelpers module,
      Provider2<SummaryAttachmentUploadFragment> uploadFragment,
      Provider2<SchedulerProvider> schedulers, Provider2<ResourcesManager> resourcesManager,
      Provider2<DateTimeFormatter> dateTimeFormatter,
      SwitchSupplier2<DateFormatResolver> dateFormatResolver,
      Provider2<ContextResources> uriFileConverter,
      Provider2<AttachmentUploadUseCase> attachmentUploadUseCase,
      Provider2<CallbackHolder> attachmentUploadedCountUseCase,
      Provider2<ErrorMessageResolver> errorMessageFactory,
      Provider2<SummaryAttachmentUploadArguments> args, Provider2<EventTracker> eventTracker) {
    this.module = module;
    this.uploadFragment = uploadFragment;
    this.schedulers = schedulers;
    this.resourcesManager = resourcesManager;
    this.dateTimeFormatter = dateTimeFormatter;
    this.dateFormatResolver = dateFormatResolver;
    this.uriFileConverter = uriFileConverter;
    this.attachmentUploadUseCase = attachmentUploadUseCase;
    this.attachmentUploadedCountUseCase = attachmentUploadedCountUseCase;
    this.errorMessageFactory = errorMessageFactory;
    this.args = args;
    this.eventTracker = eventTracker;
  }

  // Creates the view model through a factory scoped to the fragment's view model store.
  @Override public final Object get() {
    // The fragment is the one value resolved here; it serves as the owner of the view model store
    // that ViewModelProvider reads below.
    SummaryAttachmentUploadFragment uploadFragment = this.uploadFragment.get();
    // Only this check tests a resolved object; the later ones test the provider fields, not the
    // values they would supply.
    NullChecks.checkParameterNotNull("uploadFragment", uploadFragment);
    NullChecks.checkParameterNotNull("schedulers", schedulers);
    NullChecks.checkParameterNotNull("resourcesManager", resourcesManager);
    NullChecks.checkParameterNotNull("dateTimeFormatter", dateTimeFormatter);
    NullChecks.checkParameterNotNull("dateFormatResolver", dateFormatResolver);
    NullChecks.checkParameterNotNull("uriFileConverter", uriFileConverter);
    NullChecks.checkParameterNotNull("attachmentUploadUseCase", attachmentUploadUseCase);
    NullChecks.checkParameterNotNull("attachmentUploadedCountUseCase", attachmentUploadedCountUseCase);
    NullChecks.checkParameterNotNull("errorMessageFactory", errorMessageFactory);
    NullChecks.checkParameterNotNull("args", args);
    NullChecks.checkParameterNotNull("eventTracker", eventTracker);
    // Order follows the initializer's constructor: args comes first here, though it is last but
    // one in this class's constructor. When adding a dependency, match the initializer's parameter
    // order rather than this list.
    SummaryAttachmentUploadModule$provideUploadAttachmentViewModel$1 initializer =
        new SummaryAttachmentUploadModule$provideUploadAttachmentViewModel$1(args,
            schedulers, resourcesManager,
            dateTimeFormatter, dateFormatResolver,
            uriFileConverter,
            attachmentUploadUseCase,
            attachmentUploadedCountUseCase,
            errorMessageFactory,
            eventTracker);
    ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
    // Keyed by the Kotlin class of the same type requested from ViewModelProvider below; the two
    // class references must name one view model.
    builder.addInitializer(
        ReflectionFactoryHolder.getOrCreateKotlinClass(SummaryAttachmentUploadViewModel.class),
        initializer);
    ViewModelFactory factory = builder.build();
    // The factory is consulted only when the fragment's store has no
    // SummaryAttachmentUploadViewModel yet. Otherwise the stored instance is returned, and the
    // initializer and its providers are not used on that call.
    SummaryAttachmentUploadViewModel model = new ViewModelProvider(uploadFragment, factory)
        .get(SummaryAttachmentUploadViewModel.class);
    ComponentRegistry.checkNotNullFromProvides(model);
    return model;
  }
}
