/*
 * Holds the state for choosing an appointment category. On construction it loads the booking-mode
 * list together with the feature toggles, and it checks separately whether the user is authorized.
 * Results reach the public StateHolders through dispatch handlers tagged with numeric ids. All
 * work subscribes on the io scheduler and is disposed when the view model is cleared, and reload
 * repeats only the list load.
 */
package ru.syrivel.lk.appointments.make.appointmentCategories.model

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

import timber.log.Timber
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher3
import unnamed.AppointmentCategoryItem
import unnamed.BaseViewModel
import unnamed.CellItem
import unnamed.DispatchConsumer
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.FeatureToggleUseCase
import unnamed.IsUserAuthorizedUseCase
import unnamed.NoOpMarkerTwo
import unnamed.SchedulerProvider
import unnamed.StateHolder
import unnamed.StateWrapper
import unnamed.SwitchingConsumer2
import unnamed.ZeroDataFactory

class ChooseAppointmentCategoriesViewModel(
    @JvmField val eventTracker: EventTracker,
    @JvmField val isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val cellsBuilder: NoOpMarkerTwo,
    private val getBookingModeListUseCase: StateWrapper,
    zeroDataFactory: DefaultZeroDataFactory,
    private val getFeatureToggles: FeatureToggleUseCase,
) : BaseViewModel() {

    /**
     * The constructor parameter is exposed under the wider ZeroDataFactory type.
     */
    @JvmField
    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    /**
     * Every StateHolder here starts with null as its value until a handler writes to it.
     */
    @JvmField
    val bookingModesSubject = StateHolder<List<CellItem>>(null)
    val bookingModesObservable = bookingModesSubject.state
    /**
     * Only the observable is public, so code outside this class can read the loading flag but
     * cannot set it.
     */
    private val loadingState = StateHolder<Boolean>(null)
    val loadingObservable = loadingState.state
    @JvmField
    val isUserAuthorizedSubject = StateHolder<Boolean>(null)
    /**
     * Null until an ONLINE click's authorization check delivers a result.
     */
    @JvmField
    val authorizationState = StateHolder<Boolean>(null)

    /**
     * Keeps only the current list load, apart from untilCleared, so reload can cancel that load
     * without touching the authorization check.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Both requests start as soon as the view model is built, and no separate start call is
     * needed.
     */
    init {
        loadData()
        isUserAuthorizedUseCase.execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(DispatchConsumer(2, this), Consumer<Throwable> { Timber.e(it) })
            .untilCleared()
    }

    fun reload() = loadData()

    /**
     * Disposing the previous load first means a repeated call never has two loads writing into the
     * subject. On error the cell list becomes a single zero-data item.
     */
    private fun loadData() {
        loadDisposable?.dispose()
        // Both sources are loaded on the io scheduler, results are handled on the ui scheduler
        loadDisposable = Single.zip(
            getBookingModeListUseCase.state.fetchBookingModes(),
            getFeatureToggles.fetchToggles(),
            BiFunction { bookingModes: List<AppointmentCategoryItem>, features: FeatureToggles -> Pair(bookingModes, features) }
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe(SwitchingConsumer2(3, this))
            .subscribe(ActionDispatcher3(1, this), ActionDispatcher2(2, this))
            .untilCleared()
    }
}
