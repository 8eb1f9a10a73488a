package ru.syrivel.lk.appointments.survey.questionnaireResult.model;

import io.reactivex.functions.Consumer;
import java.util.List;

import unnamed.CollectionHelpers;
import unnamed.NullChecks;
import unnamed.Placeholder;

/**
 * Kind 1 of TaskDispatcher.accept, moved here because it was written against another version of
 * QuestionnaireResultViewModel (itemsSubject), not the one in the build (stateHolder).
 */
public final class QuestionnaireResultPlaceholderConsumer implements Consumer {

    public final Object target;

    public QuestionnaireResultPlaceholderConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                QuestionnaireResultViewModel questionnaireResultViewModel = (QuestionnaireResultViewModel) target;
                NullChecks.checkParameterNotNull("this$0", questionnaireResultViewModel);
                List list = CollectionHelpers.listOf(Placeholder.INSTANCE);
                questionnaireResultViewModel.itemsSubject.onNext(list);
                return;
    }
}
