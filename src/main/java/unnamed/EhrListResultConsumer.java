/*
 * Takes a pair of a screen state and feature toggles and applies it to an EhrListViewModel. Only a
 * Content state goes further: it replaces the view model's data-stream and sync-stream
 * subscriptions. Each replacement disposes the observer still kept in pendingObserver or
 * listObserver, subscribes a new chain on the view model's scheduler, registers it with
 * addSubscription, and keeps it in that field for the next Content result. Any other state stops
 * after onEhrLoadResult and leaves the running subscriptions as they are.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.observable.ObservableRetryPredicate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import kotlin.Pair;
import renrerel.kotlin.rx.RxExtensionsKt;

/** Applies an EHR load result with its feature toggles to an EhrListViewModel and, on Content, resubscribes its data and sync streams (moved out of EventConsumer, case 4; that view model is missing). */
public final class EhrListResultConsumer implements Consumer {

    public final Object target;

    public EhrListResultConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        EhrListViewModel ehrListViewModel = (EhrListViewModel) this.target;
        Pair pair = (Pair) obj;
        ScreenState8 screenState8 = (ScreenState8) pair.getFirst();
        FeatureToggles featureToggles = (FeatureToggles) pair.getSecond();
        // The toggles are stored before onEhrLoadResult runs, so they are already current when
        // that method executes.
        ehrListViewModel.featureToggles = featureToggles;
        ehrListViewModel.onEhrLoadResult(screenState8);
        if (screenState8 instanceof ScreenState8.Content) {
            // Disposing first keeps a repeated Content result from running two data streams into
            // the same view model.
            LambdaObserver lambdaObserver = ehrListViewModel.pendingObserver;
            if (lambdaObserver != null) {
                RxExtensionsKt.disposeIfActive(lambdaObserver);
            }
            // Data items pass through SelectorFunction case 0, then each one is flat-mapped to a
            // Single by SingleMapperFunction case 1. Because of flatMapSingle, those Singles can
            // overlap, and their results arrive in completion order rather than input order.
            EventStream eventStream = ehrListViewModel.dataSource.observe();
            CountedStream countedStream = new CountedStream<>(eventStream, 1L);
            WrappingStream wrappingStream = new WrappingStream<>(countedStream);
            SelectorFunction selectorFunction = new SelectorFunction(0, ehrListViewModel);
            FunctionStream functionStream = new FunctionStream<>(wrappingStream, selectorFunction);
            SingleMapperFunction singleMapperFunction = new SingleMapperFunction(1, ehrListViewModel);
            ObservableFlatMapSingle flatMapSingle = new ObservableFlatMapSingle<>(functionStream, singleMapperFunction);
            SubscriptionConsumer subscriptionConsumer = new SubscriptionConsumer(3, ehrListViewModel);
            FunctionHelpers.DefaultAction defaultAction = FunctionHelpers.DEFAULT_ACTION;
            // SubscriptionConsumer case 3 is handed to the lifecycle wrapper alongside the default
            // action.
            LifecycleStream lifecycleStream = new LifecycleStream<>(flatMapSingle, subscriptionConsumer, defaultAction);
            RetryCondition retryCondition = new RetryCondition(0);
            // The stream resubscribes on errors that RetryCondition case 0 accepts, and its
            // results go to ResultConsumer case 9.
            SubscriptionToken subscription = new ObservableRetryPredicate<>(lifecycleStream, retryCondition)
                    .subscribeOn(ehrListViewModel.scheduler.get())
                    .subscribe(new ResultConsumer(9, ehrListViewModel));
            ehrListViewModel.addSubscription(subscription);
            ehrListViewModel.pendingObserver = (LambdaObserver) subscription;
            LambdaObserver lambdaObserver2 = ehrListViewModel.listObserver;
            if (lambdaObserver2 != null) {
                RxExtensionsKt.disposeIfActive(lambdaObserver2);
            }
            // The sync stream is built the same way: errors pass through ErrorRetryCondition case
            // 0, and updates go to UpdateConsumer case 7.
            ObservableSubscribeOn subscribeOn = ehrListViewModel.syncInteractor.source.observe()
                    .subscribeOn(ehrListViewModel.scheduler.get());
            ErrorRetryCondition errorRetryCondition = new ErrorRetryCondition(0);
            SubscriptionToken subscription2 = new ObservableRetryPredicate<>(subscribeOn, errorRetryCondition)
                    .subscribe(new UpdateConsumer(7, ehrListViewModel));
            ehrListViewModel.addSubscription(subscription2);
            ehrListViewModel.listObserver = (LambdaObserver) subscription2;
            return;
        }
        return;
    }
}
