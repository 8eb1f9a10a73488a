/*
 * Maps the names the time-choice screen reads onto fields of its arguments, doctor and clinic
 * data, cell states and view model blocks. It also renames helper calls such as month building,
 * day-slot loading and the bonus-info check. Nearly every member forwards to one property or call.
 * disposeSafely adds a check before its call, and appointmentType replaces a null title.
 */
package ru.syrivel.lk.appointments.make.time.view

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel
import ru.syrivel.lk.appointments.make.time.view.adapter.TimeChooseAdapter
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData
import unnamed.AppointmentSearchParams2
import unnamed.CellsState
import unnamed.Countable
import unnamed.MonthBuilder
import unnamed.OptionalValue
import unnamed.PhotoState
import unnamed.SectionModel
import unnamed.ServiceSelection
import unnamed.StateHolder
import unnamed.StorageHolder
import unnamed.WeekFlipperCell

// The names TimeChooseFragment reads, over what its arguments, view model and helpers have.

internal val TimeChooseArguments.stepNumber: Int get() = id
/**
 * The total step count comes from scheduleId, not from a field of that name.
 */
internal val TimeChooseArguments.totalSteps: Int get() = scheduleId
internal val TimeChooseArguments.bookingType: BookingAppointmentType get() = appointmentType
internal val TimeChooseArguments.movingData: MovingAppointmentData? get() = movingAppointmentData
/**
 * Read from isRescheduling, so it is true for a reschedule booking.
 */
internal val TimeChooseArguments.confirmFlag: Boolean get() = isRescheduling

/**
 * Nullable, so a booking may carry no chosen doctor id.
 */
internal val AppointmentDoctorData.id: Long? get() = selectedDoctorId
internal val AppointmentDoctorData.doctorSpeciality: String get() = selectedDoctorSpeciality
/**
 * The clinic data's clinicId list, which may be null.
 */
internal val AppointmentClinicData.departmentIds: List<Long>? get() = clinicId
/**
 * A null title becomes an empty string, so this type text is never null.
 */
internal val BookingAppointmentType.appointmentType: String get() = title.orEmpty()

/** The doctor's name, sent as the "Doctor" parameter of the doctor page's events. */
internal val SectionModel.image: String? get() = title

internal val CellsState.items: List<Countable> get() = cells
internal val CellsState.photoState: PhotoState get() = doctorPhotoState

internal fun TimeChooseAdapter.updateScheduleData(items: List<Countable>) = setItems(items)

internal fun <T> StateHolder<T>.accept(value: T) = set(value)

internal fun MonthBuilder.create(date: DateModel, availableDates: List<DateModel>): WeekFlipperCell = buildMonth(date, availableDates)

internal fun AppointmentSearchParams2.getTimeSlots(date: DateModel): Single<OptionalValue> = loadDay(date)

internal fun StorageHolder.load(): Single<Boolean> = isShowBonusInfo()

/**
 * In BlockCells, weeks is the header cell list and selectedWeekIndex is the time-slot block list;
 * both are cell lists, not an index.
 */
internal val TimeChooseViewModel.BlockCells.weeks: List<Countable> get() = headerCell
internal val TimeChooseViewModel.BlockCells.selectedWeekIndex: List<Countable> get() = timeSlotsBlockCell
internal val ServiceSelection.Success.weeks: List<Countable> get() = cells
/**
 * selectedWeek is the Success header and may be null.
 */
internal val ServiceSelection.Success.selectedWeek: WeekFlipperCell? get() = header
internal val ServiceSelection.Success.selectedWeekIndex: List<Countable> get() = timeSlotsBlockCell

internal val ScheduleDatesRangeData.start: DateModel get() = minDate
internal val ScheduleDatesRangeData.end: DateModel get() = maxDate

/**
 * Checks isDisposed first, so a disposable that is already disposed is left alone.
 */
internal fun Disposable.disposeSafely() {
    if (!isDisposed) dispose()
}

internal fun destinationListOf(destinationId: Int, arguments: android.os.Bundle?) = listOf(DestinationData(destinationId, arguments))

/**
 * The date-time as milliseconds, read from timeMillis.
 */
internal val renrerel.kotlin.datetime.model.DateTimeModel.value: Long get() = timeMillis

/** The slot's bonus, the confirm screen's last schedule value (as the schedule screen passes it). */
internal val unnamed.TimeSlotData.duration: Long? get() = bonus
