/*
 * Provides the selfie-step registration view model on request. The constructor keeps a module
 * object and five providers. get() reads every provider, checks each value by name, and passes the
 * values to an initializer that builds a RegistrationStep3ViewModel held by the selfie fragment.
 * Unlike the SMS-code module, the dependencies are resolved here, so each get() call reads them
 * all, even when a stored view model is then returned.
 */
package ru.syrivel.lk.auth.registration.adddocuments.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsSelfieFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.ConfigurableBannerCloseUseCaseFactory;
import unnamed.FragmentUtilsKt;
import unnamed.MediaStoreSaver;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.RegistrationStep3UseCase;
import unnamed.RegistrationStep3ViewModel;
import unnamed.ResourceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class RegistrationDocumentsSelfieModule implements Provider2 {
    public final FragmentUtilsKt module;
    public final Provider3<RegistrationDocumentsSelfieFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<ResourceProvider> resourcesManager;
    public final Provider3<RegistrationStep3UseCase> registrationStep3UseCase;
    public final Provider3<MediaStoreSaver> uriFileConverter;

    /**
     * configurableBannerCloseUseCaseFactory is stored as the registrationStep3UseCase provider, so
     * it must be a Provider3 subtype. Raw providers are stored without a type check, and a
     * mismatch shows up only in get().
     */
    public RegistrationDocumentsSelfieModule(FragmentUtilsKt fragmentUtilsKt, Provider3 provider, Provider3 provider2, Provider3 provider3, ConfigurableBannerCloseUseCaseFactory configurableBannerCloseUseCaseFactory, Provider3 provider4) {
        this.module = fragmentUtilsKt;
        this.fragmentProvider = provider;
        this.schedulers = provider2;
        this.resourcesManager = provider3;
        this.registrationStep3UseCase = configurableBannerCloseUseCaseFactory;
        this.uriFileConverter = provider4;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        RegistrationDocumentsSelfieFragment fragment = this.fragmentProvider.get();
        // All values are read before the checks, so a provider that returns null is reported under
        // its parameter name below instead of going unnoticed.
        AppointmentSourceProvider appointmentSourceProvider = this.schedulers.get();
        ResourceProvider resourceProvider = this.resourcesManager.get();
        RegistrationStep3UseCase registrationStep3UseCase = this.registrationStep3UseCase.get();
        MediaStoreSaver mediaStoreSaver = this.uriFileConverter.get();
        // A null module throws NullPointerException here, after the providers have already been
        // read.
        this.module.getClass();
        // Null checks of the module's arguments
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(appointmentSourceProvider, "schedulers");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesManager");
        Intrinsics.checkNotNullParameter(registrationStep3UseCase, "registrationStep3UseCase");
        Intrinsics.checkNotNullParameter(mediaStoreSaver, "uriFileConverter");
        RegistrationDocumentsSelfieModuleProvideViewModel1 o = new RegistrationDocumentsSelfieModuleProvideViewModel1(appointmentSourceProvider, registrationStep3UseCase, resourceProvider, mediaStoreSaver);
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(RegistrationStep3ViewModel.class), o);
        ViewModelFactory factory = builder.build();
        // The fragment is the store owner, so this instance is separate from the one kept by the
        // instruction fragment, even though both use the RegistrationStep3ViewModel class.
        RegistrationStep3ViewModel registrationStep3ViewModel = new ViewModelProvider(fragment, factory).get(RegistrationStep3ViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(registrationStep3ViewModel);
        return registrationStep3ViewModel;
    }
}
