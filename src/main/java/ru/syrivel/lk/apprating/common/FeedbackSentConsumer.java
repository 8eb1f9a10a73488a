package ru.syrivel.lk.apprating.common;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ChatState;
import unnamed.NullChecks;
import unnamed.SurveyState;

/**
 * Turns the app rating feedback request's result into the delegate's event: Failure with the
 * reason, or Empty once the feedback was sent (case 2 of CaseDispatcher before).
 */
public final class FeedbackSentConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public FeedbackSentConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
                AppRatingViewModelDelegate delegate = (AppRatingViewModelDelegate)this.target;
                ChatState appRatingFeedbackModel = (ChatState)obj;
                NullChecks.checkNotNullParameter("this$0", delegate);
                NullChecks.checkNotNullParameter("appRatingFeedbackModel", appRatingFeedbackModel);
                if(appRatingFeedbackModel instanceof ChatState.Failed) {
                    delegate.getEventSubject().onNext(new SurveyState.Failure(((ChatState.Failed)appRatingFeedbackModel).getReason()));
                    return;
                }
                // Idle is compared by equality against its singleton instance rather than by type.
                if(NullChecks.areEqual(appRatingFeedbackModel, ChatState.Idle.INSTANCE)) {
                    delegate.getEventSubject().onNext(SurveyState.Empty.INSTANCE);
                    return;
                }
                // Any ChatState other than Failed or Idle ends up here and throws.
                throw new NoWhenBranchMatchedException();
    }
}
