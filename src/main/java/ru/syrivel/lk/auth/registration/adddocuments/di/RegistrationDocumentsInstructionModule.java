/*
 * Creates the document-instruction registration step view model, owned by the given fragment. The
 * static method checks the fragment, schedulers and resources manager. It bundles them with the
 * step use case and URI converter into an initializer, then gets the RegistrationStep3ViewModel
 * through a ViewModelProvider built from that initializer's factory.
 */
package ru.syrivel.lk.auth.registration.adddocuments.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentInstructionFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.CommonHelpers;
import unnamed.MediaStoreSaver;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.RegistrationStep3UseCase;
import unnamed.RegistrationStep3ViewModel;
import unnamed.ResourceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class RegistrationDocumentsInstructionModule implements Provider2<RegistrationStep3ViewModel> {
    public static RegistrationStep3ViewModel provideDocumentInstructionViewModel(CommonHelpers module, RegistrationDocumentInstructionFragment fragment, AppointmentSourceProvider schedulers, ResourceProvider resourcesManager, RegistrationStep3UseCase registrationStep3UseCase, MediaStoreSaver uriFileConverter) {
        // Dereferencing module makes a null module fail with NullPointerException first.
        module.getClass();
        // Null checks of the module's arguments
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        RegistrationDocumentsInstructionModuleProvideViewModel1 o = new RegistrationDocumentsInstructionModuleProvideViewModel1(schedulers, registrationStep3UseCase, resourcesManager, uriFileConverter);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(RegistrationStep3ViewModel.class), o);
        ViewModelFactory factory = builder.build();
        // The owner is this fragment, so the instance lives in its store. Repeated calls for the
        // same fragment return that stored instance, while another fragment owner, such as the
        // selfie screen's, gets its own.
        RegistrationStep3ViewModel viewModel = new ViewModelProvider(fragment, factory).get(RegistrationStep3ViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
