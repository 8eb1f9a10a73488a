/*
 * Builds the view model for the configurable test questions screen each time get() is called. It
 * resolves the fragment, the badge repository, the selected-EHR use case and the screen arguments
 * right away. It passes those, together with five providers that are not resolved here, to a
 * module initializer, and registers that initializer in a factory keyed by the ErrorViewModel
 * class. An AndroidX ViewModelProvider bound to the fragment then returns the view model, either
 * the one the fragment's ViewModelStore already holds or one made through the factory.
 */
package ru.syrivel.lk.configurabletest.configurabletestquestions.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments;
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.ConfigurableTestQuestionsFragment;

import unnamed.AppDependencyProvider;
import unnamed.BuildMetadataProvider;
import unnamed.ComponentRegistry;
import unnamed.ConfigurableTestQuestionsCellsBuilder;
import unnamed.DashboardModule;
import unnamed.DependencyFactory;
import unnamed.ErrorViewModel;
import unnamed.GetRecommendedTestDetailsUseCase;
import unnamed.GetSelectedEhrUseCase;
import unnamed.NewBadgeRepository;
import unnamed.Provider;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.SendRecommendedTestAnswersUseCase;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataViewProvider;

public final class ConfigurableTestQuestionsViewModelProvider
        implements DependencyFactory {
    public final DashboardModule component;

    /**
     * The fragment becomes the ViewModelStoreOwner in get(), so the view model lives as long as
     * the fragment's store and not as long as this factory object.
     */
    public final Provider<ConfigurableTestQuestionsFragment> fragmentProvider;

    public final Provider<ConfigurableTestQuestionsArguments> argumentsProvider;

    public final Provider<SchedulerProvider> schedulersProvider;

    public final Provider<DefaultZeroDataFactory> zeroDataFactoryProvider;

    public final Provider<ConfigurableTestQuestionsCellsBuilder> cellsBuilderProvider;

    public final Provider<GetRecommendedTestDetailsUseCase> recommendedTestDetailsUseCaseProvider;

    public final Provider<SendRecommendedTestAnswersUseCase> recommendedTestAnswersUseCaseProvider;

    public final Provider<NewBadgeRepository> badgeRepositoryProvider;

    public final Provider<GetSelectedEhrUseCase> selectedEhrUseCaseProvider;

    public ConfigurableTestQuestionsViewModelProvider(DashboardModule component, Provider fragmentProvider, Provider argumentsProvider, Provider schedulersProvider, ZeroDataViewProvider zeroDataFactoryProvider, Provider cellsBuilderProvider, Provider recommendedTestDetailsUseCaseProvider, Provider recommendedTestAnswersUseCaseProvider, AppDependencyProvider badgeRepositoryProvider, BuildMetadataProvider selectedEhrUseCaseProvider) {
        super();
        this.component = component;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.schedulersProvider = schedulersProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.recommendedTestDetailsUseCaseProvider = recommendedTestDetailsUseCaseProvider;
        this.recommendedTestAnswersUseCaseProvider = recommendedTestAnswersUseCaseProvider;
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.selectedEhrUseCaseProvider = selectedEhrUseCaseProvider;
    }

    /**
     * Every call resolves four values: the fragment, badge repository, selected-EHR use case and
     * arguments. This happens even when the fragment already holds a view model and the
     * initializer is never used.
     */
    @Override
    public final Object get() {
        ConfigurableTestQuestionsFragment fragment = fragmentProvider.get();
        NewBadgeRepository badgeRepository = badgeRepositoryProvider.get();
        GetSelectedEhrUseCase selectedEhrUseCase = selectedEhrUseCaseProvider.get();
        ConfigurableTestQuestionsArguments arguments = argumentsProvider.get();
        // The schedulers, zero-data factory, cells builder and both recommended-test use cases are
        // passed as providers rather than resolved values, so resolving them is left to the
        // initializer. The argument order here has to match the initializer's constructor
        // parameters.
        ConfigurableTestQuestionsModule$provideConfigurableTestQuestionsViewModel$1 initializer = new ConfigurableTestQuestionsModule$provideConfigurableTestQuestionsViewModel$1(
                arguments,
                schedulersProvider,
                zeroDataFactoryProvider,
                cellsBuilderProvider,
                recommendedTestDetailsUseCaseProvider,
                recommendedTestAnswersUseCaseProvider,
                badgeRepository,
                selectedEhrUseCase
        );
        // The view model is created through an initializer-based factory scoped to the fragment.
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The only initializer in the factory is registered under this key, so it must be the same
        // class that is requested from the ViewModelProvider below.
        builder.addInitializer(ReflectionFactoryHolder.kotlinClassOf(ErrorViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        // AndroidX's ViewModelProvider first looks in the fragment's ViewModelStore and consults
        // the factory only when no ErrorViewModel is stored there. A second call during the same
        // fragment lifetime therefore returns the same instance.
        ErrorViewModel result = new ViewModelProvider(fragment, factory).get(ErrorViewModel.class);
        ComponentRegistry.checkProvidesNonNull(result);
        return result;
    }


}
