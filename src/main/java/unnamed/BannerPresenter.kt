package unnamed

import io.reactivex.internal.observers.LambdaObserver
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.rx.retryAttemptsSingle
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

class BannerPresenter(
    scheduler: AppointmentSourceProvider,
    view: RepositoryHolder5,
    repository: ApiResultHolder,
    navigator: NavigatorHolder,
    storage: BannerStorage,
    eventTracker: SessionService
) : DisposableDelegate(), CuprumBannerListener {

    val view = view
    val repository = repository
    val navigator = navigator
    val storage = storage
    val eventTracker = eventTracker

    val scheduler = scheduler

    val bannersSubject = BehaviorSubject2<List<Pair<Int, CuprumBanner>>>(null)
    val banners = bannersSubject.state as ReadOnlyState
    var subscription: LambdaObserver<*>? = null


    override fun onBannerClicked(pair: Pair<Int, CuprumBanner>) {
        val position = pair.first
        val banner = pair.second

        val action = CuprumBanner.Update(banner.bannerId)
        // Subscription is deferred onto the repository io scheduler. A failed update is handled by
        // BannerUpdateFallback rather than the error consumer.
        val disposable = view.repository.updateBanner(position, action)
            .delaySubscription(view.repository.ioScheduler)
            .flatMapCompletable(BannerUpdateMapper(view, position))
            .onErrorResumeNext(BannerUpdateFallback(view, position, banner))
            .observeOn(scheduler.referralSource)
            .subscribe(CompletionAction(3), DO_NOTHING)

        register(disposable)
    }

    override fun onBannerAction(bannerId: String, action: TrackingEventType) {

        // A failed send is retried through retryAttemptsSingle(2, 5). After that, the error
        // consumer is DO_NOTHING.
        val disposable = repository.result.sendBannerAction(bannerId, action)
            .retryAttemptsSingle(2, 5)
            .observeOn(scheduler.referralSource)
            .subscribe(ActionDispatcher2(7, action), DO_NOTHING)
        register(disposable)
    }

    /**
     * A failed banner load only sets the lockScreen analytics listener. No presenter state changes
     * here.
     */
    override fun onBannersFailed() {
        eventTracker.setListener(AnalyticsEventsFactory.lockScreen)
    }
}
