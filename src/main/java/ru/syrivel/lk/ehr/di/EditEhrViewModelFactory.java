/*
 * Supplies one of two view models from one shared set of seven provider slots, and caseIndex picks
 * which binding get() serves. When caseIndex is 0, get() resolves the fragment and name validator,
 * passes the other providers on unresolved, and obtains EditEhrViewModel through an androidx
 * ViewModelProvider scoped to the fragment. Any other caseIndex resolves all seven slots at once
 * and constructs an AttachmentFormViewModel directly.
 */
package ru.syrivel.lk.ehr.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.ehr.view.EditEhrDialogFragment;

import unnamed.AnxietyTestDataModule;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.AttachmentFormModule;
import unnamed.AttachmentFormViewModel;
import unnamed.AttachmentProcessor;
import unnamed.AttachmentValidator;
import unnamed.AttachmentsErrors;
import unnamed.ClassReferences;
import unnamed.EditEhrViewModel;
import unnamed.EhrNameValidator;
import unnamed.FormValidator;
import unnamed.GetMainEhrEmailUseCase;
import unnamed.GetNonNullMainEhrUseCase;
import unnamed.NullChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class EditEhrViewModelFactory implements Provider2 {
    /**
     * Selects the branch in get(): 0 gives the EditEhrViewModel binding, and every other value,
     * for example 1 or -1, falls to the attachment-form branch.
     */
    public final int caseIndex;
    /**
     * Held as Object because its concrete type depends on caseIndex; get() casts it to
     * AnxietyTestDataModule or AttachmentFormModule, and a mismatch fails there with
     * ClassCastException.
     */
    public final Object module;
    public final Provider3 fragmentProvider;
    public final Provider3 schedulersProvider;
    public final Provider3 eventTrackerProvider;
    public final Provider3 renameMainEhrUseCaseProvider;
    public final Provider3 renameChildEhrUseCaseProvider;
    public final Provider3 errorMessageFactoryProvider;
    public final Provider3 ehrNameValidatorProvider;

    /**
     * Two parameters are declared as Provider2 but stored into Provider3 fields, which compiles
     * only because Provider2 is a subtype of Provider3.
     */
    public EditEhrViewModelFactory(Object module, Provider3 fragmentProvider, Provider3 schedulersProvider, Provider3 eventTrackerProvider, Provider2 renameMainEhrUseCaseProvider, Provider3 renameChildEhrUseCaseProvider, Provider2 errorMessageFactoryProvider, Provider3 ehrNameValidatorProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.renameMainEhrUseCaseProvider = renameMainEhrUseCaseProvider;
        this.renameChildEhrUseCaseProvider = renameChildEhrUseCaseProvider;
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
        this.ehrNameValidatorProvider = ehrNameValidatorProvider;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        Provider3 errorMessageFactoryProvider = this.errorMessageFactoryProvider;
        Provider3 renameChildEhrUseCaseProvider = this.renameChildEhrUseCaseProvider;
        Provider3 renameMainEhrUseCaseProvider = this.renameMainEhrUseCaseProvider;
        Provider3 eventTrackerProvider = this.eventTrackerProvider;
        Provider3 schedulersProvider = this.schedulersProvider;
        Provider3 ehrNameValidatorProvider = this.ehrNameValidatorProvider;
        Provider3 fragmentProvider = this.fragmentProvider;
        Object obj = this.module;
        // The same provider slots are shared by two bindings, selected by caseIndex
        switch (i) {
            case 0:
                AnxietyTestDataModule module = (AnxietyTestDataModule) obj;
                // Only these two slots are resolved here; the schedulers, tracker, rename and
                // error-message providers are handed to the factory as providers, so this call
                // creates none of their values.
                EditEhrDialogFragment fragment = (EditEhrDialogFragment) fragmentProvider.get();
                EhrNameValidator ehrNameValidator = (EhrNameValidator) ehrNameValidatorProvider.get();
                // Calling getClass() throws NullPointerException when the module is null, so it
                // works as a null check; its result is discarded.
                module.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // These checks test the provider objects themselves, not the values they would
                // supply.
                NullChecks.checkNotNullParameter("schedulers", schedulersProvider);
                NullChecks.checkNotNullParameter("eventTracker", eventTrackerProvider);
                NullChecks.checkNotNullParameter("renameMainEhrUseCase", renameMainEhrUseCaseProvider);
                NullChecks.checkNotNullParameter("renameChildEhrUseCase", renameChildEhrUseCaseProvider);
                NullChecks.checkNotNullParameter("errorMessageFactory", errorMessageFactoryProvider);
                NullChecks.checkNotNullParameter("ehrNameValidator", ehrNameValidator);
                EditEhrModule$provideEditEhrViewModel$1 factoryFactory = new EditEhrModule$provideEditEhrViewModel$1(fragment, schedulersProvider, eventTrackerProvider, errorMessageFactoryProvider, renameMainEhrUseCaseProvider, renameChildEhrUseCaseProvider, ehrNameValidator);
                ViewModelFactoryBuilder factoryProviderBuilder = new ViewModelFactoryBuilder();
                factoryProviderBuilder.addFactory(ClassReferences.getOrCreateKotlinClass(EditEhrViewModel.class), factoryFactory);
                ViewModelFactory vmFactory = factoryProviderBuilder.build();
                // ViewModelProvider returns the EditEhrViewModel already held in the fragment's
                // ViewModelStore if there is one, and only otherwise asks vmFactory to create it,
                // so repeated get() calls for the same fragment share one instance.
                ViewModelProvider viewModelProvider = new ViewModelProvider(fragment, vmFactory);
                EditEhrViewModel editEhrViewModel = viewModelProvider.get(EditEhrViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(editEhrViewModel);
                return editEhrViewModel;
            // Slots are reused with other meanings: the fragment slot holds the attachment
            // validator, schedulers the processor, event tracker the form validator, rename-main
            // the errors, rename-child the schedulers, error-message the main-EHR use case and
            // name-validator the email use case.
            default:
                AttachmentFormModule attachmentModule = (AttachmentFormModule) obj;
                AttachmentValidator attachmentValidator = (AttachmentValidator) fragmentProvider.get();
                AttachmentProcessor attachmentProcessor = (AttachmentProcessor) schedulersProvider.get();
                FormValidator formValidator = (FormValidator) eventTrackerProvider.get();
                AttachmentsErrors attachmentsErrors = (AttachmentsErrors) renameMainEhrUseCaseProvider.get();
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) renameChildEhrUseCaseProvider.get();
                GetNonNullMainEhrUseCase getNonNullMainEhrUseCase = (GetNonNullMainEhrUseCase) errorMessageFactoryProvider.get();
                GetMainEhrEmailUseCase getMainEhrEmailUseCase = (GetMainEhrEmailUseCase) ehrNameValidatorProvider.get();
                attachmentModule.getClass();
                NullChecks.checkNotNullParameter("attachmentValidator", attachmentValidator);
                NullChecks.checkNotNullParameter("attachmentProcessor", attachmentProcessor);
                NullChecks.checkNotNullParameter("formValidator", formValidator);
                NullChecks.checkNotNullParameter("attachmentsErrors", attachmentsErrors);
                NullChecks.checkNotNullParameter("schedulers", schedulers);
                NullChecks.checkNotNullParameter("getNonNullMainEhrUseCase", getNonNullMainEhrUseCase);
                NullChecks.checkNotNullParameter("getMainEhrEmailUseCase", getMainEhrEmailUseCase);
                // Unlike case 0, this builds a new AttachmentFormViewModel on every call with no
                // ViewModelStore, and the argument order differs from slot order, so changes to
                // either must keep the two aligned.
                return new AttachmentFormViewModel(schedulers, attachmentProcessor, attachmentValidator, getMainEhrEmailUseCase, getNonNullMainEhrUseCase, attachmentsErrors, formValidator);
        }
    }
}
