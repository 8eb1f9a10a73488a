/*
 * Builds the list adapter for the appointment schedule screen by registering one delegate per cell
 * type on the inherited delegatesManager. The constructor's click callbacks go straight to the
 * delegates that raise them. The three stored callbacks receive the doctor cell's events after
 * their arguments are reshaped. Nothing is kept beyond those callbacks, so the behaviour is fixed
 * once construction ends.
 */
package ru.syrivel.lk.appointments.make.schedule.view.adapter

import ru.syrivel.lk.appointments.make.common.adapter.delegates.ScheduleBonusCardCellDelegate
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.schedule.view.adapter.delegates.ScheduleDiscountsCardCellDelegate
import ru.syrivel.lk.appointments.make.schedule.view.adapter.delegates.ScheduleDoctorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.CantFindSlotItem
import unnamed.CellDiffCallback
import unnamed.DoctorPhotoLoader
import unnamed.ExtendedScheduleDescriptionAdapter
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.MinHeightCell
import unnamed.NextPageProgressDelegate
import unnamed.ScheduleHeaderCellDelegate
import unnamed.SpaceDividerCell2
import unnamed.TimeSlotData
import unnamed.ZeroDataCell
import unnamed.ZeroDataCell3

/**
 * onTimeSlotSelected, onScheduleSelected and onClinicSelected are the only properties because they
 * are called from inside the doctor-cell lambdas. The other parameters are used only while the
 * delegates are created in init.
 */
class ScheduleAdapter(
    onZeroDataClick: () -> Unit,
    onRetryClick: () -> Unit,
    doctorPhotoLoader: DoctorPhotoLoader,
    onBonusCardClick: () -> Unit,
    onDiscountCardClick: () -> Unit,
    onFirstCellClick: () -> Unit,
    onSecondCellClick: () -> Unit,
    onThirdCellClick: () -> Unit,
    onSlotNotFoundClick: () -> Unit,
    onDoctorDetailsClick: () -> Unit,
    private val onTimeSlotSelected: (Long?, Long?, TimeSlotData, Long?, String?, AppointmentClinicData, Long, String?, Boolean, Long?) -> Unit,
    private val onScheduleSelected: (Long?, Long?, AppointmentClinicData, String?, Boolean) -> Unit,
    private val onClinicSelected: (Long, List<SubwayModel>) -> Unit,
    isNeedPhoto: Boolean,
) : ItemsAdapter(
    CellDiffCallback(0),
) {
    /**
     * The same onSecondCellClick is wired into both MinHeightCell and ZeroDataCell, so a tap in
     * either cell reaches one handler.
     */
    init {
        delegatesManager.addDelegate(ZeroDataCell3(
            true,
            220,
            onZeroDataClick,
        ))
        delegatesManager.addDelegate(MinHeightCell(
            onFirstCellClick,
            onSecondCellClick,
        ))
        delegatesManager.addDelegate(ZeroDataCell(
            true,
            220,
            onSecondCellClick,
            onThirdCellClick,
        ))
        // Subway taps go to onClinicSelected unchanged. A booking tap drops nameRes and calls
        // onScheduleSelected with 0 as the second argument and with clinic data built from a null
        // list, so no clinic is attached. Slot taps keep their argument order, except that
        // clinicId is both wrapped and repeated at the end. Expanding the slots calls
        // onDoctorDetailsClick. isNeedPhoto is used here only to set expandOnClick.
        delegatesManager.addDelegate(ScheduleDoctorCellDelegate(
            expandOnClick = isNeedPhoto,
            imageLoader = doctorPhotoLoader,
            onSubwaysClick = { id, clinics -> onClinicSelected.invoke(id, clinics) },
            onBookClick = { id, nameRes, subTitle, isReserve ->
                onScheduleSelected.invoke(id, 0, AppointmentClinicData(null as List<Nothing>?), subTitle, isReserve)
            },
            onSlotSelected = { scheduleClinicDetailId,
                                   doctorId,
                                   timeSlotData,
                                   scheduleId,
                                   eventId,
                                   clinicId,
                                   appointTypeId,
                                   typeName,
                                   paperReference ->
                // The clinic id is passed both wrapped in the clinic data and as the last argument
                onTimeSlotSelected.invoke(
                    scheduleClinicDetailId,
                    doctorId,
                    timeSlotData,
                    scheduleId,
                    eventId,
                    AppointmentClinicData(clinicId),
                    appointTypeId,
                    typeName,
                    paperReference,
                    clinicId,
                )
            },
            onExpandSlots = onDoctorDetailsClick
        ))
        delegatesManager.addDelegate(SpaceDividerCell2())
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(LoadingCell(true))
        // Tapping retry on a failed next-page cell only calls onRetryClick; the adapter itself
        // starts no reload.
        delegatesManager.addDelegate(NextPageErrorCellDelegate(onRetryClick))
        delegatesManager.addDelegate(ExtendedScheduleDescriptionAdapter())
        delegatesManager.addDelegate(ScheduleBonusCardCellDelegate(
            onBonusCardClick
        ))
        // Taps on the cant-find-slot cell are reported through onSlotNotFoundClick.
        delegatesManager.addDelegate(CantFindSlotItem(
            onSlotNotFoundClick
        ))
        delegatesManager.addDelegate(ScheduleDiscountsCardCellDelegate(
            onDiscountCardClick
        ))
        delegatesManager.addDelegate(ScheduleHeaderCellDelegate())
    }
}
