/*
 * A single-question survey about referrals, built on the shared analytics survey fragment. It
 * fills in the base class's abstract inputs: toolbar title, description, question and four
 * answers, each held in a lazy delegate. When the fragment is created, it marks the survey as
 * started and tracks an opening event. When an answer is selected, it sends an event that carries
 * the chosen answer's text.
 */
package ru.syrivel.lk.referrals.details.view;

import android.os.Bundle;

import java.util.List;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.analytics.survey.AnalyticsSurveyFragment;

import unnamed.ActionsHolder;
import kotlin.collections.CollectionsKt;
import unnamed.EventTracker;
import unnamed.LambdaBase;
import unnamed.LazyKt;
import unnamed.LazyValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import unnamed.AnalyticsEvent;

public final class ReferralWhyToPrepareAnalyticsSurveyFragment extends AnalyticsSurveyFragment {

    /**
     * Each resource delegate wraps a stateless supplier singleton; invoke boxes the int id and the
     * matching getter unboxes it.
     */
    public final LazyValue toolbarTitleRes$delegate = LazyKt.lazy(ReferralWhyToPrepareAnalyticsSurveyFragment$ToolbarTitleSupplier.INSTANCE);
    public final LazyValue descriptionRes$delegate = LazyKt.lazy(ReferralWhyToPrepareAnalyticsSurveyFragment$DescriptionSupplier.INSTANCE);
    public final LazyValue questionRes$delegate = LazyKt.lazy(ReferralWhyToPrepareAnalyticsSurveyFragment$QuestionSupplier.INSTANCE);
    /**
     * AnswersSupplier is an inner class because it calls this fragment's getString. The list is
     * built on the first getAnswers call, so the fragment must be attached to a context by then.
     */
    public final LazyValue answers$delegate = LazyKt.lazy(new AnswersSupplier());
    /**
     * Must be assigned before onCreate runs. If it is null here or in onAnswerSelected, the code
     * throws instead of skipping the event.
     */
    public EventTracker eventTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The survey is marked started before tracking. The opening event is sent on every
        // onCreate, including when the fragment is recreated after a configuration change.
        this.surveyStarted = true;
        EventTracker tracker = this.eventTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
            throw null;
        } else {
            ActionsHolder actions = ActionsHolder.INSTANCE;
            tracker.track(ActionsHolder.SURVEY_OPENED);
        }
    }

    @Override
    public int getDescriptionRes() {
        return ((Number)this.descriptionRes$delegate.getValue()).intValue();
    }

    @Override
    public int getToolbarTitleRes() {
        return ((Number)this.toolbarTitleRes$delegate.getValue()).intValue();
    }

    @Override
    public int getQuestionRes() {
        return ((Number)this.questionRes$delegate.getValue()).intValue();
    }

    @Override
    public void onAnswerSelected(String answer) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        EventTracker tracker = this.eventTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
            throw null;
        } else {
            ActionsHolder actions = ActionsHolder.INSTANCE;
            // For example, choosing the second answer sends recommendations_info_question with one
            // entry, "answer", set to that answer's localized text rather than its index.
            tracker.track(new AnalyticsEvent("recommendations_info_question", MapsKt.mapOf(new Pair("answer", answer))));
        }
    }

    @Override
    public List<String> getAnswers() {
        return (List)this.answers$delegate.getValue();
    }

    private final class AnswersSupplier extends LambdaBase implements Function0 {
        AnswersSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The four localized answers keep this order in the returned list.
            return CollectionsKt.listOf(new String[]{
                    ReferralWhyToPrepareAnalyticsSurveyFragment.this.getString(R.string.referrals_why_to_prepare_answer_1),
                    ReferralWhyToPrepareAnalyticsSurveyFragment.this.getString(R.string.referrals_why_to_prepare_answer_2),
                    ReferralWhyToPrepareAnalyticsSurveyFragment.this.getString(R.string.referrals_why_to_prepare_answer_3),
                    ReferralWhyToPrepareAnalyticsSurveyFragment.this.getString(R.string.referrals_why_to_prepare_answer_4)
            });
        }
    }
}
