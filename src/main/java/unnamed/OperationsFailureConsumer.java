package unnamed;

import io.reactivex.functions.Consumer;

/** Sets the operations list of a LoyaltyProgramViewModel to Failure on a load error (moved out of SwitchedCallback2, case 2). */
public final class OperationsFailureConsumer implements Consumer {

    public final Object payload;

    public OperationsFailureConsumer(Object payload) {
        this.payload = payload;
    }

    @Override
    public void accept(Object input) {
        LoyaltyProgramViewModel model = (LoyaltyProgramViewModel) this.payload;
        Throwable error = (Throwable) input;
        NullChecks.checkNotNull("this$0", model);
        OperationsListState.Failure state = OperationsListState.Failure.INSTANCE;
        model.getResultState().setValue(state);
        return;
    }
}
