package ru.syrivel.lk.appointments.make.appointmentCategories.model

import io.reactivex.disposables.Disposable

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

import unnamed.BaseViewModel
import unnamed.CellItem
import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.IsUserAuthorizedUseCase
import unnamed.NoOpMarkerTwo
import unnamed.SchedulerProvider
import unnamed.StateHolder
import unnamed.StateWrapper
import unnamed.TextSpans
import unnamed.ZeroDataFactory

class ChooseAppointmentCategoriesViewModel(
    private val eventTracker: EventTracker,
    private val isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    private val schedulers: SchedulerProvider,
    private val cellsBuilder: NoOpMarkerTwo,
    private val getBookingModeListUseCase: StateWrapper,
    zeroDataFactory: DefaultZeroDataFactory,
    private val getFeatureToggles: FeatureToggleUseCase,
) : BaseViewModel() {

    private val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    /**
     * Holds null until the first successful load delivers cells.
     */
    private val bookingModesSubject = StateHolder<List<CellItem>>(null)
    val bookingModesObservable = bookingModesSubject.state
    private val loadingState = StateHolder<Boolean>(null)
    val loadingObservable = loadingState.state

    private var loadDisposable: Disposable? = null

    /**
     * Loading starts as soon as the view model is constructed.
     */
    init {
        loadData()
    }

    /**
     * Disposing the previous load first means a repeated call never has two loads writing into the
     * subject. On error the cell list keeps its last value and only the loading state is set to
     * false.
     */
    private fun loadData() {
        loadDisposable?.dispose()
        // Both sources are loaded on the io scheduler, results are handled on the ui scheduler
        loadDisposable = TextSpans.zipTwoSingles(
            schedulers::io,
            getBookingModeListUseCase.repository.getBookingModes(),
            getFeatureToggles.fetchToggles(),
        )
            .observeOn(schedulers.ui())
            .map { (bookingModes, features) -> cellsBuilder.build(bookingModes, features) }
            .subscribe(
                { cells -> bookingModesSubject.setValue(cells) },
                { error -> loadingState.setValue(false) }
            )
            .untilCleared()
    }
}
