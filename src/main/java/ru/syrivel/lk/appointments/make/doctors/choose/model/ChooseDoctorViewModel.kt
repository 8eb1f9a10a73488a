package ru.syrivel.lk.appointments.make.doctors.choose.model

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder.ChooseDoctorsCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

import unnamed.BaseViewModel
import unnamed.ChatState
import unnamed.ConfigurableBannerCloseUseCase
import unnamed.ConfigurableBannerGetUseCase
import unnamed.Countable
import unnamed.DoctorsListModel
import unnamed.ExtraInfo
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.FirstAppointmentAttemptUseCase
import unnamed.GetDoctorsUseCase
import unnamed.GetSpecialitiesUseCase
import unnamed.Router2
import unnamed.SchedulerProvider
import unnamed.ServiceInfoUseCases
import unnamed.ServiceNameResolver
import unnamed.SpecialityItem
import unnamed.StateHolder
import unnamed.ZeroDataFactory

internal class ChooseDoctorViewModel(
    private val schedulerProvider: SchedulerProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    private val patientData: AppointmentPatientData,
    private val isFirstAppointmentAttempt: Boolean,
    private val router: Router2,
    private val cellsBuilder: ChooseDoctorsCellsBuilder,
    private val getDoctorsUseCase: GetDoctorsUseCase,
    private val firstAppointmentAttemptUseCase: FirstAppointmentAttemptUseCase,
    private val getSpecialitiesUseCase: GetSpecialitiesUseCase,
    private val configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
    private val configurableBannerCloseUseCase: ConfigurableBannerCloseUseCase,
    private val serviceInfoUseCases: ServiceInfoUseCases,
    private val errorMapper: ServiceNameResolver,
    private val getFeatureTogglesUseCase: FeatureToggleUseCase,
) : BaseViewModel() {

    private val zeroDataFactory: ZeroDataFactory = zeroDataFactory
    private val patientType: PatientType = patientData.patientType
    val stateSubject = StateHolder<List<Countable>>(null)
    private var loadDisposable: Disposable? = null

    val state : ChatState =
        stateSubject.observable as ChatState

    init {
        // Runs as soon as the view model is built. The properties above are declared before this
        // block, so they are already set when loadData runs; moving this block above them would
        // leave them unset.
        loadData()
    }

    /**
     * Zips six sources into one screen. Only the service phone has an error fallback, so any other
     * source failing sends the whole load to the error path with no partial cells.
     */
    fun loadData() {
        // Drops any load still in flight, so a retry or reload never leaves two pipelines
        // dispatching results.
        loadDisposable?.dispose()
        // Every source is subscribed on the io scheduler before zipping
        loadDisposable = Single.zip(
            serviceInfoUseCases.getServicePhone()
                .onErrorReturn { errorMapper.getServiceName(it) }
                .subscribeOn(schedulerProvider.io()),
            getSpecialitiesUseCase.repository.getSpecialities(
                null,
                getSpecialitiesUseCase.categoryType,
                patientType,
                isFirstAppointmentAttempt,
            ).subscribeOn(schedulerProvider.io()),
            getDoctorsUseCase.repository.getDoctors(
                patientData.id,
                getDoctorsUseCase.categoryType,
                patientType,
                isFirstAppointmentAttempt,
            ).subscribeOn(schedulerProvider.io()),
            firstAppointmentAttemptUseCase.isFirstAttempt()
                .subscribeOn(schedulerProvider.io()),
            configurableBannerGetUseCase.get(ConfigurableBannerLocation.ONLINE_BOOKING_CONSULTATION_SPECIALITY)
                .subscribeOn(schedulerProvider.io()),
            getFeatureTogglesUseCase.fetchToggles()
                .subscribeOn(schedulerProvider.io()),
            Function6(::ChooseDoctorCurrentData)
        )
            .flatMap { data -> cellsBuilder.getCells(data) }
            .subscribeOn(schedulerProvider.io())
            .map { cells ->
                ViewStateData(
                    cells = cells,
                    displayFirstAttemptWarning = isFirstAppointmentAttempt,
                )
            }
            .subscribe(
                {
                    dispatchSuccess(it)
                },
                {
                    // The last lambda is the retry. It calls loadData again, which disposes this
                    // subscription before starting a new one.
                    dispatchError(it, { viewState = it }, { loadData() })
                }
            )
            .untilCleared()
    }

    //<editor-fold desc="Aux types">
    data class ChooseDoctorCurrentData(
        val servicePhone: String,
        val specialities: List<SpecialityItem>,
        val doctors: DoctorsListModel,
        val isFirstAppointmentAttempt: Boolean,
        val configurableBanners: List<ExtraInfo>,
        val featureToggles: FeatureToggles
    )

    /**
     * displayFirstAttemptWarning is taken from the constructor flag, not from the isFirstAttempt
     * value fetched in the zip.
     */
    data class ViewStateData(
        val cells: List<Countable>,
        val displayFirstAttemptWarning: Boolean
    )
    //</editor-fold>
}
