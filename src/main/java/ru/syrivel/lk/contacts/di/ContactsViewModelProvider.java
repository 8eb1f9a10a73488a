/*
 * Builds the contacts screen's view model each time get() is called. It resolves the fragment,
 * schedulers, announcement banner use case and registration repository right away. It hands them
 * to a module initializer together with unresolved providers for the event tracker, resources,
 * departments delegate, map-arguments factory and authorization use case. The initializer is
 * registered for the AppointmentsViewModel class, and a ViewModelProvider scoped to the fragment
 * returns the instance already in its ViewModelStore or creates one through that initializer.
 */
package ru.syrivel.lk.contacts.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate;
import ru.syrivel.lk.contacts.view.ContactsFragment;

import unnamed.AnnouncementBannerUseCase;
import unnamed.AppointmentsViewModel;
import unnamed.CellsBuilderProvider2;
import unnamed.ComponentRegistry;
import unnamed.DepartmentsMapArgumentsFactory;
import unnamed.DependencyFactory;
import unnamed.EventTracker;
import unnamed.FullScreenMapBuilderProvider;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.IsUserAuthorizedUseCaseProvider;
import unnamed.Provider;
import unnamed.RegistrationRepository;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourcesManager;
import unnamed.SchedulerProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewUtils;

public final class ContactsViewModelProvider
        implements DependencyFactory {
    public final ViewUtils component;

    /**
     * The resolved fragment serves as the ViewModelStoreOwner, so the view model's lifetime
     * follows the fragment's store.
     */
    public final Provider<ContactsFragment> fragmentProvider;

    public final Provider<ResourcesManager> resourcesManagerProvider;

    public final Provider<EventTracker> eventTrackerProvider;

    public final Provider<ContactsDepartmentsViewModelDelegate> departmentsDelegateProvider;

    public final Provider<DepartmentsMapArgumentsFactory> fullScreenMapArgumentsBuilderProvider;

    public final Provider<IsUserAuthorizedUseCase> isUserAuthorizedUseCaseProvider;

    public final Provider<SchedulerProvider> schedulersProvider;

    public final Provider<AnnouncementBannerUseCase> announcementViewModelDelegateProvider;

    public final Provider<RegistrationRepository> serviceInfoDecoratorProvider;

    public ContactsViewModelProvider(ViewUtils component, Provider fragmentProvider, Provider resourcesManagerProvider, Provider eventTrackerProvider, Provider departmentsDelegateProvider, FullScreenMapBuilderProvider fullScreenMapArgumentsBuilderProvider, IsUserAuthorizedUseCaseProvider isUserAuthorizedUseCaseProvider, Provider schedulersProvider, CellsBuilderProvider2 announcementViewModelDelegateProvider, Provider serviceInfoDecoratorProvider) {
        super();
        this.component = component;
        this.fragmentProvider = fragmentProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.departmentsDelegateProvider = departmentsDelegateProvider;
        this.fullScreenMapArgumentsBuilderProvider = fullScreenMapArgumentsBuilderProvider;
        this.isUserAuthorizedUseCaseProvider = isUserAuthorizedUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.announcementViewModelDelegateProvider = announcementViewModelDelegateProvider;
        this.serviceInfoDecoratorProvider = serviceInfoDecoratorProvider;
    }

    /**
     * Four providers are read on every call, even when the fragment already holds the view model
     * and the initializer goes unused.
     */
    @Override
    public final Object get() {
        ContactsFragment fragment = fragmentProvider.get();
        SchedulerProvider schedulers = schedulersProvider.get();
        AnnouncementBannerUseCase announcementViewModelDelegate = announcementViewModelDelegateProvider.get();
        RegistrationRepository serviceInfoDecorator = serviceInfoDecoratorProvider.get();
        // The initializer takes a mix of providers and resolved values. The event tracker comes
        // before the resources manager here, unlike the constructor order, and the registration
        // repository comes before the announcement use case, so this order must track the
        // initializer's own parameters.
        ContactsModule$provideContactsViewModel$1 initializer = new ContactsModule$provideContactsViewModel$1(
                eventTrackerProvider,
                resourcesManagerProvider,
                departmentsDelegateProvider,
                fullScreenMapArgumentsBuilderProvider,
                isUserAuthorizedUseCaseProvider,
                schedulers,
                serviceInfoDecorator,
                announcementViewModelDelegate
        );
        // The view model is created through an initializer-based factory scoped to the fragment.
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The class used as the key must be the one requested below, because this is the factory's
        // only registered initializer.
        builder.addInitializer(ReflectionFactoryHolder.kotlinClassOf(AppointmentsViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        // If the fragment's store already has an AppointmentsViewModel, that instance is returned
        // and the factory is not consulted. The result is returned as Object to satisfy get().
        AppointmentsViewModel result = new ViewModelProvider(fragment, factory).get(AppointmentsViewModel.class);
        ComponentRegistry.checkProvidesNonNull(result);
        return result;
    }


}
