package ru.syrivel.lk.appointments.make.appointmentType.choose.model

import unnamed.Single
import timber.log.Timber
import androidx.lifecycle.LiveData

import ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter.builder.ChooseAppointmentTypeBuilder
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

import unnamed.AppointmentCategoryRequest2
import unnamed.AppointmentSourceProvider
import unnamed.CallbackDispatcher
import unnamed.ConfigurableBannerModel
import unnamed.ConfigurableBannerGetUseCase
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.FeatureTogglesHolder
import unnamed.SessionService
import unnamed.RepositoryHolder2
import unnamed.ValueWrapper2

/**
 * Loads the appointment types for one speciality and category, starting as soon as it is
 * constructed, and publishes the built list through doctors.
 */
class ChooseAppointmentTypeViewModel(
    private val sourceProvider: AppointmentSourceProvider,
    val zeroDataFactory: DefaultZeroDataFactory,
    val analytics: SessionService,
    val builder: ChooseAppointmentTypeBuilder,
    private val repository: AppointmentCategoryRequest2,
    private val bannerGetUseCase: ConfigurableBannerGetUseCase,
    private val bannerCloseUseCase: RepositoryHolder2,
    private val featureTogglesUseCase: FeatureTogglesHolder,
    private val doctorSpeciality: String,
    private val doctorType: PatientType,
    private val doctorId: Long?,
    private val categoryType: AppointmentCategoryTypeModel,
) : DisposableViewModel() {
    /**
     * Stays null until the first load ends. A failed load posts a single zero-data item
     * (CallbackDispatcher case 0).
     */
    val doctorsState = ValueWrapper2<List<Countable>>(initialState = null)
    val doctors: LiveData<List<Countable>> = doctorsState.liveData

    @Volatile
    var loaded: Boolean = false

    init {
        loadData()
    }

    /**
     * Only OFFLINE, DIAGNOSTIC and COSMETOLOGY have a banner source. Every other category gives
     * null.
     */
    fun getBannersFromSource(): AnalyticsEventsFactory.ConfigurableBannersFromSource? = when (categoryType) {
        AppointmentCategoryTypeModel.OFFLINE -> AnalyticsEventsFactory.ConfigurableBannersFromSource.CONSULTATION_APPOINTMENT_TYPE
        AppointmentCategoryTypeModel.DIAGNOSTIC -> AnalyticsEventsFactory.ConfigurableBannersFromSource.DIAGNOSTIC_APPOINTMENT_TYPE
        AppointmentCategoryTypeModel.COSMETOLOGY -> AnalyticsEventsFactory.ConfigurableBannersFromSource.COSMETOLOGY_APPOINTMENT_TYPE

        else -> null
    }

    /**
     * Each call starts a new subscription, which is disposed when the view model is cleared.
     */
    fun loadData() {
        // Each zipped source is subscribed on the io scheduler
        val ioScheduler = sourceProvider::referralSource
        val single = repository.details.loadAppointments(doctorSpeciality, doctorType, doctorId, repository.mode)

        // Uses the same three categories as getBannersFromSource. Other categories get no banner
        // location.
        val location = when (categoryType) {
            AppointmentCategoryTypeModel.OFFLINE -> ConfigurableBannerLocation.ONLINE_BOOKING_CONSULTATION_APPOINTMENT_TYPE
            AppointmentCategoryTypeModel.DIAGNOSTIC -> ConfigurableBannerLocation.ONLINE_BOOKING_DIAGNOSTIC_APPOINTMENT_TYPE
            AppointmentCategoryTypeModel.COSMETOLOGY -> ConfigurableBannerLocation.ONLINE_BOOKING_COSMETOLOGY_APPOINTMENT_TYPE
            else -> null
        }

        // Without a location, an empty banner list keeps the zip supplied with three values, so the
        // list is still built, just without a banner.
        val configurableBanner =
            location?.let { bannerGetUseCase.get(location = it) } ?: Single.just(emptyList<ConfigurableBannerModel>())

        val featureToggles = featureTogglesUseCase.fetchToggles()

        // The zip emits only after all three sources succeed. A failure in any one of them skips
        // the build and shows the zero-data item instead.
        val zip = Single.zip(
            single.subscribeOn(ioScheduler()),
            configurableBanner.subscribeOn(ioScheduler()),
            featureToggles.subscribeOn(ioScheduler())
        ) { first, second, third -> Triple(first, second, third) }
            .map { (types, banners, toggles) ->
                loaded = toggles.appointmentTypeSelectionModal
                builder.buildResultCells(types, banners, toggles)
            }
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
            .subscribe(
                { data -> doctorsState.post(data) },
                CallbackDispatcher(0, this),
            )
            .untilCleared()
    }

    /**
     * Closes the configurable banner through the close use case; closedCallback runs once it is closed, an error is only logged.
     */
    fun closeBanner(id: Long, closedCallback: () -> Unit) {
        bannerCloseUseCase.repository.close(id)
            .subscribeOn(sourceProvider.referralSource)
            .subscribe(closedCallback) { error -> Timber.e(error) }
            .untilCleared()
    }
}
