/*
 * Supplies the view model for the disable-PIN screen, scoped to the fragment that shows it. The
 * constructor stores one provider per dependency, and get() turns them into a view model. It first
 * takes the fragment, then wraps six of the stored providers in a DisablePinCodeViewModelCreator.
 * That creator is registered under the view model's class in a factory. The factory is then
 * handed, with the fragment as owner, to the AndroidX ViewModelProvider, which gives back the
 * instance held in the fragment's store.
 */
package ru.syrivel.lk.pincode.disable.di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import ru.syrivel.lk.pincode.disable.view.DisablePinCodeFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.DisablePinCodeModule;
import unnamed.DisablePinCodeViewModel;
import unnamed.GetCurrentPinCodeUseCase;
import unnamed.MessageSourceHolder;
import unnamed.PayloadHolder2;
import unnamed.PinHasher;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class DisablePinCodeViewModelProvider implements Provider2 {
    public final DisablePinCodeModule module;
    public final Provider<GetCurrentPinCodeUseCase> currentPinCodeUseCase;
    public final Provider<PinHasher> encodePinCodeUseCase;
    public final Provider<MessageSourceHolder> disablePinCodeUseCase;
    public final Provider<PayloadHolder2> pinSettingsUseCase;
    public final Provider<ResourceProvider> resourceManager;
    public final Provider<DisablePinCodeFragment> fragmentProvider;
    public final Provider<AppointmentSourceProvider> schedulers;

    /**
     * The parameter order differs from the field order, so callers must match this signature
     * rather than the field list.
     */
    public DisablePinCodeViewModelProvider(
            DisablePinCodeModule module,
            Provider<AppointmentSourceProvider> schedulers,
            Provider<DisablePinCodeFragment> fragmentProvider,
            Provider<ResourceProvider> resourceManager,
            Provider<PinHasher> encodePinCodeUseCase,
            Provider<PayloadHolder2> pinSettingsUseCase,
            Provider<MessageSourceHolder> disablePinCodeUseCase,
            Provider<GetCurrentPinCodeUseCase> currentPinCodeUseCase
    ) {
        this.module = module;
        this.schedulers = schedulers;
        this.fragmentProvider = fragmentProvider;
        this.resourceManager = resourceManager;
        this.encodePinCodeUseCase = encodePinCodeUseCase;
        this.pinSettingsUseCase = pinSettingsUseCase;
        this.disablePinCodeUseCase = disablePinCodeUseCase;
        this.currentPinCodeUseCase = currentPinCodeUseCase;
    }

    @Override
    public final Object get() {
        // The fragment is taken first because it is the store owner that decides which view model
        // instance is returned.
        DisablePinCodeFragment fragment = fragmentProvider.get();
        // The creator receives the providers themselves rather than values already taken from
        // them.
        DisablePinCodeViewModelCreator initializer =
                new DisablePinCodeViewModelCreator(
                        schedulers,
                        resourceManager,
                        encodePinCodeUseCase,
                        pinSettingsUseCase,
                        disablePinCodeUseCase,
                        currentPinCodeUseCase
                );
        // The view model is obtained through a factory bound to the fragment's store.
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The key is built from the same class that is requested from the provider below, so the
        // lookup there finds this initializer.
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(DisablePinCodeViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        // ViewModelProvider returns the instance already kept in the fragment's store for this
        // class, so the factory runs only when the store has none yet.
        DisablePinCodeViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(DisablePinCodeViewModel.class);
        // The result is checked before it leaves as a plain Object, because the Provider2
        // signature does not carry the view model's type.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
