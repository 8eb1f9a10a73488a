/*
 * Supplies the lock-screen PinCodeViewModel, scoped to the LockScreenFragment that shows it. The
 * constructor stores a provider for each dependency. When get() runs, it takes the fragment and
 * resolves the user-authorization use case right away. It wraps that value and ten other providers
 * in a LockScreenModuleProvideLockScreenViewModel1 initializer. The initializer is registered
 * under the view model's class in a factory, and the AndroidX ViewModelProvider bound to the
 * fragment returns the instance from the fragment's store.
 */
package ru.syrivel.lk.pincode.lockscreen.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.pincode.lockscreen.view.LockScreenFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.FingerprintFlowFactory;
import unnamed.ForceLogoutUseCase;
import unnamed.GetCurrentPinCodeUseCase;
import unnamed.GetCurrentPinCodeUseCaseFactory;
import unnamed.PayloadHolder2;
import unnamed.ReferenceHolder3;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.IsUserAuthorizedUseCaseFactory;
import unnamed.LogoutUseCase;
import unnamed.PinCodeViewModel;
import unnamed.PinHasher;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewReflector;

public final class LockScreenViewModelProvider implements Provider2 {
    public final ViewReflector module;
    public final Provider3<GetCurrentPinCodeUseCase> currentPinCodeUseCase;
    public final Provider3<PinHasher> encodePinCodeUseCase;
    public final Provider3<LogoutUseCase> logoutUseCase;
    public final Provider3<ForceLogoutUseCase> forceLogoutUseCase;
    public final Provider3<PayloadHolder2> pinSettingsUseCase;
    public final Provider3<ReferenceHolder3> increasePinCodeEntranceCountUseCase;
    public final Provider3<ResourceProvider> resourceManager;
    public final Provider3<FingerprintFlowFactory> fingerprintManager;
    public final Provider3<LockScreenFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<SessionService> eventTracker;
    /**
     * Holds the IsUserAuthorizedUseCaseFactory from the constructor. It is the only dependency
     * that get() resolves before building the initializer.
     */
    public final Provider3<IsUserAuthorizedUseCase> userAuthorizedProvider;

    /**
     * Several parameters are concrete provider classes and are stored as the matching
     * Provider3 fields. The parameter order differs from the field order, so callers must
     * follow this signature.
     */
    public LockScreenViewModelProvider(
            ViewReflector module,
            Provider3<AppointmentSourceProvider> schedulers,
            Provider3<LockScreenFragment> fragmentProvider,
            Provider3<LogoutUseCase> logoutUseCase,
            Provider3<ResourceProvider> resourceManager,
            Provider3<SessionService> eventTracker,
            Provider3<ForceLogoutUseCase> forceLogoutUseCase,
            Provider3<FingerprintFlowFactory> fingerprintManager,
            Provider3<PinHasher> encodePinCodeUseCase,
            Provider3<PayloadHolder2> pinSettingsUseCase,
            GetCurrentPinCodeUseCaseFactory currentPinCodeUseCase,
            IsUserAuthorizedUseCaseFactory userAuthorizedProvider,
            Provider3<ReferenceHolder3> increasePinCodeEntranceCountUseCase
    ) {
        this.module = module;
        this.schedulers = schedulers;
        this.fragmentProvider = fragmentProvider;
        this.logoutUseCase = logoutUseCase;
        this.resourceManager = resourceManager;
        this.eventTracker = eventTracker;
        this.forceLogoutUseCase = forceLogoutUseCase;
        this.fingerprintManager = fingerprintManager;
        this.encodePinCodeUseCase = encodePinCodeUseCase;
        this.pinSettingsUseCase = pinSettingsUseCase;
        // Both factory parameters are assigned to Provider3 fields, so each must be usable as a
        // Provider3 of its use case.
        this.currentPinCodeUseCase = currentPinCodeUseCase;
        this.userAuthorizedProvider = userAuthorizedProvider;
        this.increasePinCodeEntranceCountUseCase = increasePinCodeEntranceCountUseCase;
    }

    @Override
    public final Object get() {
        // The fragment is the store owner used below, so it decides which cached view model comes
        // back.
        LockScreenFragment fragment = fragmentProvider.get();
        // This use case is resolved on every call to get(), even when the store already holds a
        // view model and the initializer never runs. All other dependencies are passed on as
        // providers.
        IsUserAuthorizedUseCase isUserAuthorizedUseCase = userAuthorizedProvider.get();
        // The argument order here differs from both the constructor and the field order, so it
        // must follow the initializer's own signature.
        LockScreenModuleProvideLockScreenViewModel1 initializer =
                new LockScreenModuleProvideLockScreenViewModel1(
                        schedulers,
                        eventTracker,
                        logoutUseCase,
                        resourceManager,
                        forceLogoutUseCase,
                        fingerprintManager,
                        encodePinCodeUseCase,
                        pinSettingsUseCase,
                        currentPinCodeUseCase,
                        increasePinCodeEntranceCountUseCase,
                        isUserAuthorizedUseCase
                );
        // The view model is obtained through a factory bound to the fragment's store.
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The key comes from the same class that is requested from the provider below, so that
        // lookup reaches this initializer.
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(PinCodeViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        // If the fragment's store already holds a PinCodeViewModel, that instance is returned and
        // the initializer above is not used.
        PinCodeViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(PinCodeViewModel.class);
        // The result is checked for null before it is returned as a plain Object under the
        // Provider2 contract.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
