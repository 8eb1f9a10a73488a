package ru.syrivel.lk.survey.model;

import unnamed.*;
import io.reactivex.functions.Consumer;

/**
 * Passes the loaded survey result to the survey view model (moved out of SwitchConsumer2, where it
 * was default).
 */
public final class SurveyResultConsumer implements Consumer {

    public final Object target;

    public SurveyResultConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        BaseSurveyViewModel.onSurveyResult((BaseSurveyViewModel) target, (ApiResult) args);
    }
}
