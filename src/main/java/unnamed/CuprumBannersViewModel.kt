/*
 * Mirrors the delegate's banner LiveData into bannersSubject and starts a banner request as soon
 * as the view model is constructed.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import io.reactivex.internal.observers.ConsumerSingleObserver

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

/**
 * ViewModel баннеров Cuprum.
 *
 * @param cuprumBannersDelegate Делегат для общей логики баннеров.
 */
class CuprumBannersViewModel(
        val schedulers: AppointmentSourceProvider,
        val cuprumBannersDelegate: BannerPresenter,
        val cuprumBannersCellsBuilder: CuprumBannerMapper,
        zeroDataFactory: DefaultZeroDataFactory,
        val ehrGuardDelegate: EhrSelectionObserver
) : BaseViewModel(), CuprumBannerListener by cuprumBannersDelegate, Transformer4 by ehrGuardDelegate {

    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    val bannersSubject = MediatorLiveData<BannersState>()

    /**
     * Same object as bannersSubject, exposed under a second name.
     */
    val bannersOutput: MediatorLiveData<BannersState> = bannersSubject

    init {
        bannersOutput.addSource(cuprumBannersDelegate.banners, BannerLoadedConsumer(this))
        // Runs after addSource, so the mediator already listens before loading starts.
        loadBanners()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the shared delegate together with this view model.
        cuprumBannersDelegate.dispose()
    }

    fun loadBanners() {
        val banners = cuprumBannersDelegate.view.repository.getBanners()
        // The delegate receives each loaded result before it reaches the observer.
        val mapped = banners.doOnSuccess(ActionDispatcher4(4, cuprumBannersDelegate))
        val observed = mapped
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
        val hooked = observed.doOnSubscribe(ActionConsumer(4, this))
        // ActionConsumer2 handles success and CaseDispatcher handles errors, and both receive this
        // view model.
        val observer = ConsumerSingleObserver<Any?>(ActionConsumer2(6, this), CaseDispatcher(7, this))
        hooked.subscribe(observer)
        untilCleared(observer)
    }
}
