package ru.syrivel.lk.pincode.lockscreen.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.pincode.lockscreen.view.LockScreenFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.EncodePinCodeUseCaseProvider;
import unnamed.FingerprintFlowFactory;
import unnamed.ForceLogoutUseCase;
import unnamed.ForceLogoutUseCaseProvider;
import unnamed.FragmentContextHolder;
import unnamed.GetCurrentPinCodeUseCase;
import unnamed.GetCurrentPinCodeUseCaseProvider;
import unnamed.GetPinSettingsUseCase;
import unnamed.GetPinSettingsUseCaseProvider;
import unnamed.IncreaseEntranceCountUseCase;
import unnamed.IncreaseEntranceCountUseCaseProvider;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.IsUserAuthorizedUseCaseProvider;
import unnamed.LogoutUseCase;
import unnamed.LogoutUseCaseProvider;
import unnamed.PinCodeViewModel;
import unnamed.PinHasher;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewReflector;

/**
 * Builds the lock-screen PinCodeViewModel for the dependency graph. Dependencies are held as
 * providers and resolved lazily, except the authorization check in get().
 */
public final class LockScreenViewModelProvider implements DependencyFactory {
    public final ViewReflector module;
    public final DependencyProvider<GetCurrentPinCodeUseCase> currentPinCodeUseCase;
    public final DependencyProvider<PinHasher> encodePinCodeUseCase;
    public final DependencyProvider<LogoutUseCase> logoutUseCase;
    public final DependencyProvider<ForceLogoutUseCase> forceLogoutUseCase;
    public final DependencyProvider<GetPinSettingsUseCase> pinSettingsUseCase;
    public final DependencyProvider<IncreaseEntranceCountUseCase> increasePinCodeEntranceCountUseCase;
    public final DependencyProvider<ResourceProvider> resourceManager;
    public final DependencyProvider<FingerprintFlowFactory> fingerprintManager;
    public final DependencyProvider<LockScreenFragment> fragmentProvider;
    public final DependencyProvider<AppointmentSourceProvider> schedulers;
    public final DependencyProvider<SessionService> eventTracker;
    public final DependencyProvider<IsUserAuthorizedUseCase> userAuthorizedProvider;

    /**
     * Several parameters are concrete provider classes and are stored as the matching
     * DependencyProvider fields. The parameter order differs from the field order, so callers must
     * follow this signature.
     */
    public LockScreenViewModelProvider(
            ViewReflector module,
            DependencyProvider<AppointmentSourceProvider> schedulers,
            FragmentContextHolder fragmentProvider,
            LogoutUseCaseProvider logoutUseCase,
            DependencyProvider<ResourceProvider> resourceManager,
            DependencyProvider<SessionService> eventTracker,
            ForceLogoutUseCaseProvider forceLogoutUseCase,
            DependencyProvider<FingerprintFlowFactory> fingerprintManager,
            EncodePinCodeUseCaseProvider encodePinCodeUseCase,
            GetPinSettingsUseCaseProvider pinSettingsUseCase,
            GetCurrentPinCodeUseCaseProvider currentPinCodeUseCase,
            IsUserAuthorizedUseCaseProvider userAuthorizedProvider,
            IncreaseEntranceCountUseCaseProvider increasePinCodeEntranceCountUseCase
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
        this.currentPinCodeUseCase = currentPinCodeUseCase;
        this.userAuthorizedProvider = userAuthorizedProvider;
        this.increasePinCodeEntranceCountUseCase = increasePinCodeEntranceCountUseCase;
    }

    @Override
    public final Object get() {
        // The fragment is the ViewModelStoreOwner, so the same fragment yields the same
        // PinCodeViewModel across calls.
        LockScreenFragment fragment = fragmentProvider.get();
        // Unlike every other dependency, this use case is resolved on every get(). That happens
        // even when the store already holds a view model and the initializer is never run.
        IsUserAuthorizedUseCase isUserAuthorizedUseCase = userAuthorizedProvider.get();
        // All other dependencies stay as providers and are resolved only if a new view model is
        // actually created.
        LockScreenModule$provideLockScreenViewModel$1 initializer =
                new LockScreenModule$provideLockScreenViewModel$1(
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
        // Register under the same type that is requested below. Otherwise the factory has no
        // initializer for PinCodeViewModel.
        builder.addInitializer(ReflectionFactoryHolder.kotlinClass(PinCodeViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        // An instance already in the fragment's store takes precedence over the factory. The
        // dependencies passed above therefore only matter the first time a view model is created
        // for that fragment.
        PinCodeViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(PinCodeViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
