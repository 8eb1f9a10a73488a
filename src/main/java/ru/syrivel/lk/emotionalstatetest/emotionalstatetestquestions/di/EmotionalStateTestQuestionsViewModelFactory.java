/*
 * Builds the view model for the emotional-state test questions screen, scoped to its fragment.
 * get() resolves the fragment and the send-answers use case and null-checks every dependency. It
 * then wraps them in a factory registered with ViewModelFactoryBuilder and asks an androidx
 * ViewModelProvider for EmotionalStateTestQuestionsViewModel, so an instance already stored for
 * that fragment is reused.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view.EmotionalStateTestQuestionsFragment;
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view.adapter.builders.EmotionalStateTestQuestionsCellsBuilder;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.ClassReferences;
import unnamed.EmotionalStateTestQuestionsViewModel;
import unnamed.NullChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ResourceProvider;
import unnamed.SessionService;
import unnamed.SendEmotionalStateTestAnswersUseCase;
import unnamed.ViewHelpers;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class EmotionalStateTestQuestionsViewModelFactory implements Provider2 {
    public final ViewHelpers module;
    public final Provider3<EmotionalStateTestQuestionsFragment> fragmentProvider;
    public final Provider3<EmotionalStateTestQuestionsCellsBuilder> cellsBuilderProvider;
    public final Provider3<ResourceProvider> resourcesManagerProvider;
    public final Provider3<SendEmotionalStateTestAnswersUseCase> sendAnswersUseCaseProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<SessionService> eventTrackerProvider;

    public EmotionalStateTestQuestionsViewModelFactory(ViewHelpers module, Provider3<EmotionalStateTestQuestionsFragment> fragmentProvider, Provider3<EmotionalStateTestQuestionsCellsBuilder> cellsBuilderProvider, Provider3<ResourceProvider> resourcesManagerProvider, Provider3<SendEmotionalStateTestAnswersUseCase> sendAnswersUseCaseProvider, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<SessionService> eventTrackerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.sendAnswersUseCaseProvider = sendAnswersUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final Object get() {
        // Only the fragment and the send-answers use case are resolved here; the cells builder,
        // resources, schedulers and event tracker providers are passed on unresolved.
        EmotionalStateTestQuestionsFragment fragment = this.fragmentProvider.get();
        SendEmotionalStateTestAnswersUseCase sendEmotionalStateTestAnswersUseCase = this.sendAnswersUseCaseProvider.get();

        ViewHelpers viewHelpers = this.module;
        // getClass() serves only to throw NullPointerException when the module is null; the module
        // is not otherwise used here.
        viewHelpers.getClass();
        NullChecks.checkNotNullParameter("fragment", fragment);

        Provider3<EmotionalStateTestQuestionsCellsBuilder> cellsBuilderProvider = this.cellsBuilderProvider;
        // As with the other provider checks below, this tests the provider itself, so a provider
        // that later yields null is not caught here.
        NullChecks.checkNotNullParameter("lifestyleTestCommonHealthQuestionsCellsBuilder", cellsBuilderProvider);

        Provider3<ResourceProvider> resourcesManagerProvider = this.resourcesManagerProvider;
        NullChecks.checkNotNullParameter("resourcesManager", resourcesManagerProvider);

        NullChecks.checkNotNullParameter("sendEmotionalStateTestAnswersUseCase", sendEmotionalStateTestAnswersUseCase);

        Provider3<AppointmentSourceProvider> schedulersProvider = this.schedulersProvider;
        NullChecks.checkNotNullParameter("schedulers", schedulersProvider);

        Provider3<SessionService> eventTrackerProvider = this.eventTrackerProvider;
        NullChecks.checkNotNullParameter("eventTracker", eventTrackerProvider);

        EmotionalStateTestQuestionsModule$provideEmotionalStateTestQuestionsViewModel$1 factoryProvider =
                new EmotionalStateTestQuestionsModule$provideEmotionalStateTestQuestionsViewModel$1(
                        cellsBuilderProvider,
                        resourcesManagerProvider,
                        sendEmotionalStateTestAnswersUseCase,
                        schedulersProvider,
                        eventTrackerProvider
                );

        // The builder maps the class reference of EmotionalStateTestQuestionsViewModel to the
        // factory; the built ViewModelFactory is what ViewModelProvider calls when no stored
        // instance exists.
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        viewModelFactoryBuilder.addFactory(
                ClassReferences.getOrCreateKotlinClass(EmotionalStateTestQuestionsViewModel.class),
                factoryProvider
        );
        ViewModelFactory build = viewModelFactoryBuilder.build();

        // The fragment acts as the ViewModelStoreOwner, so the view model lives as long as the
        // fragment's store and the factory runs only on first creation; later calls still rebuild
        // the factory objects but get the stored instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragment, build);
        EmotionalStateTestQuestionsViewModel viewModel = viewModelProvider.get(EmotionalStateTestQuestionsViewModel.class);

        AppointmentHelpers.checkProvidesNonNull(viewModel);
        // Returned typed as Object, matching the get() signature overridden from Provider2.
        return viewModel;
    }
}
