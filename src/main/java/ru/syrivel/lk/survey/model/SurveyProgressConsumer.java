package ru.syrivel.lk.survey.model;

import unnamed.*;
import io.reactivex.functions.Consumer;

/**
 * Publishes the survey progress for the current item and resets the survey (moved out of
 * SwitchConsumer3, where it was default).
 */
public final class SurveyProgressConsumer implements Consumer {
    public final Object target;

    public SurveyProgressConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        ItemState itemState = (ItemState) value;
        BaseSurveyViewModel baseSurveyViewModel = (BaseSurveyViewModel) target;
        NullChecks.checkNotNullParameter("this$0", baseSurveyViewModel);
        // Any state that is not an Item gives null for both id and position, so
        // Progress(null, null) is published.
        ItemState.Item idItem = itemState instanceof ItemState.Item ? (ItemState.Item) itemState : null;
        Long itemId = idItem != null ? idItem.getItemId() : null;
        ItemState.Item positionItem = itemState instanceof ItemState.Item ? (ItemState.Item) itemState : null;
        Integer position = positionItem != null ? positionItem.getPosition() : null;
        baseSurveyViewModel.getProgressSubject().onNext(new LoadState2.Progress(itemId, position));
        // The reset runs only after the new progress has been published.
        baseSurveyViewModel.onReset();
    }
}
