/*
 * Hands the first EHR page data to the presenter, then rebuilds the presenter's two long-lived
 * subscriptions: the cards stream and the refresh stream. Each rebuild follows the same order. It
 * disposes the observer kept in the presenter's field if that observer is still active, subscribes
 * a new chain on the presenter's referral scheduler, registers it with addDisposable, and stores
 * it back in the field so the next call can dispose it. Last, it starts a refresh for the list
 * state's current request.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.internal.operators.observable.ObservableRetryPredicate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import renrerel.kotlin.rx.RxExtensionsKt;

/**
 * Takes the first EHR page data and rebuilds the presenter's card and refresh streams (moved out
 * of SwitchConsumer3, where it was case 2).
 */
public final class EhrListPageDataConsumer implements Consumer {
    public final Object target;

    public EhrListPageDataConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        EhrPageData ehrPageData = (EhrPageData) value;
        EhrListPresenter ehrListPresenter = (EhrListPresenter) target;
        // Fails fast on a null presenter or page data, before any subscription is touched.
        NullChecks.checkNotNullParameter("this$0", ehrListPresenter);
        NullChecks.checkParameterIsNotNull("initialPageData", ehrPageData);
        ehrListPresenter.handleEhrIdResult(ehrPageData);
        // Without this disposal, a second page data would leave two card streams feeding the same
        // presenter.
        LambdaObserver previousCardsObserver = ehrListPresenter.cardsObserver;
        if (previousCardsObserver != null) {
            RxExtensionsKt.disposeIfActive(previousCardsObserver);
        }
        // The EHR source is wrapped, errors are turned into items by ErrorHandlerFunction, and
        // each item is switch-mapped to a Single by EhrListResultFunction, so a newer item cancels
        // the older Single. Loaded records go to EhrListPresenterRecordsConsumer, and the whole
        // chain resubscribes on errors that ErrorLoggingPredicate accepts.
        RxObservable cardsObservable = new ObservableRetryPredicate(new LifecycleObservable(new ObservableSwitchMapSingle(new ObservableOnErrorReturn(new AvailabilityObservable(new TimerObservable(ehrListPresenter.ehrSource.get(), 1L)), new ErrorHandlerFunction(1, ehrListPresenter)), new EhrListResultFunction(ehrListPresenter)), new EhrListPresenterRecordsConsumer(ehrListPresenter), RetryFunctions.DEFAULT_POLICY), new ErrorLoggingPredicate()).subscribeOn(ehrListPresenter.schedulers.getReferralSource());
        LambdaObserver cardsObserver = new LambdaObserver(new PresenterConsumer(5, ehrListPresenter), new RxCallbackAdapter(0));
        cardsObservable.subscribe(cardsObserver);
        // Registered with the presenter so that it is disposed along with the presenter's other
        // subscriptions.
        ehrListPresenter.addDisposable(cardsObserver);
        ehrListPresenter.cardsObserver = cardsObserver;
        LambdaObserver previousRefreshObserver = ehrListPresenter.refreshObserver;
        if (previousRefreshObserver != null) {
            RxExtensionsKt.disposeIfActive(previousRefreshObserver);
        }
        // The refresh stream follows the same replace-and-keep pattern as the cards stream, with
        // its items handled by SwitchConsumer2 case 5.
        ObservableSubscribeOn refreshSource = ehrListPresenter.ehrLoader.source.get().subscribeOn(ehrListPresenter.schedulers.getReferralSource());
        Disposable refreshDisposable = new ObservableRetryPredicate(refreshSource, new StringBuilderHelper()).subscribe(new SwitchConsumer2(5, ehrListPresenter));
        ehrListPresenter.addDisposable(refreshDisposable);
        ehrListPresenter.refreshObserver = (LambdaObserver) refreshDisposable;
        // Runs a refresh right away for the request already in the list state, without waiting for
        // the refresh stream to emit.
        ehrListPresenter.subscribeRefresh(ehrListPresenter.ehrListState.getCurrentRequest());
    }
}
