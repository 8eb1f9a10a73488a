package ru.syrivel.lk.referrals.list.model;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;
import unnamed.*;

/**
 * Case 16 of DispatchingConsumer4, moved here because ReferralsListViewModel stays out of the build
 * for now (its own errors).
 */
public final class ReferralsNotificationsSubscribeConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public ReferralsNotificationsSubscribeConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					ReferralsListViewModel referralsListViewModel2 = (ReferralsListViewModel) target;
					Disposable notificationsSubscriber = (Disposable) p0;

					NullChecks.checkNotNullParameter("this$0", referralsListViewModel2);
					referralsListViewModel2.notificationsCountEventBusProducer.onAction();
					return;
    }
}
