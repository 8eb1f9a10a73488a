/*
 * On each get(), resolves the dependencies for one of two screens from the stored module and three
 * providers, then returns the built view model as Object. The fields are set once in the
 * constructor and never change, so the branch is fixed for each instance. Branch 0 builds a
 * DecisionsListViewModel from a module-made initializer and a factory scoped to the fragment,
 * while the other branch delegates to a static module method. In both branches the result passes
 * through AppointmentHelpers.checkProvidesNonNull before it is returned.
 */
package ru.syrivel.lk.decisions.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate;
import ru.syrivel.lk.decisions.list.model.DecisionsListViewModel;
import ru.syrivel.lk.decisions.list.view.DecisionsListFragment;
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.di.EmotionalStateTestCommonInfoModule;
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.view.EmotionalStateTestCommonInfoFragment;

import unnamed.ReflectionFactoryHolder;
import unnamed.PagedInfectionsProvider;
import unnamed.BadgeInteractor;
import kotlin.jvm.functions.Function1;
import unnamed.ParameterChecks;
import unnamed.ViewModelFactory;
import unnamed.AppointmentSourceProvider;
import unnamed.SchedulerProvider;
import unnamed.GetSelectedEhrUseCase;
import unnamed.AppointmentHelpers;
import unnamed.TestCountLoader;
import unnamed.Provider2;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;

/**
 * One class serves two bindings, chosen by index. The meaning of module and of each provider field
 * depends on index. With a nonzero index the three providers yield a TestCountLoader, a
 * SchedulerProvider and a GetSelectedEhrUseCase. Wiring with the wrong index fails with
 * ClassCastException on the first get().
 */
public final class DecisionsListProvider implements Provider2 {
   public final int index;
   public final Object module;
   public final Provider3 fragmentProvider;
   public final Provider3 sharingDelegateProvider;
   public final Provider3 sortablePagedListViewModelDelegateProvider;
   public final Provider3 medicalResultEventDelegateProvider;

   /**
    * Two parameters are declared as Provider2 but stored in Provider3 fields, which compiles only
    * because Provider2 is a subtype of Provider3.
    */
   public DecisionsListProvider(Object module, Provider3 fragmentProvider, Provider2 sharingDelegateProvider, Provider3 sortablePagedListViewModelDelegateProvider, Provider2 medicalResultEventDelegateProvider, int index) {
      this.index = index;
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.sharingDelegateProvider = sharingDelegateProvider;
      this.sortablePagedListViewModelDelegateProvider = sortablePagedListViewModelDelegateProvider;
      this.medicalResultEventDelegateProvider = medicalResultEventDelegateProvider;
   }

   @Override
   public final Object get() {
      // Index 0 builds the decisions list view model; any other index builds the emotional state test one.
      switch (this.index) {
         case 0: {
            DecisionsListModule listModule = (DecisionsListModule) this.module;
            DecisionsListFragment fragment = (DecisionsListFragment) this.fragmentProvider.get();
            // Only the fragment and the result-event delegate are resolved here; the sharing and
            // sortable-list providers are handed over unresolved.
            MedicalResultEventDelegate medicalResultEventDelegate = (MedicalResultEventDelegate) this.medicalResultEventDelegateProvider.get();
            listModule.getClass();
            ParameterChecks.checkNotNull("fragment", fragment);
            // These two checks test the provider objects themselves, not what they would yield,
            // since neither is resolved in this branch.
            ParameterChecks.checkNotNull("sharingViewModelDelegate", this.sharingDelegateProvider);
            ParameterChecks.checkNotNull("sortablePagedListViewModelDelegate", this.sortablePagedListViewModelDelegateProvider);
            ParameterChecks.checkNotNull("medicalResultEventDelegate", medicalResultEventDelegate);
            // The module builds the initializer from the two raw providers plus the resolved
            // delegate. AndroidX ViewModelProvider runs it only when the fragment's store holds no
            // DecisionsListViewModel yet, so later calls return the stored instance.
            Function1 initializer = listModule.provideDecisionsListViewModule(this.sharingDelegateProvider, this.sortablePagedListViewModelDelegateProvider, medicalResultEventDelegate);
            ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
            factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(DecisionsListViewModel.class), initializer);
            ViewModelFactory factory = factoryBuilder.build();
            DecisionsListViewModel viewModel = new ViewModelProvider(fragment, factory).get(DecisionsListViewModel.class);
            AppointmentHelpers.checkProvidesNonNull(viewModel);
            return viewModel;
         }
         default: {
            EmotionalStateTestCommonInfoModule testModule = (EmotionalStateTestCommonInfoModule) this.module;
            EmotionalStateTestCommonInfoFragment fragment = (EmotionalStateTestCommonInfoFragment) this.fragmentProvider.get();
            // Unlike branch 0, all three providers are resolved before the module call, in field
            // order.
            TestCountLoader testCountLoader = (TestCountLoader) this.sharingDelegateProvider.get();
            SchedulerProvider schedulers = (SchedulerProvider) this.sortablePagedListViewModelDelegateProvider.get();
            GetSelectedEhrUseCase pagedInfectionsProvider = (GetSelectedEhrUseCase) this.medicalResultEventDelegateProvider.get();
            // getClass() throws NullPointerException on a null module. The view model comes from a
            // static method, so testModule is not otherwise read.
            testModule.getClass();
            BadgeInteractor viewModel = EmotionalStateTestCommonInfoModule.provideViewModel(fragment, testCountLoader, schedulers, pagedInfectionsProvider);
            AppointmentHelpers.checkProvidesNonNull(viewModel);
            return viewModel;
         }
      }
   }
}
