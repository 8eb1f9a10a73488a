package ru.syrivel.lk.appointments.make.appointmentType.choose.model

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust

import ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter.builder.ChooseAppointmentTypeBuilder
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation

import unnamed.AppointmentCategoryRequest
import unnamed.AppointmentSourceProvider
import unnamed.ConfigurableBannerCloseUseCase
import unnamed.ConfigurableBannerGetUseCase
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.EmptyValue
import unnamed.FeatureTogglesHolder
import unnamed.SessionService
import unnamed.Source
import unnamed.ValueWrapper2

/**
 * Loads the appointment types for one speciality and category, starting as soon as it is
 * constructed, and publishes the built list through doctors.
 */
class ChooseAppointmentTypeViewModel(
    private val sourceProvider: AppointmentSourceProvider,
    private val zeroDataFactory: DefaultZeroDataFactory,
    private val analytics: SessionService,
    private val builder: ChooseAppointmentTypeBuilder,
    private val repository: AppointmentCategoryRequest,
    private val bannerGetUseCase: ConfigurableBannerGetUseCase,
    private val bannerCloseUseCase: ConfigurableBannerCloseUseCase,
    private val featureTogglesUseCase: FeatureTogglesHolder,
    private val doctorSpeciality: String,
    private val doctorType: PatientType,
    private val doctorId: Long?,
    private val categoryType: AppointmentCategoryTypeModel,
) : DisposableViewModel() {
    /**
     * Stays null until the first successful load. A failed load posts nothing, so observers keep
     * whatever value they last saw.
     */
    private val doctorsState = ValueWrapper2<List<Countable>>(initialState = null)
    val doctors: Source<List<Countable>?> = doctorsState.value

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
        val ioScheduler = sourceProvider::io
        val single = repository.dataSource.fetchDetails(doctorSpeciality, doctorType, doctorId, repository.mode)

        // Uses the same three categories as getBannersFromSource. Other categories get no banner
        // location.
        val location = when (categoryType) {
            AppointmentCategoryTypeModel.OFFLINE -> ConfigurableBannerLocation.ONLINE_BOOKING_CONSULTATION_APPOINTMENT_TYPE
            AppointmentCategoryTypeModel.DIAGNOSTIC -> ConfigurableBannerLocation.ONLINE_BOOKING_DIAGNOSTIC_APPOINTMENT_TYPE
            AppointmentCategoryTypeModel.COSMETOLOGY -> ConfigurableBannerLocation.ONLINE_BOOKING_COSMETOLOGY_APPOINTMENT_TYPE
            else -> null
        }

        // Without a location, an EmptyValue keeps the zip supplied with three values, so the list
        // is still built, just without a banner.
        val configurableBanner =
            location?.let { bannerGetUseCase.getBanner(location = it) } ?: SingleJust(EmptyValue())

        val featureToggles = featureTogglesUseCase.fetchToggles()

        // The zip emits only after all three sources succeed. A failure in any one of them skips
        // the build and only reports the exception to analytics.
        val zip = Single.zip(
            single.subscribeOn(ioScheduler()),
            configurableBanner.subscribeOn(ioScheduler()),
            featureToggles.subscribeOn(ioScheduler())
        ) { first, second, third -> Triple(first, second, third) }
            .map { (pair, banner, toggles) ->
                builder.build(
                    data = pair.first,
                    stub = pair.second,
                    onCategoryClick = {},
                    bannerContent = banner,
                    bannerCloseUseCase = bannerCloseUseCase,
                    commentFeatureToggle = false
                ).addOfflineCategoriesCount(zeroDataFactory, pair.second)
            }
            .subscribeOn(sourceProvider.io())
            .observeOn(sourceProvider.appointmentSource)
            .subscribe(
                { data -> doctorsState.post(data) },
                { exception -> analytics.send(exception) },
            )
            .untilCleared()
    }
}
