package ru.syrivel.lk.recommendations.screen.model;

import io.reactivex.functions.Consumer;
import unnamed.AppointmentHelpers;
import unnamed.NullChecks;

/** Replaces the counters of a RecommendationsViewModel by an item built from the error (moved out of SwitchConsumer5, case 9; that view model is missing). */
public final class RecommendationsCountersErrorConsumer implements Consumer {

    public final Object owner;

    public RecommendationsCountersErrorConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          RecommendationsViewModel this$010 = (RecommendationsViewModel) this.owner;
          Throwable error4 = (Throwable) obj;
          NullChecks.checkNotNullParameter("this$0", this$010);
          NullChecks.checkNotNullExpressionValue("error", error4);
          // The counters are replaced by a single item built from the error.
          this$010.countersSubject.publish(AppointmentHelpers.toList(this$010.zeroDataFactory.fromError(error4)));
          return;
        }
    }
}
