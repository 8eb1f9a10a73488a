package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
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

    val bannersSubject = StateHolder<List<Pair<Int, CuprumBanner>>?>(null)
    val banners: LiveData<List<Pair<Int, CuprumBanner>>?> = bannersSubject.state
    var subscription: LambdaObserver<*>? = null


    @Suppress("UNCHECKED_CAST")
    override fun onBannerClicked(pair: Pair<Int, CuprumBanner>) {
        val position = pair.first
        val banner = pair.second

        val action = CuprumBanner.Update(banner.bannerId)
        // The banner is first marked as updating at its position; only then is a fresh one fetched
        // and put there. A failed update is handled by BannerErrorMapper rather than the error consumer.
        val disposable = view.repository.prefetchBanners()
            .delaySubscription(view.repository.updateBanner(position, action))
            .flatMapCompletable(BannerMapper2(view, position) as Function<Any, CompletableSource>)
            .onErrorResumeNext(BannerErrorMapper(view, position, banner) as Function<Throwable, CompletableSource>)
            .subscribeOn(scheduler.referralSource)
            .subscribe(DO_NOTHING, CompletionAction(3))

        register(disposable)
    }

    override fun onBannerAction(bannerId: String, action: TrackingEventType) {

        // A failed send is retried through retryAttemptsSingle(2, 5). After that, ActionDispatcher2
        // case 7 logs and reports it.
        val disposable = repository.result.dismissBanner(bannerId, action)
            .toSingleDefault(Unit).retryAttemptsSingle(2, 5).ignoreElement()
            .subscribeOn(scheduler.referralSource)
            .subscribe(DO_NOTHING, ActionDispatcher2(7, action))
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
