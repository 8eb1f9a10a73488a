/*
 * Turns a failed survey request into an error state: the target's network maps the throwable to a
 * message, which is pushed into the target's holder as SurveyState.Error.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Case 1 of ViewModelActionConsumer.accept, moved here because SurveyStore is missing (no file names it).
 */
public final class SurveyErrorConsumer implements Consumer {
    public final Object target;

    public SurveyErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
                // The target must be a SurveyStore; any other object fails here with a
                // ClassCastException.
                SurveyStore this$02 = (SurveyStore) this.target;
                Throwable aThrowable = (Throwable) value;
                NullChecks.checkNotNullParameter("this$0", this$02);
                NullChecks.checkParameterIsNotNull("error", aThrowable);
                String errorMessage = this$02.network.mapError(aThrowable);
                this$02.holder.onNext(new SurveyState.Error(errorMessage));
                return;
    }
}
