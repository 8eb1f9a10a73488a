/*
 * Fills in the medicine-info question, description, button text and five answer choices for the
 * shared survey fragment, and reports survey events through eventTracker. Each getter reads a lazy
 * value, so each resource id or the answer list is computed on first access by its provider and
 * reused afterwards. eventTracker must be assigned before onActivityCreated runs and before any
 * answer is selected, because both calls track an event and throw when the tracker is unset.
 */
package ru.syrivel.lk.decisions.medicineinfo.view;

import android.os.Bundle;

import java.util.List;

import ru.syrivel.lk.common.analytics.survey.AnalyticsSurveyFragment;

import unnamed.ActionsHolder;
import unnamed.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LambdaBase;
import unnamed.Lazies;
import unnamed.LazyValue;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import unnamed.AnalyticsEvent;

/**
 * Фрагмент показа опроса
 */
public final class MedicineInfoAnalyticsSurveyFragment extends AnalyticsSurveyFragment {
    public final LazyValue buttonTextRes = Lazies.lazy(MedicineInfoAnalyticsSurveyFragment$ButtonTextProvider.INSTANCE);
    public final LazyValue questionTextRes = Lazies.lazy(MedicineInfoAnalyticsSurveyFragment$QuestionTextProvider.INSTANCE);
    public final LazyValue descriptionTextRes = Lazies.lazy(MedicineInfoAnalyticsSurveyFragment$DescriptionTextProvider.INSTANCE);
    /**
     * Unlike the three id providers, this one is an inner instance because it calls the fragment's
     * getString, so the first getAnswerOptions call needs the fragment to have a context.
     */
    public final LazyValue answerOptions = Lazies.lazy(new AnswerOptionsProvider());
    /** События */
    public EventTracker eventTracker;

    /** Builds the list of answer texts from string resources. */
    final class AnswerOptionsProvider extends LambdaBase implements Function0 {
        @Override
        public Object invoke() {
            // The list order follows the resource suffixes 1 to 5, which fixes the order in which
            // the survey shows the choices.
            return CollectionsKt.listOf(new String[]{MedicineInfoAnalyticsSurveyFragment.this.getString(ru.avapeter.selfservice.R.string.decision_detail_medicine_info_answer_1),
                    MedicineInfoAnalyticsSurveyFragment.this.getString(ru.avapeter.selfservice.R.string.decision_detail_medicine_info_answer_2),
                    MedicineInfoAnalyticsSurveyFragment.this.getString(ru.avapeter.selfservice.R.string.decision_detail_medicine_info_answer_3),
                    MedicineInfoAnalyticsSurveyFragment.this.getString(ru.avapeter.selfservice.R.string.decision_detail_medicine_info_answer_4),
                    MedicineInfoAnalyticsSurveyFragment.this.getString(ru.avapeter.selfservice.R.string.decision_detail_medicine_info_answer_5)});
        }

        AnswerOptionsProvider() {
            super(0);
        }
    }

    @Override public int getQuestionTextRes() {
        // The provider returns a boxed Integer, hence the Number cast before unboxing.
        return ((Number)questionTextRes.getValue()).intValue();
    }

    @Override public List<String> getAnswerOptions() {
        return (List)answerOptions.getValue();
    }

    @Override public int getDescriptionTextRes() {
        return ((Number)descriptionTextRes.getValue()).intValue();
    }

    @Override public int getButtonTextRes() {
        return ((Number)buttonTextRes.getValue()).intValue();
    }

    /**
     * The selected text is sent as reported, so choosing the third option sends its localized
     * string, not an index.
     */
    @Override public void onAnswerSelected(String answer) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        EventTracker confirmController = this.eventTracker;
        if(confirmController != null) {
            ActionsHolder actionshSnackbar = ActionsHolder.INSTANCE;
            // For an answer "A", the event is named decision_medicine_info_question and carries
            // the single entry answer=A.
            confirmController.track(new AnalyticsEvent("decision_medicine_info_question",
                    MapsKt.mapOf(new Pair("answer", answer))));
        } else {
            // A null field means the property was never assigned; the helper always throws, so the
            // following throw null is never reached and only keeps the branch from falling
            // through.
            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
            throw null;
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        // The superclass setup runs first, and only then is the survey-shown event tracked.
        super.onActivityCreated(savedInstanceState);
        EventTracker confirmController = this.eventTracker;
        if(confirmController != null) {
            ActionsHolder actionshMedicineInfoSurveyShown2 = ActionsHolder.INSTANCE;
            confirmController.track(ActionsHolder.MEDICINE_INFO_SURVEY_SHOWN);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
            throw null;
        }
    }
}
