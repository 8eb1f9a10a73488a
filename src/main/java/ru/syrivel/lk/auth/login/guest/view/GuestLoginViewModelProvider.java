/*
 * Builds the login view model for the guest login screen and scopes it to the fragment that the
 * fragment provider returns. The constructor only stores the module and the provider handles.
 * get() resolves the fragment and the registration-toggle use case, null-checks every dependency,
 * and passes the rest on, still unresolved, to a LoginViewModelProvider. That creator is
 * registered in a factory, and AndroidX's ViewModelProvider calls it only when the fragment's
 * ViewModelStore holds no LoginViewModel yet, so repeated calls within the fragment's lifetime
 * return the same instance.
 */
package ru.syrivel.lk.auth.login.guest.view;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.domain.featuretoggles.usecases.IsRegistrationEnabledUseCase;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.Binding;
import unnamed.LoginViewModel;
import unnamed.NullChecks;
import unnamed.ObdProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.SessionService;
import unnamed.ThrowableMapper;
import unnamed.ResetStorageInitStateUseCase;
import unnamed.ValuePair;
import unnamed.GetStorageInitStateUseCase;
import unnamed.ViewModelFactoryBuilder;

/**
 * Implementing Provider2 lets a dependency graph call get() on demand; each call goes through the
 * fragment's ViewModelStore rather than building a view model directly.
 */
public final class GuestLoginViewModelProvider implements Provider2 {
    public final GuestLoginModule module;
    public final Provider3<GuestLoginFragment> fragmentProvider;
    public final Provider3<ResourceProvider> resourcesManager;
    public final Provider3<ValuePair> loginUseCase;
    public final Provider3<SessionService> eventTracker;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<ThrowableMapper> errorMessageFactory;
    public final Provider3<ObdProvider> phoneFormatResolver;
    public final Provider3<ResetStorageInitStateUseCase> resetStorageInitStateUseCase;
    public final Provider3<Binding> isOnboardingCompletedUseCase;
    public final Provider3<GetStorageInitStateUseCase> getStorageInitStateUseCase;
    public final Provider3<IsRegistrationEnabledUseCase> isRegistrationEnabledUseCase;

    /**
     * Only stores the handles and invokes no provider, so all construction is deferred to get();
     * the parameter order differs from the field order, so callers must follow this signature.
     */
    public GuestLoginViewModelProvider(GuestLoginModule module, Provider3<GuestLoginFragment> fragmentProvider, Provider3<AppointmentSourceProvider> schedulers, Provider3<ResourceProvider> resourcesManager, Provider3<ValuePair> loginUseCase, Provider3<SessionService> eventTracker, Provider3<ThrowableMapper> errorMessageFactory, Provider3<ObdProvider> phoneFormatResolver, Provider3<Binding> isOnboardingCompletedUseCase, Provider3<GetStorageInitStateUseCase> getStorageInitStateUseCase, Provider3<ResetStorageInitStateUseCase> resetStorageInitStateUseCase, Provider3<IsRegistrationEnabledUseCase> isRegistrationEnabledUseCase) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulers = schedulers;
        this.resourcesManager = resourcesManager;
        this.loginUseCase = loginUseCase;
        this.eventTracker = eventTracker;
        this.errorMessageFactory = errorMessageFactory;
        this.phoneFormatResolver = phoneFormatResolver;
        this.isOnboardingCompletedUseCase = isOnboardingCompletedUseCase;
        this.getStorageInitStateUseCase = getStorageInitStateUseCase;
        this.resetStorageInitStateUseCase = resetStorageInitStateUseCase;
        this.isRegistrationEnabledUseCase = isRegistrationEnabledUseCase;
    }

    @Override
    public Object get() {
        // Resolved first because the view model's lifetime is tied to this fragment instance.
        GuestLoginFragment guestLoginFragment = this.fragmentProvider.get();
        // This is the only dependency besides the fragment that is resolved to an instance here;
        // the others stay providers, so they are built only if the factory actually runs.
        IsRegistrationEnabledUseCase isRegistrationEnabledUseCase = this.isRegistrationEnabledUseCase.get();
        // getClass() on a null module throws NullPointerException, so a missing module fails
        // before anything else is created.
        this.module.getClass();
        // Each check names the value it guards, so a null dependency fails with that name before
        // the creator exists; this one covers the resolved fragment, and the following checks
        // cover the provider handles.
        NullChecks.checkNotNullParameter("fragment", guestLoginFragment);
        Provider3<AppointmentSourceProvider> schedulerProvider = this.schedulers;
        NullChecks.checkNotNullParameter("schedulers", schedulerProvider);
        Provider3<ResourceProvider> resourcesManager = this.resourcesManager;
        NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
        Provider3<ValuePair> loginUseCaseProvider = this.loginUseCase;
        NullChecks.checkNotNullParameter("loginUseCase", loginUseCaseProvider);
        Provider3<SessionService> eventTrackerProvider = this.eventTracker;
        NullChecks.checkNotNullParameter("eventTracker", eventTrackerProvider);
        Provider3<ThrowableMapper> errorMessageFactory = this.errorMessageFactory;
        NullChecks.checkNotNullParameter("errorMessageFactory", errorMessageFactory);
        Provider3<ObdProvider> phoneFormatResolver = this.phoneFormatResolver;
        NullChecks.checkNotNullParameter("phoneFormatResolver", phoneFormatResolver);
        Provider3<Binding> isOnboardingCompletedUseCase = this.isOnboardingCompletedUseCase;
        NullChecks.checkNotNullParameter("isOnboardingCompletedUseCase", isOnboardingCompletedUseCase);
        Provider3<GetStorageInitStateUseCase> getStorageInitStateUseCase = this.getStorageInitStateUseCase;
        NullChecks.checkNotNullParameter("getStorageInitStateUseCase", getStorageInitStateUseCase);
        Provider3<ResetStorageInitStateUseCase> resetStorageInitStateUseCase = this.resetStorageInitStateUseCase;
        NullChecks.checkNotNullParameter("resetStorageInitStateUseCase", resetStorageInitStateUseCase);
        NullChecks.checkNotNullParameter("isRegistrationEnabledUseCase", isRegistrationEnabledUseCase);
        // Arguments go by position to the creator's constructor, whose order differs from this
        // class's constructor, so any reordering must follow that signature.
        LoginViewModelProvider provideLoginViewModel = new LoginViewModelProvider(schedulerProvider, loginUseCaseProvider, resourcesManager, eventTrackerProvider, errorMessageFactory, phoneFormatResolver, getStorageInitStateUseCase, resetStorageInitStateUseCase, isOnboardingCompletedUseCase, isRegistrationEnabledUseCase);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Keying the initializer by LoginViewModel's class makes it the one the factory uses when
        // LoginViewModel is requested on the next line.
        viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(LoginViewModel.class), provideLoginViewModel);
        // get() returns the LoginViewModel already in the fragment's store if one exists; only the
        // first request invokes the creator, so building a fresh factory on every call does not
        // create a second view model.
        LoginViewModel loginViewModel = (LoginViewModel) new ViewModelProvider(guestLoginFragment, viewModelFactoryBuilder.build()).get(LoginViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(loginViewModel);
        return loginViewModel;
    }
}
