/*
 * Feeds Rx results back into a view model, with type selecting how owner is cast and what is
 * emitted. Type 0 treats each value as an EcoStep and pushes a StepState for stepIndex onto the
 * step view model's subject; any other type treats it as an error and posts a new operations-list
 * state.
 */
package unnamed;

public final class ViewModelConsumer implements io.reactivex.functions.Consumer {

  public final int type;

  public final BaseViewModel owner;
  public final int stepIndex;

  /**
   * The second argument becomes stepIndex and the third becomes type, an order unlike the fields'
   * declaration.
   */
  public ViewModelConsumer(BaseViewModel baseViewModel, int i, int i2) {
    this.type = i2;
    this.owner = baseViewModel;
    this.stepIndex = i;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        StepViewModel stepViewModel = (StepViewModel) this.owner;
        EcoStep ecoStep = (EcoStep) obj;

        NullChecks.checkNotNullParameter("this$0", stepViewModel);
        NullChecks.checkParameterIsNotNull("stepData", ecoStep);
        EcoStepState.StepState stepState = new EcoStepState.StepState(this.stepIndex, ecoStep);
        stepViewModel.stateSubject.onNext(stepState);
        return;
      default:
        LoyaltyProgramViewModel loyaltyProgramViewModel = (LoyaltyProgramViewModel) this.owner;
        Throwable th = (Throwable) obj;

        NullChecks.checkNotNullParameter("this$0", loyaltyProgramViewModel);
        StateHolder<OperationsListState> resultState = loyaltyProgramViewModel.getResultState();
        OperationsListState outcome;
        // An index of 0 (first page) posts Failure whatever the error. Otherwise null is posted
        // unless the current result is Data.
        if (this.stepIndex == 0) {
          outcome = OperationsListState.Failure.INSTANCE;
        } else {
          // Attach the error to the current data, if there is any
          Object current = resultState.getValue();
          OperationsListState.Data data;
          if (current instanceof OperationsListState.Data) {
            data = (OperationsListState.Data) current;
          } else {
            data = null;
          }
          // For stepIndex 2 with Data currently held, this posts that data with th attached; if
          // the current value is Failure or null, it posts null.
          outcome = data != null ? data.withError(th) : null;
        }
        resultState.post(outcome);
        return;
    }
  }
}
