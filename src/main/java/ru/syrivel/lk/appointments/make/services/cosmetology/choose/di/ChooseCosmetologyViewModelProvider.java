/*
 * Supplies the cosmetology-choice view model bound to a fragment. Each get() call resolves the
 * fragment and most collaborators from their providers. It wraps them, together with the
 * still-unresolved arguments and paged-delegate providers, in an initializer and registers that
 * initializer in a one-entry factory. The androidx ViewModelProvider uses the fragment as its
 * store owner, so the factory builds a new instance only when the fragment's store has none for
 * this class; otherwise the stored instance is returned and the initializer is not run.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.choose.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.model.ChooseCosmetologyViewModel;
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.view.ChooseCosmetologyFragment;

import unnamed.AppointmentHelpers;
import unnamed.CategoryModeParams;
import unnamed.ConfigurableBannerGetUseCase;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RecommendationsPresenter;
import unnamed.ReflectionFactoryHolder;
import unnamed.RepositoryHolder2;
import unnamed.ResultUnwrapper;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class ChooseCosmetologyViewModelProvider implements Provider2 {
    public final ResultUnwrapper module;

    public final Provider3<ChooseCosmetologyFragment> fragmentProvider;

    /**
     * The get() method never calls this provider; the provider object itself is passed to the
     * initializer.
     */
    public final Provider3<ChooseDoctorArguments> argumentsProvider;

    /**
     * Like the arguments provider, this goes to the initializer unresolved rather than being read
     * in get().
     */
    public final Provider3<RecommendationsPresenter> pagedDelegateProvider;

    public final Provider3<CategoryModeParams> medicalServiceListUseCaseProvider;

    public final Provider3<ConfigurableBannerGetUseCase> configurableBannerGetUseCaseProvider;

    public final Provider3<RepositoryHolder2> configurableBannerCloseUseCaseProvider;

    public final Provider3<SessionService> eventTrackerProvider;

    public ChooseCosmetologyViewModelProvider(ResultUnwrapper module, Provider3 fragmentProvider, Provider3 argumentsProvider, Provider3 pagedDelegateProvider, Provider3 medicalServiceListUseCaseProvider, Provider3 configurableBannerGetUseCaseProvider, Provider3 configurableBannerCloseUseCaseProvider, Provider3 eventTrackerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.pagedDelegateProvider = pagedDelegateProvider;
        this.medicalServiceListUseCaseProvider = medicalServiceListUseCaseProvider;
        this.configurableBannerGetUseCaseProvider = configurableBannerGetUseCaseProvider;
        this.configurableBannerCloseUseCaseProvider = configurableBannerCloseUseCaseProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final Object get() {
        // These five lookups run on every get() call, even when the fragment's store already holds
        // a view model and the initializer built from them is discarded.
        ChooseCosmetologyFragment fragment = fragmentProvider.get();
        CategoryModeParams getMedicalServiceListUseCase = medicalServiceListUseCaseProvider.get();
        ConfigurableBannerGetUseCase configurableBannerGetUseCase = configurableBannerGetUseCaseProvider.get();
        RepositoryHolder2 configurableBannerCloseUseCase = configurableBannerCloseUseCaseProvider.get();
        SessionService eventTracker = eventTrackerProvider.get();
        // Two of the initializer's inputs are still providers (arguments and paged delegate); the
        // other four are the instances fetched just above. The fragment is not passed in and
        // serves only as the store owner.
        ChooseCosmetologyViewModelLambda initializer = new ChooseCosmetologyViewModelLambda(argumentsProvider,
                pagedDelegateProvider, getMedicalServiceListUseCase, configurableBannerGetUseCase, configurableBannerCloseUseCase, eventTracker);
        // The view model is created through an initializer-based factory scoped to the fragment
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by the Kotlin class of the view model, and the lambda casts the
        // initializer's result, so a result of another type fails with ClassCastException when the
        // view model is first created.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(ChooseCosmetologyViewModel.class), params -> (ChooseCosmetologyViewModel) initializer.invoke(params));
        ViewModelFactory factory = factoryBuilder.build();
        // Scoping to the fragment ties the view model's lifetime to that fragment's
        // ViewModelStore, so repeated get() calls for the same fragment yield one shared instance.
        ChooseCosmetologyViewModel viewModel = new ViewModelProvider(fragment, factory)
                .get(ChooseCosmetologyViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
