/*
 * Supplies one of two view models each time get() is called: RegistrationSmsViewModel, scoped to
 * the SMS code dialog fragment, or FingerprintActivationViewModel built by AddFingerprintModule.
 * The stored module object must match the chosen case, or the cast throws ClassCastException.
 * Providers are resolved inside get(), so each call asks them again. Because of the store lookup,
 * a repeated call for the same fragment can still return the existing SMS view model.
 */
package ru.syrivel.lk.auth.registration.sms.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogFragment;
import ru.syrivel.lk.pincode.fingerprint.di.AddFingerprintModule;
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintFragment;

import unnamed.AppointmentHelpers;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.FingerprintActivationViewModel;
import unnamed.NewRegStep2UseCase;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.RegistrationSmsCodeModule;
import unnamed.RegistrationSmsViewModel;
import unnamed.ResourceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class RegistrationSmsProvider implements DependencyFactory {
    // Selects which view model get() provides; the provider fields are shared by both cases
    // and are named after their roles in the SMS registration case.
    public final int factoryId;
    public final Object module;
    public final DependencyProvider schedulers;
    public final DependencyProvider eventTracker;
    public final DependencyProvider resourcesManager;
    public final DependencyProvider fragmentProvider;
    public final DependencyProvider args;
    public final DependencyProvider registrationStep2UseCase;

    /**
     * The constructor only stores references. The last provider is declared as DependencyFactory,
     * which the assignment requires to be a DependencyProvider subtype.
     */
    public RegistrationSmsProvider(Object module, DependencyProvider schedulers, DependencyProvider eventTracker,
            DependencyProvider resourcesManager, DependencyProvider fragmentProvider, DependencyProvider args,
            DependencyFactory registrationStep2UseCase, int factoryId) {
        this.factoryId = factoryId;
        this.module = module;
        this.schedulers = schedulers;
        this.eventTracker = eventTracker;
        this.resourcesManager = resourcesManager;
        this.fragmentProvider = fragmentProvider;
        this.args = args;
        this.registrationStep2UseCase = registrationStep2UseCase;
    }

    @Override
    public final Object get() {
        int factoryId = this.factoryId;
        DependencyProvider eventTracker = this.eventTracker;
        Object module = this.module;
        switch (factoryId) {
            case 0:
                {
                    // For id 0 the module must be a RegistrationSmsCodeModule.
                    RegistrationSmsCodeModule smsCodeModule = (RegistrationSmsCodeModule) module;
                    // Resources, fragment and use case are resolved to values here, while
                    // schedulers, eventTracker and args stay as providers. The null checks below
                    // therefore test values for the first group and provider objects for the
                    // second.
                    ResourceProvider resourcesManager = (ResourceProvider) this.resourcesManager.get();
                    RegistrationSmsCodeDialogFragment fragment = (RegistrationSmsCodeDialogFragment) this.fragmentProvider.get();
                    NewRegStep2UseCase registrationStep2UseCase = (NewRegStep2UseCase) this.registrationStep2UseCase.get();
                    // Calling getClass() makes a null module fail here with a
                    // NullPointerException.
                    smsCodeModule.getClass();
                    DependencyProvider schedulers = this.schedulers;
                    NullChecks.checkParameterNotNull("schedulers", schedulers);
                    NullChecks.checkParameterNotNull("eventTracker", eventTracker);
                    NullChecks.checkParameterNotNull("resourcesManager", resourcesManager);
                    NullChecks.checkParameterNotNull("fragment", fragment);
                    DependencyProvider args = this.args;
                    NullChecks.checkParameterNotNull("args", args);
                    NullChecks.checkParameterNotNull("registrationStep2UseCase", registrationStep2UseCase);
                    // The fragment is not passed to the initializer; it serves only as the store
                    // owner below. args, schedulers and eventTracker go in as providers, and the
                    // other two go in as resolved values.
                    RegistrationSmsCodeModule$provideRegistrationSmsViewModel$1 initializer = new RegistrationSmsCodeModule$provideRegistrationSmsViewModel$1(args,
                            schedulers, eventTracker, resourcesManager, registrationStep2UseCase);
                    ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
                    builder.addInitializer(ReflectionFactoryHolder.kotlinClassOf(RegistrationSmsViewModel.class),
                            initializer);
                    ViewModelFactory factory = builder.build();
                    // The factory runs the initializer only when the fragment's store has no
                    // RegistrationSmsViewModel yet; otherwise the stored one is returned.
                    RegistrationSmsViewModel viewModel = new ViewModelProvider(fragment, factory)
                            .get(RegistrationSmsViewModel.class);
                    AppointmentHelpers.checkProvidesNonNull(viewModel);
                    return viewModel;
                }
            // Every factoryId other than 0 lands here; for example, 1 and -1 both build the
            // fingerprint view model.
            default:
                {
                    AddFingerprintModule fingerprintModule = (AddFingerprintModule) module;
                    DependencyProvider schedulers = this.schedulers;
                    // In this case the provider stored as eventTracker supplies the
                    // AddFingerprintFragment, and its result must be that type for the cast to
                    // succeed.
                    AddFingerprintFragment fingerprintFragment = (AddFingerprintFragment) eventTracker.get();
                    DependencyProvider resourcesManager = this.resourcesManager;
                    DependencyProvider fragmentProvider = this.fragmentProvider;
                    DependencyProvider args = this.args;
                    DependencyProvider registrationStep2UseCase = this.registrationStep2UseCase;
                    // Calling getClass() makes a null module fail here with a
                    // NullPointerException.
                    fingerprintModule.getClass();
                    // The other five providers are passed unresolved, in field order. What each
                    // position means here is defined by provideViewModel, not by the field names.
                    FingerprintActivationViewModel viewModel = AddFingerprintModule.provideViewModel(schedulers, fingerprintFragment, resourcesManager,
                            fragmentProvider, args, registrationStep2UseCase);
                    AppointmentHelpers.checkProvidesNonNull(viewModel);
                    return viewModel;
                }
        }
    }
}
