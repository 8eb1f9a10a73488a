package ru.syrivel.lk.recommendations.screen.model;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import unnamed.NullChecks;

/** Wraps the EHR change stream of a RecommendationsViewModel for each emitted EHR id (moved out of SwitchedCallback2, apply default; that view model is missing). */
public final class EhrChangesFunction implements io.reactivex.functions.Function {

    public final Object payload;

    public EhrChangesFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object apply(Object input) {
        RecommendationsViewModel model = (RecommendationsViewModel) this.payload;
        EhrId ehrId = (EhrId) input;
        NullChecks.checkNotNull("this$0", model);
        EhrIdSubject updates = model.interactor.ehrChanges;
        // getClass() throws here if ehrChanges is null, before it is wrapped.
        updates.getClass();
        return new FlowableObservable<>(updates);
    }
}
