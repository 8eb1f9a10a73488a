package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.booking.BookingType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralStatus
import ru.syrivel.lk.domain.referrals.detail.model.ReferralViewModel
import ru.syrivel.lk.referrals.details.view.args.ChangeStatusReasonBottomSheetArgument
import ru.syrivel.lk.referrals.details.view.builder.ReferralDetailCellsBuilder

class ReferralDetailViewModel(
    private val referralId: Long,
    private val referralType: String,
    private val schedulerProvider: AppointmentSourceProvider,
    private val zeroDataView: DefaultZeroDataFactory,
    private val sessionService: SessionService,
    private val cellsBuilder: ReferralDetailCellsBuilder,
    private val source: AnalyticsEventsFactory.ReferralOpenSource,
    private val referralInteractor: ReferralInteractor,
    private val mapperFactory: InfectionsMapperFactory,
    private val servicesInteractor: ServicesInteractor,
    model: DateModel,
    private val referralEventBusProducer: EventBusProducer,
    private val analyticsTracker: AnalyticsTracker
) : DisposableViewModel() {

    var patientData: AppointmentPatientData? = null
    var referralDetailModel: ReferralDetailModel? = null

    private val referralDetailSubject: SubjectValue<ReferralDetailState?> = SubjectValue(null)
    private var statusChangeDisposable: Disposable? = null
    private var pending: Boolean = false

    val referralDetailStream = referralDetailSubject.stream

    private val servicesSubject: SubjectValue<ServicesState?> = SubjectValue(null)
    val servicesStream = servicesSubject.stream

    init {
        // Loading starts as soon as the view model is created; the method stays public so it can
        // be called again.
        loadReferralDetail()
    }

    fun loadReferralDetail() {
        // Zip emits only when both sources succeed; a failure of either goes to the error handler.
        // referralDetailModel is stored before the cells are built, so it is kept even if building
        // throws.
        Singles.zip(
            referralInteractor.getReferralDetail(referralType, referralId),
            mapperFactory.create()
        ).doOnSuccess { referralDetailModel = it.first }
            .subscribeOn(schedulerProvider.referralSource)
            .map {
                // No observeOn is applied, so building the cells and setting the subject happen on
                // the referralSource scheduler.
                ReferralDetailState.Success(cellsBuilder.build(it, source, sessionService.authCountry()))
            }.subscribe(
                { referralDetailSubject.value = it },
                {
                    // On failure the subject keeps its previous value; only the event bus is told.
                    referralEventBusProducer.pushEvent(BusEvent.HasLoadingError)
                }
            ).untilCleared()
    }

    fun changeReferralStatus(
        referralId: Long,
        visitId: Long,
        referralType: String,
        changeDown: Boolean,
        reason: ChangeStatusReasonBottomSheetArgument.Reason
    ) {
        // Cancels any earlier status request first, so its late result can no longer push a
        // message, post analytics or rewrite the cells over the newer one.
        statusChangeDisposable?.dispose()

        val status = when (changeDown) {
            true -> ReferralStatus.DONE
            else -> ReferralStatus.ACTIVE
        }

        statusChangeDisposable = servicesInteractor.changeStatus(
            referralId = visitId,
            referralType = referralType,
            status = status
        ).subscribeOn(schedulerProvider.referralSource)
            .subscribe(
                {
                    when (it) {
                        is ChangeStatusResponse.Success -> {
                            updateServicesStatus(!changeDown)
                        }
                        is ChangeStatusResponse.Error -> {
                            // An exception without a localized message produces an empty message
                            // text.
                            referralEventBusProducer.pushEvent(DefaultMessage(it.exception.localizedMessage.orEmpty()))
                        }
                    }
                    // Analytics is posted for both Success and Error responses; the onError branch
                    // below posts the same event with the throwable attached.
                    analyticsTracker.post(
                        AnalyticsEventsFactory.getReferralStatusChangeEvent(
                            referralId = referralId,
                            status = status,
                            reason = reason
                        )
                    )
                },
                {
                    referralEventBusProducer.pushEvent(DefaultMessage(it.localizedMessage.orEmpty()))
                    analyticsTracker.post(
                        AnalyticsEventsFactory.getReferralStatusChangeEvent(
                            referralId = referralId,
                            status = status,
                            reason = reason,
                            throwable = it
                        )
                    )
                }).untilCleared()
    }

    fun createBookingParameters(
        data: AppointmentDoctorData
    ): BookingParameters {
        // doctorPatientType stays null until patientData has been assigned from outside.
        return BookingParameters(
            bookingType = BookingType.OFFLINE,
            doctorPatientType = patientData?.patientType,
            doctorId = data.doctorId,
            doctorSpeciality = data.doctorSpeciality,
        )
    }

    // Any state other than Success is replaced with null.
    fun updateServicesStatus(done: Boolean) {
        referralDetailSubject.value = referralDetailSubject.value?.let { state ->
            when (state) {
                is ReferralDetailState.Success -> state.copy(
                    cells = state.cells.map {
                        // Only the status card and the services list are rebuilt; every other cell
                        // is kept as the same instance.
                        when (it) {
                            is ChangeStatusCardCell -> ChangeStatusCardCell(
                                showChangeStatusCard = true,
                                didDone = done
                            )
                            is ServicesListCell -> ServicesListCell(
                                item = it.item.copy(
                                    items = it.item.items.map { serviceItem ->
                                        if (serviceItem.canBeChanged) serviceItem.copy(
                                            status = when (done) {
                                                // Items that cannot be changed keep their current
                                                // status.
                                                true -> ReferralViewModel.ServicesList.Status.Done
                                                else -> ReferralViewModel.ServicesList.Status.Active
                                            }
                                        ) else serviceItem.copy()
                                    }
                                )
                            )
                            else -> it
                        }
                    }
                )
                else -> null
            }
        }
    }
}
