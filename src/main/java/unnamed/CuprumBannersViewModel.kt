package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

/**
 * ViewModel баннеров Cuprum.
 *
 * @param cuprumBannersDelegate Делегат для общей логики баннеров.
 */
class CuprumBannersViewModel(
        val schedulers: SchedulerProvider,
        val cuprumBannersDelegate: BannerPresenter,
        val cuprumBannersCellsBuilder: CuprumBannerMapper,
        zeroDataFactory: DefaultZeroDataFactory,
        val ehrGuardDelegate: EhrSelectionObserver
) : BaseViewModel(), CuprumBannerListener by cuprumBannersDelegate, Transformer4 by ehrGuardDelegate {

    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    val bannersSubject = DownloadRequest<CuprumBannersState>()

    val bannersOutput: DownloadRequest<CuprumBannersState> = bannersSubject

    init {
        // Relay updates are routed to the output before the first load starts.
        bannersOutput.addSource(cuprumBannersDelegate.bannersRelay, BannersSourceObserver(this))
        // Loading starts at construction. Each later call opens another subscription.
        loadBanners()
    }

    override fun onCleared() {
        super.onCleared()
        // The shared delegate is disposed together with this view model.
        cuprumBannersDelegate.dispose()
    }

    fun loadBanners() {
        val banners = cuprumBannersDelegate.bannersUseCase.repository.getBanners()
        val mapped = MappedSingle(banners, DelegateFunction(4, cuprumBannersDelegate))
        val observed = mapped
                .subscribeOn(schedulers.defaultScheduler())
                .observeOn(schedulers.schedulerUi())
        val hooked = HookedSingle(observed, ViewModelCallback(4, this))
        val observer = ConsumerSingleObserver(SuccessConsumer(6, this), ErrorConsumer(7, this))
        hooked.subscribe(observer)
        // Registered so the subscription ends when the view model is cleared.
        untilCleared(observer)
    }
}
