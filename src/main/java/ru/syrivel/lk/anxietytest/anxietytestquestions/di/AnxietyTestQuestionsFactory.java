/*
 * Builds one of three kinds of object on demand, chosen by the case index fixed at construction.
 * Each branch casts the stored module object, pulls two dependencies from the two stored
 * providers, null-checks them and then creates the result. Case 0 gets a view model scoped to a
 * fragment, case 1 makes a repository and every other index makes an image loader. Nothing is
 * cached, so each get() call asks both providers again.
 */
package ru.syrivel.lk.anxietytest.anxietytestquestions.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.anxietytest.anxietytestquestions.view.AnxietyTestQuestionsFragment;
import ru.syrivel.lk.glide.GlideUrlBuilder;
import ru.syrivel.lk.referrals.achievements.di.AchievementsReferralsModule;

import unnamed.AchievementImageLoader;
import unnamed.AnxietyTestDataModule;
import unnamed.AnxietyTestGateway;
import unnamed.AnxietyTestQuestionsModule;
import unnamed.AnxietyTestQuestionsViewModel;
import unnamed.AnxietyTestRepository;
import unnamed.ApiUrlBuilder;
import unnamed.EhrRepository;
import unnamed.EventTracker;
import unnamed.ParameterChecks;
import unnamed.ProvidesPreconditions;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class AnxietyTestQuestionsFactory implements Provider2 {
    /**
     * Index 0 selects the view model, 1 the repository, and any other value, such as 2 or -1, the
     * image loader.
     */
    public final int caseIndex;
    /**
     * Cast in get() to the module type of the chosen case, so a module of the wrong type throws
     * ClassCastException only when get() runs.
     */
    public final Object instance;
    public final Provider3 primaryProvider;
    public final Provider3 secondaryProvider;

    public AnxietyTestQuestionsFactory(Object object, Provider2 provider2, Provider3 provider3, int n) {
        this.caseIndex = n;
        this.instance = object;
        this.primaryProvider = provider2;
        this.secondaryProvider = provider3;
    }

    @Override
    public final Object get() {
        int n = this.caseIndex;
        Provider3 provider3 = this.secondaryProvider;
        Provider3 provider2 = this.primaryProvider;
        Object object = this.instance;
        switch (n) {
            case 0: {
                AnxietyTestQuestionsModule module = (AnxietyTestQuestionsModule) object;
                AnxietyTestQuestionsFragment fragment = (AnxietyTestQuestionsFragment) provider2.get();
                EventTracker eventTracker = (EventTracker) provider3.get();
                // Dereferencing the module makes a null module fail with NullPointerException
                // before either argument check runs.
                module.getClass();
                // Both providers have already been called at this point, so their work happens
                // even when a result turns out to be null.
                ParameterChecks.checkNotNull("fragment", fragment);
                ParameterChecks.checkNotNull("eventTracker", eventTracker);
                AnxietyTestQuestionsModule$provideAnxietyTestQuestionsViewModel$1 initializer =
                        new AnxietyTestQuestionsModule$provideAnxietyTestQuestionsViewModel$1(eventTracker);
                ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
                // The initializer is keyed by the view model's class, which is the same class
                // requested from the provider below.
                builder.addInitializer(ReflectionFactoryHolder.getOrCreateClass(AnxietyTestQuestionsViewModel.class), initializer);
                ViewModelFactory factory = builder.build();
                // With the fragment as owner, a view model already stored for it is returned, and
                // the initializer runs only when none exists.
                AnxietyTestQuestionsViewModel viewModel = new ViewModelProvider(fragment, factory)
                        .get(AnxietyTestQuestionsViewModel.class);
                ProvidesPreconditions.checkNotNull(viewModel);
                return viewModel;
            }
            case 1: {
                AnxietyTestDataModule module = (AnxietyTestDataModule) object;
                AnxietyTestGateway gateway = (AnxietyTestGateway) provider2.get();
                EhrRepository ehrsGateway = (EhrRepository) provider3.get();
                module.getClass();
                ParameterChecks.checkNotNull("gateway", gateway);
                ParameterChecks.checkNotNull("ehrsGateway", ehrsGateway);
                // A new repository is made on every call.
                return new AnxietyTestRepository(gateway, ehrsGateway);
            }
            default: {
                AchievementsReferralsModule module = (AchievementsReferralsModule) object;
                ApiUrlBuilder buildFullApiUrlUseCase = (ApiUrlBuilder) provider2.get();
                GlideUrlBuilder glideUrlBuilder = (GlideUrlBuilder) provider3.get();
                module.getClass();
                ParameterChecks.checkNotNull("buildFullApiUrlUseCase", buildFullApiUrlUseCase);
                ParameterChecks.checkNotNull("glideUrlBuilder", glideUrlBuilder);
                // A new image loader is made on every call.
                return new AchievementImageLoader(buildFullApiUrlUseCase, glideUrlBuilder);
            }
        }
    }
}
