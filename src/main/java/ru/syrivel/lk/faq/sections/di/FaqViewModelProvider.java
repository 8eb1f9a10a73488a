/*
 * Supplies a FaqGroupViewModel kept in the ViewModelStore of a FaqFragment. get() first resolves
 * all eight providers, then checks the module and each resolved value for null and passes seven of
 * the values to an initializer. It registers that initializer under the Kotlin class of
 * FaqGroupViewModel in a one-entry factory. The androidx ViewModelProvider, owned by the fragment,
 * returns the stored instance if one exists and otherwise builds it through that factory.
 */
package ru.syrivel.lk.faq.sections.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.faq.sections.arguments.FaqArguments;
import ru.syrivel.lk.faq.sections.view.FaqFragment;

import unnamed.ReflectionFactoryHolder;
import unnamed.ScreenViewModel;
import unnamed.Intrinsics;
import unnamed.AppointmentOptionalMapper;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ItemsHolder;
import unnamed.PaymentsSettingsProvider;
import unnamed.MainEhrEmailUseCase;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentHelpers;
import unnamed.FaqGroupViewModel;
import unnamed.BindingFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.DependencyProvider;
import unnamed.SendFaqSupportRequestUseCase;

public final class FaqViewModelProvider implements BindingFactory {
    /**
     * Used only for the null check in get().
     */
    public final AppointmentOptionalMapper module;
    public final DependencyProvider<SendFaqSupportRequestUseCase> sendFaqSupportRequestUseCaseProvider;
    public final DependencyProvider<MainEhrEmailUseCase> getMainEhrEmailUseCaseProvider;
    public final DependencyProvider<FaqFragment> fragmentProvider;
    public final DependencyProvider<SessionService> eventTrackerProvider;
    public final DependencyProvider<ItemsHolder> sectionsStorageProvider;
    public final DependencyProvider<AppointmentSourceProvider> schedulersProvider;
    public final DependencyProvider<ScreenViewModel> formHolderProvider;
    public final DependencyProvider<FaqArguments> argumentsProvider;

    /**
     * Parameters come in a different order from the fields. Two of them are typed
     * PaymentsSettingsProvider and EditEhrViewModelFactory, and these types must be
     * DependencyProvider subtypes for the assignments to compile.
     */
    public FaqViewModelProvider(AppointmentOptionalMapper module, DependencyProvider fragmentProvider, DependencyProvider argumentsProvider, DependencyProvider schedulersProvider, DependencyProvider eventTrackerProvider, PaymentsSettingsProvider getMainEhrEmailUseCaseProvider, DependencyProvider sendFaqSupportRequestUseCaseProvider, ru.syrivel.lk.ehr.di.EditEhrViewModelFactory formHolderProvider, DependencyProvider sectionsStorageProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.getMainEhrEmailUseCaseProvider = getMainEhrEmailUseCaseProvider;
        this.sendFaqSupportRequestUseCaseProvider = sendFaqSupportRequestUseCaseProvider;
        this.formHolderProvider = formHolderProvider;
        this.sectionsStorageProvider = sectionsStorageProvider;
    }

    @Override // unnamed.BindingFactory
    public final Object get() {
        // All eight providers are resolved on every call, before any check. This happens even when
        // the fragment's store already holds the view model and the values go unused.
        FaqFragment faqFragment = this.fragmentProvider.get();
        FaqArguments faqArguments = this.argumentsProvider.get();
        AppointmentSourceProvider appointmentSourceProvider = this.schedulersProvider.get();
        SessionService sessionService = this.eventTrackerProvider.get();
        MainEhrEmailUseCase mainEhrEmailUseCase = this.getMainEhrEmailUseCaseProvider.get();
        SendFaqSupportRequestUseCase sendFaqSupportRequestUseCase = this.sendFaqSupportRequestUseCaseProvider.get();
        ScreenViewModel screenViewModel = this.formHolderProvider.get();
        ItemsHolder itemsHolder = this.sectionsStorageProvider.get();
        // null check of the module instance
        this.module.getClass();
        Intrinsics.checkNotNullParameter("fragment", faqFragment);
        Intrinsics.checkNotNullParameter("arguments", faqArguments);
        Intrinsics.checkNotNullParameter("schedulers", appointmentSourceProvider);
        Intrinsics.checkNotNullParameter("eventTracker", sessionService);
        Intrinsics.checkNotNullParameter("getMainEhrEmailUseCase", mainEhrEmailUseCase);
        Intrinsics.checkNotNullParameter("sendFaqSupportRequestUseCase", sendFaqSupportRequestUseCase);
        Intrinsics.checkNotNullParameter("formHolder", screenViewModel);
        Intrinsics.checkNotNullParameter("sectionsStorage", itemsHolder);
        // The fragment is left out because it serves only as the store owner. The other values go
        // in an order unlike the fetch order (arguments, sectionsStorage, schedulers,
        // eventTracker, sendFaqSupportRequestUseCase, formHolder, getMainEhrEmailUseCase), and
        // that order must match the initializer's constructor.
        FaqModule$provideViewModel$1 viewModelInitializer = new FaqModule$provideViewModel$1(faqArguments, itemsHolder, appointmentSourceProvider, sessionService, sendFaqSupportRequestUseCase, screenViewModel, mainEhrEmailUseCase);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The single factory entry is keyed by the Kotlin class of FaqGroupViewModel, the same
        // type requested below.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(FaqGroupViewModel.class), viewModelInitializer);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        // With the fragment as owner, the instance lasts as long as the fragment's ViewModelStore.
        // Later calls reuse it instead of rebuilding it from the fresh values fetched above.
        FaqGroupViewModel faqGroupViewModel = new ViewModelProvider(faqFragment, viewModelFactory).get(FaqGroupViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(faqGroupViewModel);
        return faqGroupViewModel;
    }
}
