/*
 * Supplies the post-COVID steps view model for a PostCovidFragment. Each get call pulls the
 * fragment and seven collaborators from their injected providers, packs the collaborators into an
 * initializer, registers that initializer in a factory builder under PostcovidStepsViewModel, and
 * asks an AndroidX ViewModelProvider bound to the fragment for that class. The fragment's
 * view-model store decides whether the initializer runs: a view model already kept there for that
 * class is returned as is, and only when none exists does the factory build a new one from the
 * captured collaborators.
 */
package ru.syrivel.lk.postcovid.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.postcovid.view.PostCovidFragment;

import unnamed.AnswersHolder;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.ConditionCatalog;
import unnamed.FragmentNavUtils;
import unnamed.ItemStore;
import unnamed.NewBadgeRepositoryFactory;
import unnamed.PagedInfectionsProvider;
import unnamed.PostcovidGatewayFactory;
import unnamed.PostcovidStepsViewModel;
import unnamed.Provider;
import unnamed.ReflectionFactoryHolder;
import unnamed.SelectedEhrUseCaseFactory;
import unnamed.SessionService;
import unnamed.TestCountLoader;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Keeps one provider per dependency and resolves none of them at construction; every value is
 * pulled only when get is called.
 */
public final class PostCovidViewModelProvider implements Provider {

    public final FragmentNavUtils module;
    public final unnamed.DependencyProvider<PostCovidFragment> fragmentProvider;
    public final unnamed.DependencyProvider<ConditionCatalog> cellsBuilderProvider;
    public final unnamed.DependencyProvider<AnswersHolder> answersHolderProvider;
    public final unnamed.DependencyProvider<ItemStore> postcovidGatewayProvider;
    public final unnamed.DependencyProvider<SessionService> eventTrackerProvider;
    public final unnamed.DependencyProvider<TestCountLoader> newBadgeRepositoryProvider;
    public final unnamed.DependencyProvider<AppointmentSourceProvider> schedulersProvider;
    public final unnamed.DependencyProvider<PagedInfectionsProvider> getSelectedEhrUseCaseProvider;

    /**
     * Three arguments arrive as factory types (PostcovidGatewayFactory, NewBadgeRepositoryFactory,
     * SelectedEhrUseCaseFactory) but are stored in DependencyProvider fields, so each factory type
     * must be assignable to the matching field type.
     */
    public PostCovidViewModelProvider(FragmentNavUtils module,
                                      unnamed.DependencyProvider<PostCovidFragment> fragmentProvider,
                                      unnamed.DependencyProvider<ConditionCatalog> cellsBuilderProvider,
                                      unnamed.DependencyProvider<AnswersHolder>  answersHolderProvider,
                                      PostcovidGatewayFactory postcovidGatewayProvider,
                                      unnamed.DependencyProvider<SessionService> eventTrackerProvider,
                                      NewBadgeRepositoryFactory newBadgeRepositoryProvider,
                                      unnamed.DependencyProvider<AppointmentSourceProvider> schedulersProvider,
                                      SelectedEhrUseCaseFactory getSelectedEhrUseCaseProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.answersHolderProvider = answersHolderProvider;
        this.postcovidGatewayProvider = postcovidGatewayProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.newBadgeRepositoryProvider = newBadgeRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.getSelectedEhrUseCaseProvider = getSelectedEhrUseCaseProvider;
    }

    @Override
    public Object get() {

        // Every provider is queried on each call, even when the fragment already holds a view
        // model and the initializer built below is then never used.
        final PostCovidFragment fragment = fragmentProvider.get();
        final ConditionCatalog cellsBuilder = cellsBuilderProvider.get();
        final AnswersHolder answersHolder = answersHolderProvider.get();
        final ItemStore postcovidGateway = postcovidGatewayProvider.get();
        final SessionService eventTracker = eventTrackerProvider.get();
        final TestCountLoader newBadgeRepository = newBadgeRepositoryProvider.get();
        final AppointmentSourceProvider schedulers = schedulersProvider.get();
        final PagedInfectionsProvider getSelectedEhrUseCase = getSelectedEhrUseCaseProvider.get();

        // The fragment is not handed to the initializer; it serves only as the owner whose store
        // keeps the view model.
        final PostCovidModule$provideViewModel$1 initializer = new PostCovidModule$provideViewModel$1(
                cellsBuilder,
                postcovidGateway,
                eventTracker,
                answersHolder,
                newBadgeRepository,
                schedulers,
                getSelectedEhrUseCase);

        // Build a factory that creates the view model through the initializer, scoped to the fragment
        final ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by PostcovidStepsViewModel, the same class requested from the
        // ViewModelProvider below, so the lookup reaches this initializer.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(PostcovidStepsViewModel.class), initializer);
        final ViewModelFactory factory = factoryBuilder.build();
        // Because the provider is bound to this fragment, repeated calls for the same fragment
        // instance return the stored view model until that fragment's store is cleared.
        final PostcovidStepsViewModel viewModel = new ViewModelProvider(fragment, factory).get(PostcovidStepsViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
