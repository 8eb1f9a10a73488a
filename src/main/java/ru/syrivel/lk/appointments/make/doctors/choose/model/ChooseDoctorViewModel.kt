/*
 * Loads and combines the data for the doctor-choosing screen and publishes it to the view as a
 * list of cells. loadData starts six requests on the io scheduler and zips them into one
 * ChooseDoctorCurrentData. That result becomes a ViewStateData whose cells are pushed through
 * stateSubject, which the view reads through state. Each load first shows a single loading cell,
 * then either the built cells or one zero-data error cell. Construction starts the first load, and
 * a later loadData call replaces any load still running.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.model

import androidx.lifecycle.LiveData
import unnamed.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder.ChooseDoctorsCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

import timber.log.Timber
import unnamed.AppointmentCategoryMode
import unnamed.AppointmentDiscountEntry
import unnamed.AppointmentModeParams
import unnamed.BaseViewModel
import unnamed.ConfigurableBannerGetUseCase
import unnamed.ConfigurableBannerModel
import unnamed.Countable
import unnamed.DoctorsListModel
import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.LoadingCell2
import unnamed.ReceiptsSingleFactory
import unnamed.RepositoryHolder2
import unnamed.SchedulerProvider
import unnamed.ServiceInfoUseCases
import unnamed.ServiceNameResolver
import unnamed.StateHolder
import unnamed.ZeroDataFactory

internal class ChooseDoctorViewModel(
    val schedulerProvider: SchedulerProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    @JvmField val patientData: AppointmentPatientData,
    private val isOnline: Boolean,
    @JvmField val router: EventTracker,
    @JvmField val cellsBuilder: ChooseDoctorsCellsBuilder,
    private val getDoctorsUseCase: AppointmentCategoryMode,
    val firstAppointmentAttemptUseCase: ReceiptsSingleFactory,
    private val getSpecialitiesUseCase: AppointmentModeParams,
    private val configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
    val configurableBannerCloseUseCase: RepositoryHolder2,
    private val serviceInfoUseCases: ServiceInfoUseCases,
    private val errorMapper: ServiceNameResolver,
    private val getFeatureTogglesUseCase: FeatureToggleUseCase,
) : BaseViewModel() {

    /**
     * Re-exposed with the ZeroDataFactory type; the error branch of loadData builds its error cell
     * through this field.
     */
    @JvmField
    val zeroDataFactory: ZeroDataFactory = zeroDataFactory
    /**
     * Read once at construction and reused for both slot requests and for building the cells.
     */
    private val patientType: PatientType = patientData.patientType
    /**
     * Starts holding null; each load replaces that with a loading cell, then with the result cells
     * or an error cell.
     */
    val stateSubject = StateHolder<List<Countable>>(null)
    /**
     * Holds the running load so that a new loadData call can dispose it first; only the latest
     * load delivers to stateSubject.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Read-only view of stateSubject for observers.
     */
    val state: LiveData<List<Countable>> =
        stateSubject.observable

    /**
     * The first load starts as soon as the view model is built, so no caller has to trigger it.
     */
    init {
        loadData()
    }

    /**
     * Zip emits only when all six sources succeed. Only the service-name source has a fallback (an
     * empty string on error), so a failure in any other source ends the load in the error branch.
     * For example, if the doctors request fails, the state goes from the single loading cell to
     * the single error cell.
     */
    fun loadData() {
        // Disposing the previous load stops its results from overwriting those of the new one.
        loadDisposable?.dispose()
        // Every source is subscribed on the io scheduler before zipping
        loadDisposable = Single.zip(
            serviceInfoUseCases.getScheduleDates()
                .map { errorMapper.resolveServiceName(it) }
                .onErrorReturn { "" }
                .subscribeOn(schedulerProvider.io()),
            (getSpecialitiesUseCase.details!!.getSlotsByClinicId(
                null,
                getSpecialitiesUseCase.mode,
                patientType,
                isOnline,
            ) as Single<List<AppointmentDiscountEntry>>).subscribeOn(schedulerProvider.io()),
            (getDoctorsUseCase.extra!!.getSlotsByDoctorId(
                patientData.id,
                getDoctorsUseCase.mode,
                patientType,
                isOnline,
            ) as Single<DoctorsListModel>).subscribeOn(schedulerProvider.io()),
            (firstAppointmentAttemptUseCase.buildSingle() as Single<Boolean>)
                .subscribeOn(schedulerProvider.io()),
            configurableBannerGetUseCase.get(ConfigurableBannerLocation.ONLINE_BOOKING_CONSULTATION_SPECIALITY)
                .subscribeOn(schedulerProvider.io()),
            getFeatureTogglesUseCase.fetchToggles()
                .subscribeOn(schedulerProvider.io()),
            Function6(::ChooseDoctorCurrentData)
        )
            .map { data ->
                // At most one banner view event per emitted data, for the first banner.
                if (data.configurableBanners.isNotEmpty()) {
                    // Reports the first banner's title with the consultation-speciality source.
                    router.track(AnalyticsEventsFactory.configBannerView(data.configurableBanners.first().title,
                        AnalyticsEventsFactory.ConfigurableBannersFromSource.CONSULTATION_SPECIALITY))
                }
                // Specialities and doctors are passed to the builder as one pair; the
                // first-attempt flag is carried alongside the cells.
                ViewStateData(
                    cells = cellsBuilder.build(Pair(data.specialities, data.doctors), patientType, data.configurableBanners, data.featureToggles),
                    displayFirstAttemptWarning = data.isFirstAppointmentAttempt,
                )
            }
            .subscribeOn(schedulerProvider.io())
            // On subscription the list shows a single loading cell until data arrives.
            .doOnSubscribe { stateSubject.onNext(listOf(LoadingCell2)) }
            .subscribe(
                {
                    // Replaces the loading cell with the built cells.
                    stateSubject.onNext(it.cells)
                    // Showing the first-attempt warning counts one more appointment attempt.
                    if (it.displayFirstAttemptWarning) {
                        // This is subscribed with no callbacks, so its outcome never changes the
                        // list shown.
                        firstAppointmentAttemptUseCase.increaseAttemptsUseCase.repository.getScheduledAppointments()
                            .subscribeOn(schedulerProvider.io()).subscribe()
                    }
                },
                {
                    // Logs the failure before the list is replaced.
                    Timber.e(it)
                    // The list collapses to one zero-data cell built from the error.
                    stateSubject.onNext(listOf(zeroDataFactory.fromError(it)))
                }
            )
            .untilCleared()
    }

    //<editor-fold desc="Aux types">
    data class ChooseDoctorCurrentData(
        val servicePhone: String,
        val specialities: List<AppointmentDiscountEntry>,
        val doctors: DoctorsListModel,
        val isFirstAppointmentAttempt: Boolean,
        val configurableBanners: List<ConfigurableBannerModel>,
        val featureToggles: FeatureToggles
    )

    /**
     * displayFirstAttemptWarning is the isFirstAppointmentAttempt value fetched in the zip.
     */
    data class ViewStateData(
        val cells: List<Countable>,
        val displayFirstAttemptWarning: Boolean
    )
    //</editor-fold>
}
