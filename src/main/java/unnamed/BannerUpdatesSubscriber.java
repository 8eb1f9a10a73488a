package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;
import java.util.List;

/** On the first banner emission, subscribes a BannerPresenter to the navigator's banner updates (moved out of ActionDispatcher4, case 4). */
public final class BannerUpdatesSubscriber implements Consumer {

    public final Object target;

    public BannerUpdatesSubscriber(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object item) {
        BannerPresenter bannerPresenter = (BannerPresenter) this.target;
        List banners = (List) item;
        NullChecks.checkNotNullParameter("this$0", bannerPresenter);
        // Only the first banner emission subscribes to navigator updates. Storing the
        // observer blocks repeat subscriptions, and addDisposable ties its disposal to the
        // presenter.
        if (bannerPresenter.getSubscription() == null) {
            io.reactivex.Observable updates = bannerPresenter.getNavigator().updatesSource.bannersStream().observeOn(bannerPresenter.getScheduler().getAppointmentSource());
            LambdaObserver observer = new LambdaObserver<>(new BannersListConsumer(bannerPresenter), new ConsumerFunctionAdapter(0), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            updates.subscribe(observer);
            bannerPresenter.addDisposable(observer);
            bannerPresenter.setSubscription(observer);
            return;
        }
        return;
    }
}
