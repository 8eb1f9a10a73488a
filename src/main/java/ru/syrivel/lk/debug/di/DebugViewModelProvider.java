/*
 * Supplies the OnboardingViewModel used by the debug screen, scoped to a DebugFragment. Each get()
 * pulls the fragment and four collaborators from their providers and rejects nulls. It then wraps
 * the collaborators in a ProvideDebugViewModelFunction initializer, registers that initializer for
 * OnboardingViewModel in a factory, and asks an androidx ViewModelProvider owned by the fragment
 * for the instance. Because the fragment's ViewModelStore keeps the model, a later get() for the
 * same fragment returns the stored instance and the initializer does not run again.
 */
package ru.syrivel.lk.debug.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.debug.view.DebugFragment;

import unnamed.ApiEndpointsInteractorProvider;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.Callbacks;
import unnamed.DebugModule;
import unnamed.FragmentInstanceProvider;
import unnamed.Intrinsics;
import unnamed.OnboardingToggleGatewayProvider;
import unnamed.OnboardingViewModel;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReferralDetailSections;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class DebugViewModelProvider implements Provider2 {
    public final DebugModule debugModule;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<DebugFragment> fragmentProvider;
    public final Provider3<ResourceProvider> resourcesManagerProvider;
    public final Provider3<ReferralDetailSections> apiEndpointsInteractorProvider;
    public final Provider3<Callbacks> onboardingToggleGatewayProvider;
    /**
     * Constructor arguments are only stored; nothing is fetched until get(), so each dependency is
     * resolved again on every call.
     */
    public DebugViewModelProvider(DebugModule debugModule, FragmentInstanceProvider fragmentProvider, Provider3 schedulersProvider,
            Provider3 resourcesManagerProvider, ApiEndpointsInteractorProvider apiEndpointsInteractorProvider,
            OnboardingToggleGatewayProvider onboardingToggleGatewayProvider) {
        this.debugModule = debugModule;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.apiEndpointsInteractorProvider = apiEndpointsInteractorProvider;
        this.onboardingToggleGatewayProvider = onboardingToggleGatewayProvider;
    }
    @Override
    public final Object get() {
        final DebugFragment fragment = fragmentProvider.get();
        final AppointmentSourceProvider schedulers = this.schedulersProvider.get();
        final ResourceProvider resourcesManager = resourcesManagerProvider.get();
        final ReferralDetailSections apiEndpointsInteractor = this.apiEndpointsInteractorProvider.get();
        final Callbacks onboardingToggleGateway = this.onboardingToggleGatewayProvider.get();
        // The module is dereferenced only here, so a null module fails at provision time with a
        // NullPointerException.
        debugModule.getClass(); // null check
        Intrinsics.checkNotNullParameter("fragment", fragment);
        Intrinsics.checkNotNullParameter("schedulers", schedulers);
        Intrinsics.checkNotNullParameter("resourcesManager", resourcesManager);
        Intrinsics.checkNotNullParameter("apiEndpointsInteractor", apiEndpointsInteractor);
        Intrinsics.checkNotNullParameter("onboardingToggleGateway", onboardingToggleGateway);
        // The initializer captures only the four collaborators; the fragment goes to
        // ViewModelProvider as the owner instead.
        final ProvideDebugViewModelFunction initializer = new ProvideDebugViewModelFunction(schedulers, resourcesManager,
                apiEndpointsInteractor, onboardingToggleGateway);
        final ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(OnboardingViewModel.class), initializer);
        final ViewModelFactory factory = builder.build();
        final ViewModelProvider provider = new ViewModelProvider(fragment, factory);
        // Lookup is by class, and OnboardingViewModel is the only class this factory has an
        // initializer for.
        final OnboardingViewModel onboardingViewModel = provider.get(OnboardingViewModel.class);
        // A final check runs on the returned model before it is handed out.
        AppointmentHelpers.checkProvidesNonNull(onboardingViewModel);
        return onboardingViewModel;
    }
}
