/*
 * Handles a switch to another EHR id. It stores the id as selected, starts a fire-and-forget
 * refresh of the TESTS and RECOMMENDATIONS badges for that id, and then passes the id to three
 * more handlers of the switcher.
 */
package unnamed;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import renrerel.kotlin.common.DefaultValuesKt;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * Accept 3 of ActionDispatcher, moved here because EhrSwitcher, EhrBadgeUpdater, CompletableWrapper, BadgeTestsFunction and SwitchedAction are missing.
 */
public final class EhrSwitchConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public EhrSwitchConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                EhrSwitcher this$04 = (EhrSwitcher) this.target;
                EhrId it = (EhrId) obj;
                NullChecks.checkNotNullParameter("this$0", this$04);
                NullChecks.checkNotNullExpressionValue("ehrId", it);
                long j = it.getValue();
                // The id is stored before either fetch is built, so everything below works on the
                // id already saved as selected.
                this$04.second.setSelectedEhrId(j);
                io.reactivex.CompletableSource[] completables = new io.reactivex.CompletableSource[2];
                EhrBadgeUpdater badgeUpdater = this$04.fifth;
                io.reactivex.internal.operators.single.SingleMap tests = badgeUpdater.computeScheduler.ehrUseCases.fetchByType(j, "TESTS");
                completables[0] = new CompletableWrapper(new SingleFlatMapCompletable<>(tests, new BadgeTestsFunction(badgeUpdater, j)));
                RecommendationRepository recommendationRepository = badgeUpdater.ehrRepository;
                io.reactivex.internal.operators.single.SingleMap recommendations = recommendationRepository.api.fetchByType(j, "RECOMMENDATIONS");
                completables[1] = new CompletableWrapper(new SingleFlatMapCompletable<>(recommendations, new RecommendationCounterMapper(recommendationRepository, j)));
                // mergeArray runs both badge refreshes together and completes only when both do;
                // an error from either one ends the merged Completable.
                io.reactivex.Completable mergeArray = io.reactivex.Completable.mergeArray(completables);
                // The Disposable from subscribe is not kept. Completion is delivered on the UI
                // scheduler, and the completion action does nothing.
                new CompletableWrapper(mergeArray)
                        .observeOn(badgeUpdater.uiScheduler.getScheduler())
                        .subscribe(new CallbackCompletableObserver(new SwitchedAction(0, DefaultValuesKt.getDO_NOTHING())));
                // The same long id goes to the fourth, third and sixth handlers in that order, and
                // none of them waits for the badge refresh to finish.
                this$04.fourth.handle(j);
                this$04.third.handle(j);
                this$04.sixth.handle(j);
                return;
    }
}
