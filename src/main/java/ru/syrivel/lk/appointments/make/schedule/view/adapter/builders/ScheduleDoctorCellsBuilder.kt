/*
 * Turns a doctor schedules response into adapter cells, one for each doctor who has at least one
 * schedule. Each doctor's schedules become cell data whose time slots carry a 24-hour label from
 * the injected formatter, and a caller-supplied predicate marks each schedule by its clinic id.
 * Every cell built in one call gets the same hidden value.
 */
package ru.syrivel.lk.appointments.make.schedule.view.adapter.builders

import renrerel.kotlin.datetime.DateTimeFormatter
import unnamed.DoctorScheduleCell
import unnamed.DoctorSchedules
import unnamed.DoctorSchedulesCellData
import unnamed.TimeSlotData

class ScheduleDoctorCellsBuilder(val dateFormatterSource: DateTimeFormatter) {
    /**
     * Convenience entry point: no cell is hidden, and the predicate returns false for every
     * clinic.
     */
    fun buildCells(schedulesList: DoctorSchedules): ArrayList<DoctorScheduleCell> = buildCellsWithFilter(schedulesList, false) { false }
    fun buildCellsWithFilter(schedules: DoctorSchedules, hidden: Boolean, filter: (Long) -> Boolean): ArrayList<DoctorScheduleCell> {
        // Doctors with empty schedule lists are dropped before indexing, so index and lastIndex
        // below count only the doctors that are kept.
        val doctorsWithSchedules = schedules.schedules.filter { it.doctorSchedules.isNotEmpty() }
        return doctorsWithSchedules.mapIndexed { index, doctorInfo ->
            val (
                doctorId, doctorName, doctorPhotoUrl,
                doctorSpecialities, appointmentSpecialFeatures, doctorDegree,
                doctorSchedules, doctorRank, rating) = doctorInfo

            // The flag after the rank is true only for the last kept doctor, and only when
            // slotCount equals firstSlotIndex minus one; for example, firstSlotIndex 11, slotCount
            // 10 and three kept doctors give false, false, true.
            DoctorScheduleCell(
                doctorId, doctorName, doctorPhotoUrl,
                appointmentSpecialFeatures, doctorSpecialities, doctorDegree,
                doctorSchedules.map {
                    // Destructuring is positional, so reordering properties in the schedule type
                    // silently shifts these values.
                    val (
                        id, date, appointmentTypeId,
                        timeSlots, clinicId, clinicName,
                        clinicLocation, subways,
                        price, appointmentDuration, appoitmentTypeLabel, selectedDoctorSpeciality,
                        discountInfo)
                        = it

                    // Each time slot keeps its raw dateTime next to the formatted label, and the
                    // filter result for this schedule's clinicId goes in just before discountInfo.
                    DoctorSchedulesCellData(
                        id,
                        date,
                        appointmentTypeId,
                        timeSlots.map { TimeSlotData(dateFormatterSource.formatTime24Hour(it.dateTime), it.dateTime, it.bonus) },
                        clinicId,
                        clinicName,
                        clinicLocation,
                        subways,
                        price,
                        appointmentDuration,
                        appoitmentTypeLabel,
                        selectedDoctorSpeciality,
                        filter(clinicId),
                        discountInfo
                    )
                }, doctorRank, schedules.slotCount == (schedules.firstSlotIndex - 1) && index == doctorsWithSchedules.lastIndex, hidden, rating)
        }.toCollection(ArrayList())
    }
}
