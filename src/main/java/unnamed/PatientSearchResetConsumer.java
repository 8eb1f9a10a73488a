package unnamed;

import io.reactivex.functions.Consumer;

/** On subscribe, resets the search result of a PatientSearchViewModel to Idle (moved out of ActionDispatcher4, case 0). */
public final class PatientSearchResetConsumer implements Consumer {

    public final Object target;

    public PatientSearchResetConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object item) {
        PatientSearchViewModel pendingQueryHolder = (PatientSearchViewModel) this.target;
        io.reactivex.disposables.Disposable querySubscription = (io.reactivex.disposables.Disposable) item;
        NullChecks.checkNotNullParameter("this$0", pendingQueryHolder);
        // Runs on subscribe, so the result is reset to Idle before the query emits
        // anything.
        pendingQueryHolder.getHolder().setValue(SurveyResult.Idle.INSTANCE);

        return;
    }
}
