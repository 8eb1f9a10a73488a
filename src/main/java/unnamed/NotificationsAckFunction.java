/*
 * Builds a Completable for a NotificationsAckCompletable from an optional EHR. With a value
 * present, it fetches the EHR notifications count, maps it through a SwitchFunction2 built with 8
 * and the target's mapper, flat-maps the result with NotificationsCountFunction, and hands each
 * success to NotificationsAckItemsConsumer. Without a value, it completes at once.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Case 6 of ConsumerAdapter.apply, moved here: NotificationsAckCompletable waits on other merged classes
 * (SwitchFunction2; ViewModelActionConsumer case 4 now stands in NotificationsAckItemsConsumer) and on ItemsView, so it stays out of the build for now.
 */
public final class NotificationsAckFunction implements Function {
    public final Object target;

    public NotificationsAckFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(final Object p1) {
        NotificationsAckFunction adapled = this;
        Object _ret;
                // This only assembles operators; nothing is fetched until the returned Completable
                // is subscribed.
                NotificationsAckCompletable state = (NotificationsAckCompletable)adapled.target;
                OptionalValue ehr = (OptionalValue)p1;
                NullChecks.checkNotNullParameter("this$0", state);
                NullChecks.checkNotNullParameter("ehr", ehr);
                io.reactivex.Completable completable;
                // Only whether a value is present matters; the value itself is never read.
                if (ehr.hasValue()) {
                    io.reactivex.Single notificationsCount = state.getNotificationsApi().getEhrNotificationsCount();
                    SwitchFunction2 switchFunction2 = new SwitchFunction2(8, state.getMapper());
                    // Dereferencing the Single makes a null source fail here with a
                    // NullPointerException.
                    notificationsCount.getClass();
                    io.reactivex.internal.operators.single.SingleMap singleZip3 = new io.reactivex.internal.operators.single.SingleMap(notificationsCount,switchFunction2);
                    SingleFlatMap map6 = new SingleFlatMap(singleZip3,NotificationsCountFunction.INSTANCE);
                    NotificationsAckItemsConsumer notificationsAckCompletable = new NotificationsAckItemsConsumer(state);
                    io.reactivex.internal.operators.single.SingleDoOnSuccess withAck = new io.reactivex.internal.operators.single.SingleDoOnSuccess(map6,notificationsAckCompletable);
                    // The Completable drops the success value and completes after the consumer has
                    // run, while an error from any step passes through.
                    completable = new io.reactivex.internal.operators.completable.CompletableFromSingle(withAck);
                } else {
                    // With no EHR, no request is made and subscribers complete immediately.
                    completable = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
                }

                _ret = completable;
        return _ret;
    }
}
