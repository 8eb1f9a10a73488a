/*
 * Base view model for choosing a medical service. It loads pages of service categories zipped with
 * configurable banners and exposes the resulting cells and the selected tab as observables. In
 * init it feeds the presenter's cells stream into medicalServiceTypes and its refreshCells stream
 * into selectedTab. It then installs loadMedicalServiceTypes as the page loader and triggers the
 * first load, in that order. Paging, retry and loading state go through presenter calls, and
 * subclasses must implement buildServicesCells.
 */
package ru.syrivel.lk.appointments.make.services.common.model

import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel
import unnamed.CategoryModeParams
import unnamed.ChooseServiceActions
import unnamed.ConfigurableBannerGetUseCase
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.PagedContentData
import unnamed.CallbackDispatcher
import unnamed.RecommendationsPresenter
import unnamed.RepositoryHolder2
import unnamed.SessionService
import unnamed.SummaryItemKind
import unnamed.ValueWrapper2

abstract class BaseChooseMedicalServiceViewModel(
    val presenter: RecommendationsPresenter,
    val patientType: PatientType,
    val getMedicalServiceListUseCase: CategoryModeParams,
    val configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
    val configurableBannerCloseUseCase: RepositoryHolder2,
    val configurableBanner: Pair<ConfigurableBannerLocation, AnalyticsEventsFactory.ConfigurableBannersFromSource?>,
    val eventTracker: SessionService
) : DisposableViewModel(), ChooseServiceActions {

    /**
     * Holds null until presenter.cells first emits, so observers can tell "nothing loaded yet"
     * from an empty list.
     */
    val medicalServiceTypes = ValueWrapper2<List<Countable>?>(null)
    val medicalServiceTypesData = medicalServiceTypes.observable
    /**
     * Starts at Primary. resetSelectedTab returns it there, and every refreshCells emission
     * overwrites it.
     */
    val selectedTab = ValueWrapper2<SummaryItemKind>(SummaryItemKind.Primary)
    val selectedTabData = selectedTab.observable

    init {
        presenter.register(
            presenter.cells.subscribe { medicalServiceTypes.value = it }
        )
        presenter.register(
            presenter.refreshCells.subscribe { selectedTab.value = it }
        )

        presenter.setPageLoader(::loadMedicalServiceTypes)

        presenter.onRefreshClicked()
    }

    // Loads a page of medical services together with the banners for the configured location
    private fun loadMedicalServiceTypes(page: Int) =
        Singles.zip(
            getCategories(page, patientType, getMedicalServiceListUseCase),
            configurableBannerGetUseCase.get(
                configurableBanner.first
            )
        )
            .map { CallbackDispatcher(0, this).apply(it) as PagedContentData }

    /**
     * Loads through the options of the passed CategoryModeParams and forwards its mode. The
     * patientType parameter shadows the property, but loadMedicalServiceTypes passes the same
     * value.
     */
    private fun getCategories(
        page: Int,
        patientType: PatientType,
        categoryModeParams: CategoryModeParams
    ) = categoryModeParams.options
        .loadAppointments(page, patientType, categoryModeParams.mode)

    override fun resetSelectedTab() {
        selectedTab.value = SummaryItemKind.Primary
    }

    /**
     * A retry restarts loading through the presenter rather than calling the page loader directly.
     */
    override fun retryAfterError() {
        presenter.onStartLoading()
    }

    override fun onSuccessfulConfirmation() {
        presenter.showLoading()
    }

    fun loadNextPage() {
        presenter.loadMore()
    }

    /**
     * onClosed runs once the server has taken the close; a failure is only logged.
     */
    fun closeConfigurableBanner(bannerId: Long, onClosed: () -> Unit) {
        // The request is subscribed on the io scheduler with no observeOn, so onClosed is not
        // moved to the main thread. The subscription is registered through untilCleared.
        configurableBannerCloseUseCase.repository.close(bannerId)
            .subscribeOn(Schedulers.io())
            .subscribe(onClosed) { error -> Timber.e(error) }
            .untilCleared()
    }

    abstract fun buildServicesCells(services: List<MedicalServiceModel>): List<Countable>
}
