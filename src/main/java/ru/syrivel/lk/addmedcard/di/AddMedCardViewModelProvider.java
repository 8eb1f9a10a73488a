/*
 * Resolves the dependencies from its injected providers and returns the MainEhrViewModel held by
 * the add-med-card fragment, creating it on first request. Each get() call pulls every provider
 * once, passes each resolved value to NullChecks.checkNotNullParameter, and wraps all of them
 * except the fragment in a ProvideAddMedCardViewModel initializer. The initializer is registered
 * in a ViewModelFactory keyed by the view model's Kotlin class. ViewModelProvider then looks the
 * view model up in the fragment's store.
 */
package ru.syrivel.lk.addmedcard.di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import ru.syrivel.lk.addmedcard.view.AddMedCardFragment;

import unnamed.AppointmentHelpers;
import unnamed.DateParser;
import unnamed.ExceptionMessageMapper;
import unnamed.EventTracker;
import unnamed.GetLastKnownUserEmailUseCase;
import unnamed.GetMainEhrUseCase;
import unnamed.MainEhrViewModel;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Provides the add-med-card view model, created through a view model factory scoped to the fragment.
 */
public final class AddMedCardViewModelProvider implements Provider {

    /**
     * Only dereferenced through getClass(), so a null module makes get() throw a
     * NullPointerException before any view model is built.
     */
    public final Object module;
    public final Provider<SchedulerProvider> schedulers;
    public final Provider<AddMedCardFragment> fragment;
    public final Provider<EventTracker> eventTracker;
    public final Provider<ExceptionMessageMapper> errorMessageFactory;
    public final Provider<DateParser> dateFormatResolver;
    public final Provider<GetLastKnownUserEmailUseCase> getLastKnownUserEmailUseCase;
    public final Provider<GetMainEhrUseCase> getMainEhrUseCase;

    public AddMedCardViewModelProvider(Object module, Provider schedulers, Provider fragment, Provider eventTracker, Provider errorMessageFactory, Provider dateFormatResolver, Provider getLastKnownUserEmailUseCase, Provider getMainEhrUseCase) {
        this.module = module;
        this.schedulers = schedulers;
        this.fragment = fragment;
        this.eventTracker = eventTracker;
        this.errorMessageFactory = errorMessageFactory;
        this.dateFormatResolver = dateFormatResolver;
        this.getLastKnownUserEmailUseCase = getLastKnownUserEmailUseCase;
        this.getMainEhrUseCase = getMainEhrUseCase;
    }




    @Override
    public final Object get() {
        // Every provider is resolved on each get() call, even when the fragment's store already
        // holds the view model and the initializer will not run.
        SchedulerProvider schedulerProvider = schedulers.get();
        AddMedCardFragment fragmentProvider = fragment.get();
        EventTracker eventTrackerGet = eventTracker.get();
        ExceptionMessageMapper errorMapper = errorMessageFactory.get();
        DateParser dateFormatResolverGet = dateFormatResolver.get();
        GetLastKnownUserEmailUseCase lastKnownUserEmailUseCase = getLastKnownUserEmailUseCase.get();
        GetMainEhrUseCase getMainEhrUseCaseGet = getMainEhrUseCase.get();
        // Calling getClass() on a null reference throws, so this line checks that module is not
        // null.
        module.getClass();
        NullChecks.checkNotNullParameter("schedulers", schedulerProvider);
        NullChecks.checkNotNullParameter("fragment", fragmentProvider);
        NullChecks.checkNotNullParameter("eventTracker", eventTrackerGet);
        NullChecks.checkNotNullParameter("errorMessageFactory", errorMapper);
        NullChecks.checkNotNullParameter("dateFormatResolver", dateFormatResolverGet);
        NullChecks.checkNotNullParameter("getLastKnownUserEmailUseCase", lastKnownUserEmailUseCase);
        NullChecks.checkNotNullParameter("getMainEhrUseCase", getMainEhrUseCaseGet);
        // The fragment is left out of the initializer; it serves only as the owner of the
        // ViewModelStore below.
        ProvideAddMedCardViewModel initializer =
                new ProvideAddMedCardViewModel(schedulerProvider,
                eventTrackerGet, errorMapper, dateFormatResolverGet, lastKnownUserEmailUseCase,
                getMainEhrUseCaseGet);
        // The builder maps the MainEhrViewModel Kotlin class to the initializer, so the resulting
        // factory builds only that class from these dependencies.
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        viewModelFactoryBuilder
                .put(ReflectionFactoryHolder.getOrCreateKotlinClass(MainEhrViewModel.class), initializer);
        ViewModelFactory build = viewModelFactoryBuilder.build();
        // ViewModelProvider returns the instance already in the fragment's store if one exists, so
        // the factory runs only on the first request for this fragment.
        MainEhrViewModel viewModel = new ViewModelProvider(fragmentProvider, build)
                .get(MainEhrViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
