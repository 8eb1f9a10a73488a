/*
 * Supplies the vaccination recommendations view model for a
 * GeneralRecommendationVaccinationFragment. Each get call pulls the fragment, the screen arguments
 * and four collaborators from their providers, captures the arguments and collaborators in an
 * initializer, registers it in a factory builder under VaccinationRecommendationsPresenter, and
 * asks an AndroidX ViewModelProvider bound to the fragment for that class. A presenter already
 * kept in the fragment's store is returned unchanged, and the initializer only runs when none
 * exists yet.
 */
package ru.syrivel.lk.recommendations.general.vaccination.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments;
import ru.syrivel.lk.recommendations.general.vaccination.view.GeneralRecommendationVaccinationFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.Provider;
import unnamed.ReflectionFactoryHolder;
import unnamed.ServiceInfoRepository;
import unnamed.ServicePhoneUseCaseFactory;
import unnamed.SessionService;
import unnamed.SpannableUtils;
import unnamed.VaccinationCellsBuilder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.VaccinationRecommendationsPresenter;

/**
 * Holds one provider per dependency and resolves them only inside get, never at construction.
 */
public final class GeneralRecommendationVaccinationViewModelProvider implements Provider {

    public final SpannableUtils module;
    public final unnamed.DependencyProvider<GeneralRecommendationArguments> argsProvider;
    public final unnamed.DependencyProvider<GeneralRecommendationVaccinationFragment> fragmentProvider;
    public final unnamed.DependencyProvider<VaccinationCellsBuilder> cellsBuilderProvider;
    public final unnamed.DependencyProvider<SessionService> eventTrackerProvider;
    public final unnamed.DependencyProvider<ServiceInfoRepository> getFormattedServicePhoneUseCaseProvider;
    public final unnamed.DependencyProvider<AppointmentSourceProvider> schedulersProvider;

    /**
     * getFormattedServicePhoneUseCaseProvider arrives as a ServicePhoneUseCaseFactory but is
     * stored as a DependencyProvider of ServiceInfoRepository, so that factory type must be
     * assignable to the field type.
     */
    public GeneralRecommendationVaccinationViewModelProvider(SpannableUtils module,
                                                             unnamed.DependencyProvider<GeneralRecommendationArguments> argsProvider,
                                                             unnamed.DependencyProvider<GeneralRecommendationVaccinationFragment> fragmentProvider,
                                                             unnamed.DependencyProvider<VaccinationCellsBuilder> cellsBuilderProvider,
                                                             unnamed.DependencyProvider<SessionService> eventTrackerProvider,
                                                             ServicePhoneUseCaseFactory getFormattedServicePhoneUseCaseProvider,
                                                             unnamed.DependencyProvider<AppointmentSourceProvider> schedulersProvider) {

        this.module = module;
        this.argsProvider = argsProvider;
        this.fragmentProvider = fragmentProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.getFormattedServicePhoneUseCaseProvider = getFormattedServicePhoneUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {

        // All six providers are queried on every call, whether or not a presenter already exists
        // for this fragment.
        final GeneralRecommendationVaccinationFragment fragment = fragmentProvider.get();
        final VaccinationCellsBuilder cellsBuilder = cellsBuilderProvider.get();
        final SessionService eventTracker = eventTrackerProvider.get();
        final ServiceInfoRepository getFormattedServicePhoneUseCase = getFormattedServicePhoneUseCaseProvider.get();
        final AppointmentSourceProvider schedulers = schedulersProvider.get();
        // Fetched last but passed as the initializer's first argument; arguments read here only
        // reach the presenter when a new one is created, so a presenter already stored for the
        // fragment keeps the arguments it was built with.
        final GeneralRecommendationArguments arguments = argsProvider.get();

        // The fragment is not captured by the initializer; it is used only as the owner of the
        // store below.
        final GeneralRecommendationVaccinationModule$provideViewModel$1 initializer = new GeneralRecommendationVaccinationModule$provideViewModel$1(
                arguments,
                cellsBuilder,
                eventTracker,
                getFormattedServicePhoneUseCase,
                schedulers);

        // Build a factory that creates the view model through the initializer, scoped to the fragment
        final ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by VaccinationRecommendationsPresenter, the same class
        // requested from the ViewModelProvider below, so the lookup reaches this initializer.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(VaccinationRecommendationsPresenter.class), initializer);
        final ViewModelFactory factory = factoryBuilder.build();
        // Scoping the provider to the fragment means repeated calls for the same fragment instance
        // yield the same stored presenter until that fragment's store is cleared.
        final VaccinationRecommendationsPresenter viewModel = new ViewModelProvider(fragment, factory)
                .get(VaccinationRecommendationsPresenter.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
