package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 2 of SwitchConsumer, moved here because CellListViewModel stays out of the build for now
 * (its own errors).
 */
public final class SurveySubmittedConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public SurveySubmittedConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
                CellListViewModel cellListViewModel = (CellListViewModel)target;
                EventBusHolder delegate = cellListViewModel.getMedicalResultEventDelegate();
                // A new Submitted event is posted on every call, and value is ignored.
                SurveyEvent.Submitted submitted = new SurveyEvent.Submitted();
                delegate.getEventProducer().onResult(submitted);
    }
}
