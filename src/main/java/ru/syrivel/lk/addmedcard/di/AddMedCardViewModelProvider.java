package ru.syrivel.lk.addmedcard.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.addmedcard.view.AddMedCardFragment;

import unnamed.AddMedCardFragmentProvider;
import unnamed.ComponentRegistry;
import unnamed.DateFormatResolver;
import unnamed.DateFormatResolverProvider;
import unnamed.DependencyProvider;
import unnamed.ErrorMapper;
import unnamed.ErrorMessageFactoryProvider;
import unnamed.EventTracker;
import unnamed.GetLastKnownUserEmailUseCase;
import unnamed.GetLastKnownUserEmailUseCaseProvider;
import unnamed.GetMainEhrUseCase;
import unnamed.GetMainEhrUseCaseProvider;
import unnamed.MainEhrViewModel;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourcesComponent;
import unnamed.SchedulerProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Provides the add-med-card view model, created through a view model factory scoped to the fragment.
 */
public final class AddMedCardViewModelProvider implements Provider {

    public final ResourcesComponent module;
    public final DependencyProvider<SchedulerProvider> schedulers;
    public final DependencyProvider<AddMedCardFragment> fragment;
    public final DependencyProvider<EventTracker> eventTracker;
    public final DependencyProvider<ErrorMapper> errorMessageFactory;
    public final DependencyProvider<DateFormatResolver> dateFormatResolver;
    public final DependencyProvider<GetLastKnownUserEmailUseCase> getLastKnownUserEmailUseCase;
    public final DependencyProvider<GetMainEhrUseCase> getMainEhrUseCase;

    /**
     * Only stores the providers. Nothing is resolved here, so every call to get() asks each
     * provider again.
     */
    public AddMedCardViewModelProvider(ResourcesComponent module, DependencyProvider schedulers, AddMedCardFragmentProvider fragment, DependencyProvider eventTracker, ErrorMessageFactoryProvider errorMessageFactory, DateFormatResolverProvider dateFormatResolver, GetLastKnownUserEmailUseCaseProvider getLastKnownUserEmailUseCase, GetMainEhrUseCaseProvider getMainEhrUseCase) {
        this.module = module;
        this.schedulers = schedulers;
        this.fragment = fragment;
        this.eventTracker = eventTracker;
        this.errorMessageFactory = errorMessageFactory;
        this.dateFormatResolver = dateFormatResolver;
        this.getLastKnownUserEmailUseCase = getLastKnownUserEmailUseCase;
        this.getMainEhrUseCase = getMainEhrUseCase;
    }




    /**
     * All seven dependencies are resolved before any null check runs, so every provider is called
     * even when an earlier one returned null.
     */
    @Override
    public final Object get() {
        SchedulerProvider schedulerProvider = schedulers.get();
        AddMedCardFragment fragmentProvider = fragment.get();
        EventTracker eventTrackerGet = eventTracker.get();
        ErrorMapper errorMapper = errorMessageFactory.get();
        DateFormatResolver dateFormatResolverGet = dateFormatResolver.get();
        GetLastKnownUserEmailUseCase lastKnownUserEmailUseCase = getLastKnownUserEmailUseCase.get();
        GetMainEhrUseCase getMainEhrUseCaseGet = getMainEhrUseCase.get();
        // getClass() throws NullPointerException when module is null. Otherwise module is not
        // used.
        module.getClass();
        NullChecks.checkNotNullParameter("schedulers", schedulerProvider);
        NullChecks.checkNotNullParameter("fragment", fragmentProvider);
        NullChecks.checkNotNullParameter("eventTracker", eventTrackerGet);
        NullChecks.checkNotNullParameter("errorMessageFactory", errorMapper);
        NullChecks.checkNotNullParameter("dateFormatResolver", dateFormatResolverGet);
        NullChecks.checkNotNullParameter("getLastKnownUserEmailUseCase", lastKnownUserEmailUseCase);
        NullChecks.checkNotNullParameter("getMainEhrUseCase", getMainEhrUseCaseGet);
        // The initializer gets every dependency except the fragment, which only serves as the
        // ViewModelStore owner below.
        AddMedCardModule$provideAddMedCardViewModel$1 initializer =
                new AddMedCardModule$provideAddMedCardViewModel$1(schedulerProvider,
                eventTrackerGet, errorMapper, dateFormatResolverGet, lastKnownUserEmailUseCase,
                getMainEhrUseCaseGet);
        // The key is the Kotlin class of MainEhrViewModel, and the lookup below asks for
        // MainEhrViewModel.class, so the two have to name the same type.
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        viewModelFactoryBuilder
                .put(ReflectionFactoryHolder.getOrCreateKotlinClass(MainEhrViewModel.class), initializer);
        ViewModelFactory build = viewModelFactoryBuilder.build();
        // ViewModelProvider returns the instance already held in the fragment's ViewModelStore.
        // The factory built above therefore runs only on the first request for this fragment, and
        // later calls reuse that view model.
        MainEhrViewModel viewModel = new ViewModelProvider(fragmentProvider, build)
                .get(MainEhrViewModel.class);
        ComponentRegistry.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
