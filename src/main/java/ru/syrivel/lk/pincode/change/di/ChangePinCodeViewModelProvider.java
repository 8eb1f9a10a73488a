/*
 * Builds the PinCodeViewModel3 for the change-PIN screen, scoped to the fragment that the fragment
 * provider returns. get() resolves only that fragment. The other provider handles are null-checked
 * and passed to a ChangePinCodeViewModelFactory, which becomes the single initializer of a
 * ViewModelFactory. The androidx ViewModelProvider then returns the model already stored for that
 * fragment or asks the factory to create one, so repeated calls for the same fragment yield the
 * same instance.
 */
package ru.syrivel.lk.pincode.change.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.pincode.change.view.ChangePinCodeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.CommonUtils2;
import unnamed.GetCurrentPinCodeUseCase;
import unnamed.MessageSourceHolder;
import unnamed.PayloadHolder2;
import unnamed.PinCodeViewModel3;
import unnamed.PinHasher;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.NullChecks;
import unnamed.ResourceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class ChangePinCodeViewModelProvider implements Provider2 {

    /**
     * Module instance; get() only null-checks it and reads nothing from it.
     */
    public final CommonUtils2 module;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<ChangePinCodeFragment> fragmentProvider;
    public final Provider3<ResourceProvider> resourceManagerProvider;
    public final Provider3<MessageSourceHolder> savePinCodeUseCaseProvider;
    public final Provider3<PinHasher> encodePinCodeUseCaseProvider;
    public final Provider3<PayloadHolder2> getPinSettingsUseCaseProvider;
    public final Provider3<GetCurrentPinCodeUseCase> getCurrentPinCodeUseCaseProvider;

    /**
     * Each use case arrives as a provider. It is kept as a Provider3 handle, not resolved here.
     */
    public ChangePinCodeViewModelProvider(CommonUtils2 module, Provider3 schedulersProvider, Provider3 fragmentProvider, Provider3 resourceManagerProvider, Provider3 savePinCodeUseCaseProvider, Provider3 encodePinCodeUseCaseProvider, Provider3 getPinSettingsUseCaseProvider, Provider3 getCurrentPinCodeUseCaseProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.fragmentProvider = fragmentProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.savePinCodeUseCaseProvider = savePinCodeUseCaseProvider;
        this.encodePinCodeUseCaseProvider = encodePinCodeUseCaseProvider;
        this.getPinSettingsUseCaseProvider = getPinSettingsUseCaseProvider;
        this.getCurrentPinCodeUseCaseProvider = getCurrentPinCodeUseCaseProvider;
    }

    /**
     * Each call resolves the fragment anew, so the model belongs to whichever fragment the
     * provider yields at that moment.
     */
    @Override
    public Object get() {
        CommonUtils2 module = this.module;
        ChangePinCodeFragment fragment = this.fragmentProvider.get();
        // Calling getClass() on the module throws NullPointerException when it is null. It runs
        // after the fragment is resolved, so a failing fragment provider is reported first.
        module.getClass();
        Provider3<AppointmentSourceProvider> schedulers = this.schedulersProvider;
        // Each check fails with the given parameter name when its value is null; the provider
        // handles are checked, not the objects they supply.
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Provider3<ResourceProvider> resourceManager = this.resourceManagerProvider;
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Provider3<MessageSourceHolder> savePinCodeUseCase = this.savePinCodeUseCaseProvider;
        Intrinsics.checkNotNullParameter(savePinCodeUseCase, "savePinCodeUseCase");
        Provider3<PinHasher> encodePinCodeUseCase = this.encodePinCodeUseCaseProvider;
        Intrinsics.checkNotNullParameter(encodePinCodeUseCase, "encodePinCodeUseCase");
        Provider3<PayloadHolder2> getPinSettingsUseCase = this.getPinSettingsUseCaseProvider;
        Intrinsics.checkNotNullParameter(getPinSettingsUseCase, "getPinSettingsUseCase");
        Provider3<GetCurrentPinCodeUseCase> getCurrentPinCodeUseCase = this.getCurrentPinCodeUseCaseProvider;
        Intrinsics.checkNotNullParameter(getCurrentPinCodeUseCase, "getCurrentPinCodeUseCase");
        ChangePinCodeViewModelFactory provider = new ChangePinCodeViewModelFactory(schedulers, resourceManager, savePinCodeUseCase, encodePinCodeUseCase, getPinSettingsUseCase, getCurrentPinCodeUseCase);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by the Kotlin class of PinCodeViewModel3, the same class
        // requested from ViewModelProvider below.
        viewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(PinCodeViewModel3.class), provider);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        // Passing the fragment as owner ties the model to the fragment's ViewModelStore, so it
        // survives configuration changes and is reused on later calls for the same fragment.
        PinCodeViewModel3 viewModel = new ViewModelProvider(fragment, viewModelFactory).get(PinCodeViewModel3.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
