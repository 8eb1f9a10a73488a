/*
 * Builds one of two objects, picked by caseIndex: 0 yields the AddMedCardViewModel scoped to the
 * passport documents fragment, and any other value yields a new ZeroDataExaminationsCell. The same
 * module and DependencyProvider fields carry different types in each branch and are cast at use.
 * The field names match only part of what they hold. Each branch resolves its providers,
 * null-checks the results, and only then constructs its object.
 */
package ru.syrivel.lk.addmedcard.documents.passport.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.addmedcard.documents.passport.view.AddMedCardDocumentsPassportFragment;
import ru.syrivel.lk.examinations.list.di.ExaminationsListModule;

import unnamed.AddMedCardUseCase;
import unnamed.AddMedCardViewModel;
import unnamed.ComponentRegistry;
import unnamed.ContextResources;
import unnamed.DependencyProvider;
import unnamed.EventTracker;
import unnamed.NullChecks;
import unnamed.OptionalDecisionMapper;
import unnamed.Provider;
import unnamed.ReflectionFactoryHolder;
import unnamed.RegistrationRepository;
import unnamed.ResourcesManager;
import unnamed.SchedulerProvider;
import unnamed.ServiceInfoUseCases;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataExaminationsCell;

/**
 * Shared provider for two bindings; {@code caseIndex} selects which one {@link #get()} builds.
 */
public final class AddMedCardPassportProvider implements Provider {
    /**
     * 0 selects the view model branch; every other value, negative ones included, falls to the
     * default branch.
     */
    public final int caseIndex;
    public final Object module;
    /**
     * In case 0 this supplies the fragment; in the default branch it supplies a
     * ServiceInfoUseCases. The same pattern holds for the fields below, where context yields an
     * AddMedCardUseCase in case 0 and eventTracker yields a ContextResources.
     */
    public final DependencyProvider fragmentProvider;
    public final DependencyProvider schedulers;
    public final DependencyProvider resourcesManager;
    public final DependencyProvider context;
    public final DependencyProvider eventTracker;

    public AddMedCardPassportProvider(Object module, DependencyProvider fragment, DependencyProvider schedulers, DependencyProvider resourcesManager, DependencyProvider context, DependencyProvider eventTracker, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.fragmentProvider = fragment;
        this.schedulers = schedulers;
        this.resourcesManager = resourcesManager;
        this.context = context;
        this.eventTracker = eventTracker;
    }


    @Override
    public final Object get() {
        switch (caseIndex) {

            case 0:
                // If the wiring passes a module of the wrong type for this caseIndex, this cast
                // throws a ClassCastException.
                OptionalDecisionMapper optionalDecisionMapper = (OptionalDecisionMapper) module;
                AddMedCardDocumentsPassportFragment fragment =
                        (AddMedCardDocumentsPassportFragment) this.fragmentProvider.get();
                SchedulerProvider schedulers = (SchedulerProvider) this.schedulers.get();
                ResourcesManager resourcesManager = (ResourcesManager) this.resourcesManager.get();
                // Despite the field name, case 0 expects an AddMedCardUseCase here, and on the
                // next line it expects a ContextResources from eventTracker.
                AddMedCardUseCase addMedCardUseCase = (AddMedCardUseCase) this.context.get();
                ContextResources uriFileConverter = (ContextResources) this.eventTracker.get();

                optionalDecisionMapper.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                NullChecks.checkNotNullParameter("schedulers", schedulers);
                NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
                NullChecks.checkNotNullParameter("addMedCardUseCase", addMedCardUseCase);
                NullChecks.checkNotNullParameter("uriFileConverter", uriFileConverter);
                // The fragment is not given to the initializer; it is used only as the
                // ViewModelStore owner on the next lines.
                AddCardDocumentsPassportModule$provideViewModel$1 initializer = new AddCardDocumentsPassportModule$provideViewModel$1(
                        schedulers,
                        addMedCardUseCase,
                        uriFileConverter,
                        resourcesManager
                );
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(AddMedCardViewModel.class), initializer);
                ViewModelFactory build = viewModelFactoryBuilder
                        .build();
                // If the fragment's store already holds an AddMedCardViewModel, that instance is
                // returned and the initializer is not used.
                AddMedCardViewModel viewModel = new ViewModelProvider(fragment, build)
                        .get(AddMedCardViewModel.class);
                ComponentRegistry.checkProvidesNonNull(viewModel);
                return viewModel;

            default:

                // In this branch resourcesManager supplies a RegistrationRepository and
                // fragmentProvider supplies the service info use case; schedulers is resolved only
                // after the checks.
                ExaminationsListModule module = (ExaminationsListModule) this.module;
                ServiceInfoUseCases serviceInfoUseCase = (ServiceInfoUseCases) this.fragmentProvider.get();
                RegistrationRepository serviceInfoDecorator = (RegistrationRepository) this.resourcesManager.get();
                Context context = (Context) this.context.get();
                EventTracker eventTracker = (EventTracker) this.eventTracker.get();

                module.getClass();
                NullChecks.checkNotNullParameter("serviceInfoUseCase", serviceInfoUseCase);
                NullChecks.checkNotNullParameter("schedulers", this.schedulers);
                NullChecks.checkNotNullParameter("serviceInfoDecorator", serviceInfoDecorator);
                NullChecks.checkNotNullParameter("context", context);
                NullChecks.checkNotNullParameter("eventTracker", eventTracker);
                Object obj = this.schedulers.get();
                NullChecks.checkNotNullExpressionValue("schedulers.get()", obj);
                // Unlike case 0, no store caches the cell, so each get() call in this branch
                // returns a new ZeroDataExaminationsCell.
                return new ZeroDataExaminationsCell(serviceInfoUseCase,
                        (SchedulerProvider) obj, serviceInfoDecorator, context,
                        eventTracker);
        }
    }
}
