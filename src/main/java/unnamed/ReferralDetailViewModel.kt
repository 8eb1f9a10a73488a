/*
 * Loads one referral's detail together with the selected EHR, turns them into display cells and
 * publishes Loading, Success or ZeroData states through referralDetailSubject. Loading starts from
 * init, and the load also fills referralDetailModel, selectedEhr and patientData, which
 * createBookingParameters later reads. changeReferralStatus sends a status change for the
 * referral's services and reports Approved or Declined through servicesSubject. On success it
 * first patches the cells already shown, so the detail is not reloaded.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import timber.log.Timber

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.booking.BookingType
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralStatus
import ru.syrivel.lk.domain.referrals.detail.model.ReferralViewModel
import ru.syrivel.lk.referrals.details.view.args.ChangeStatusReasonBottomSheetArgument
import ru.syrivel.lk.referrals.details.view.builder.ReferralDetailCellsBuilder
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData

class ReferralDetailViewModel(
    private val referralId: Long,
    private val referralType: String,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val zeroDataView: DefaultZeroDataFactory,
    @JvmField val analyticsTracker: EventTracker,
    @JvmField val itemsBuilder: ReferralDetailCellsBuilder,
    val source: AnalyticsEventsFactory.ReferralOpenSource,
    private val referralInteractor: ItemHolder,
    private val mapperFactory: GetSelectedEhrUseCase,
    private val servicesInteractor: ChangeReferralStatusUseCase,
    model: DateModel?,
    @JvmField val referralEventBusProducer: ReferralEventBusProducer,
    val googleAnalytics: AnalyticsTracker
) : DisposableViewModel() {

    /**
     * Null until a load finishes, and also when no EHR is selected, because it is derived from
     * selectedEhr.
     */
    var patientData: AppointmentPatientData? = null
    /**
     * Set in doOnSuccess, before map runs, so it holds the raw model even if building the cells
     * then fails and ZeroData is shown.
     */
    @JvmField var referralDetailModel: ReferralDetailModel? = null
    @JvmField var selectedEhr: EhrModel? = null

    /**
     * Starts as null and becomes Loading on each subscribe, then Success or ZeroData.
     * updateServicesStatus rewrites it in place.
     */
    @JvmField val referralDetailSubject: StateHolder<ReferralDetailState?> = StateHolder(null)
    /**
     * Holds only the latest status request, so a newer call cancels the older one before it can
     * report a result.
     */
    private var statusChangeDisposable: Disposable? = null
    var pending: Boolean = false

    val referralDetailStream = referralDetailSubject.liveData

    @JvmField val servicesSubject: StateHolder<ChangeStatusState?> = StateHolder(null)
    val servicesStream = servicesSubject.liveData

    init {
        loadReferralDetail()
    }

    /**
     * zip waits for both the referral detail and the EHR lookup. If either fails, the error branch
     * publishes ZeroData and no cells are built.
     */
    fun loadReferralDetail() {
        Singles.zip(
            referralInteractor.item.getReferralDetail(referralType, referralId),
            mapperFactory.execute()
        ).doOnSuccess { referralDetailModel = it.first }
            .doOnSubscribe { referralDetailSubject.value = ReferralDetailState.Loading(LoadingCell2) }
            .subscribeOn(schedulerProvider.referralSource)
            .map {
                // A null value in the EHR result leaves selectedEhr and patientData null for this
                // load.
                selectedEhr = it.second.value as EhrModel?
                patientData = selectedEhr?.toAppointmentPatientData()
                // No EHR, or none with a patient type, builds the cells for an adult.
                val patientType = selectedEhr?.patientTypeId ?: PatientType.ADULT
                // The model is passed in whole and also as manualComplete, and kept in the state
                // beside the cells.
                ReferralDetailState.Success(itemsBuilder.build(it.first, patientType, it.first.manualComplete), it.first)
            }.subscribe(
                { referralDetailSubject.value = it },
                {
                    Timber.e(it)
                    // zeroDataView turns the throwable into the empty-state content, so the screen
                    // still has something to show on failure.
                    referralDetailSubject.value = ReferralDetailState.ZeroData(zeroDataView.fromError(it))
                }
            ).untilCleared()
    }

    /**
     * changeDown picks the target status: true sends DONE and false sends ACTIVE. visitId is what
     * goes to changeStatus as referralId, while this method's referralId is only carried into the
     * resulting state.
     */
    fun changeReferralStatus(
        referralId: Long,
        visitId: Long,
        referralType: String,
        changeDown: Boolean,
        reason: ChangeStatusReasonBottomSheetArgument.Reason?
    ) {
        statusChangeDisposable?.dispose()

        val status = when (changeDown) {
            true -> ReferralStatus.DONE
            else -> ReferralStatus.ACTIVE
        }

        statusChangeDisposable = servicesInteractor.state.changeStatus(
            referralId = visitId,
            referralType = referralType,
            status = status
        ).subscribeOn(schedulerProvider.referralSource)
            .subscribe(
                {
                    // On success the order is: patch the shown cells, post to the event bus, then
                    // emit Approved. Observers of Approved therefore see cells that are already
                    // updated.
                    when (it) {
                        is ChangeStatusResponse.Success -> {
                            updateServicesStatus(changeDown)
                            referralEventBusProducer.onResult(DeletionState.Deleted())
                            servicesSubject.value = ChangeStatusState.Approved(referralId, visitId, changeDown, reason)
                        }
                        is ChangeStatusResponse.Error -> {
                            // An Error response and a failed stream both give the same Declined
                            // state, so observers cannot tell them apart.
                            Timber.e(it.exception)
                            servicesSubject.value = ChangeStatusState.Declined(referralId, visitId, changeDown, reason)
                        }
                    }
                },
                {
                    Timber.e(it)
                    servicesSubject.value = ChangeStatusState.Declined(referralId, visitId, changeDown, reason)
                }).untilCleared()
    }

    /**
     * Always an offline booking. Only the doctor id and speciality come from data, and every
     * clinic, date and time filter is null.
     */
    fun createBookingParameters(
        data: AppointmentDoctorData
    ): BookingParameters {
        // patientType stays null until the referral has loaded with the selected EHR (patientData).
        return BookingParameters(
            bookingType = BookingType.OFFLINE,
            patientType = patientData?.patientType,
            doctorId = data.selectedDoctorId,
            speciality = data.selectedDoctorSpeciality,
            appointmentType = null,
            clinicId = null,
            dateFrom = null,
            dateTo = null,
            timeFrom = null,
            timeTo = null,
        )
    }

    // Any state other than Success is replaced with null.
    fun updateServicesStatus(done: Boolean) {
        // A null state stays null. With done = true, every service item whose canBeChanged is set
        // becomes Done, items that cannot be changed are copied as they are, and the card is
        // rebuilt with manualComplete = true and isDone = true.
        referralDetailSubject.value = referralDetailSubject.value?.let { state ->
            when (state) {
                is ReferralDetailState.Success -> state.copy(
                    cells = state.cells.map {
                        // Cells of any other type pass through as the same instances.
                        when (it) {
                            is ChangeStatusCardCell -> ChangeStatusCardCell(
                                manualComplete = true,
                                isDone = done
                            )
                            is ServicesListCell -> ServicesListCell(
                                item = it.item.copy(
                                    items = it.item.items.map { serviceItem ->
                                        if (serviceItem.canBeChanged) serviceItem.copy(
                                            status = when (done) {
                                                // With done = false, the changeable items go back to
                                                // Active instead.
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
