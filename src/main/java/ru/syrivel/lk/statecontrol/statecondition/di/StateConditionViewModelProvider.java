/*
 * Builds the DecisionViewModel for a StateConditionFragment and scopes it to that fragment through
 * the androidx ViewModelProvider. The constructor only stores the injected providers. Each get()
 * call resolves the fragment and the arguments, runs NullChecks on them, and hands the arguments
 * plus the remaining providers to a generated initializer. That initializer is registered for
 * DecisionViewModel in a factory builder, and ViewModelProvider is then asked for the instance.
 * Because the store belongs to the fragment, a later call for the same fragment returns the
 * ViewModel already held there rather than building another.
 */
package ru.syrivel.lk.statecontrol.statecondition.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.statecontrol.statecondition.arguments.StateConditionArguments;
import ru.syrivel.lk.statecontrol.statecondition.view.StateConditionFragment;

import unnamed.AppHelpers;
import unnamed.AppSchedulers;
import unnamed.AppointmentHelpers;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.CellBuilder;
import unnamed.DecisionViewModel;
import unnamed.EventTracker;
import unnamed.GetDecisionUseCase;
import unnamed.NullChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.SendAnswerUseCase;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class StateConditionViewModelProvider implements BindingFactory {
   public final BindingProvider<StateConditionArguments> argumentsProvider;
   public final BindingProvider<CellBuilder> cellBuilderProvider;
   public final BindingProvider<EventTracker> eventTrackerProvider;
   public final BindingProvider<StateConditionFragment> fragmentProvider;
   public final BindingProvider<GetDecisionUseCase> getDecisionUseCaseProvider;
   public final AppHelpers module;
   public final BindingProvider<AppSchedulers> schedulersProvider;
   public final BindingProvider<SendAnswerUseCase> sendAnswerUseCaseProvider;
   public final BindingProvider<DefaultZeroDataFactory> zeroDataFactoryProvider;

   /**
    * The zero-data provider arrives typed as ZeroDataFactoryProvider and is stored in a
    * BindingProvider<DefaultZeroDataFactory> field, while the other providers arrive raw and are
    * narrowed by their field types. The parameter order differs from the field order, so callers
    * must follow this signature.
    */
   public StateConditionViewModelProvider(AppHelpers module, BindingProvider fragmentProvider, BindingProvider schedulersProvider, BindingProvider argumentsProvider, BindingProvider eventTrackerProvider, BindingProvider getDecisionUseCaseProvider, BindingProvider sendAnswerUseCaseProvider, ZeroDataFactoryProvider zeroDataFactoryProvider, BindingProvider cellBuilderProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.schedulersProvider = schedulersProvider;
      this.argumentsProvider = argumentsProvider;
      this.eventTrackerProvider = eventTrackerProvider;
      this.getDecisionUseCaseProvider = getDecisionUseCaseProvider;
      this.sendAnswerUseCaseProvider = sendAnswerUseCaseProvider;
      this.zeroDataFactoryProvider = zeroDataFactoryProvider;
      this.cellBuilderProvider = cellBuilderProvider;
   }

   @Override
   public Object get() {
      // The fragment is resolved before the checks, so its check below tests the resolved
      // instance, while the other checks only test that each provider reference is present.
      StateConditionFragment fragment = this.fragmentProvider.get();
      BindingProvider<AppSchedulers> schedulersProvider = this.schedulersProvider;
      BindingProvider<StateConditionArguments> argumentsProvider = this.argumentsProvider;
      BindingProvider<EventTracker> eventTrackerProvider = this.eventTrackerProvider;
      BindingProvider<GetDecisionUseCase> getDecisionUseCaseProvider = this.getDecisionUseCaseProvider;
      BindingProvider<SendAnswerUseCase> sendAnswerUseCaseProvider = this.sendAnswerUseCaseProvider;
      BindingProvider<DefaultZeroDataFactory> zeroDataFactoryProvider = this.zeroDataFactoryProvider;
      BindingProvider<CellBuilder> cellBuilderProvider = this.cellBuilderProvider;
      NullChecks.checkNotNull("fragment", fragment);
      NullChecks.checkNotNull("schedulers", schedulersProvider);
      NullChecks.checkNotNull("args", argumentsProvider);
      NullChecks.checkNotNull("eventTracker", eventTrackerProvider);
      NullChecks.checkNotNull("getDecisionUseCase", getDecisionUseCaseProvider);
      NullChecks.checkNotNull("sendAnswerUseCase", sendAnswerUseCaseProvider);
      NullChecks.checkNotNull("zeroDataFactory", zeroDataFactoryProvider);
      NullChecks.checkNotNull("cellBuilder", cellBuilderProvider);
      // Arguments are resolved on every call, even when the fragment's store already holds a
      // DecisionViewModel and the initializer goes unused.
      StateConditionArguments arguments = argumentsProvider.get();
      // Apart from the arguments, dependencies reach the initializer as providers rather than
      // resolved instances, so this method resolves no schedulers, tracker or use cases itself.
      StateConditionModule$provideStateConditionViewModel$1 initializer = new StateConditionModule$provideStateConditionViewModel$1(arguments, schedulersProvider, eventTrackerProvider, getDecisionUseCaseProvider, sendAnswerUseCaseProvider, zeroDataFactoryProvider, cellBuilderProvider);
      ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
      // The initializer is keyed by the Kotlin class of DecisionViewModel, which matches the class
      // requested from ViewModelProvider on the next line.
      factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(DecisionViewModel.class), initializer);
      // The fragment acts as the ViewModelStoreOwner, so the factory is consulted only when its
      // store has no DecisionViewModel yet.
      DecisionViewModel viewModel = new ViewModelProvider(fragment, factoryBuilder.build()).get(DecisionViewModel.class);
      AppointmentHelpers.checkProvidesNonNull(viewModel);
      return viewModel;
   }
}
