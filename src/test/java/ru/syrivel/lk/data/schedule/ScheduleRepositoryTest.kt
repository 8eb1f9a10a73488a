/*
 * Loads one page of the doctors' schedule through ScheduleRepository2 and its mappers, over a
 * client with no token. The repository turns its typed arguments into the schedule query and maps
 * the response into DoctorSchedules. The test checks part of that query and the mapped doctor,
 * slot and time-slot values. The photo resolver stub returns "photo/" followed by the number it is
 * given, so the mapped photo URL shows which number reached it.
 */
package ru.syrivel.lk.data.schedule

import android.app.Application
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.schedule.api.services.ScheduleApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.schedule.model.ScheduleListSortType
import unnamed.AvailableDateMapper
import unnamed.AvailableDatesMapper
import unnamed.ContextResourceProvider
import unnamed.DoctorPhotoUrlResolver
import unnamed.DoctorScheduleMapper
import unnamed.DoctorScheduleMapper2
import unnamed.DoctorSchedules
import unnamed.ScheduleRepository2
import unnamed.ServiceProxyFactory

/** One page of the doctors' schedule through ScheduleRepository2: the query it sends and the slots it maps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun mapsDoctorSchedulePage() {
        // The response holds one doctor with one schedule, one slot and one free interval, so
        // every list read below has exactly one element.
        server.enqueue(MockResponse().setBody("""{"data":[{"doctor":{"id":5,"fullName":"Иванов И. И.",
            "specialityInfo":{"catalog":{"adult":["Терапевт"]}}},
            "schedules":[{"doctorSchedules":[{"id":9,"date":"2024-05-01T00:00:00Z","price":1500.0,"priceText":"RUB",
            "clinic":{"id":3,"name":"Клиника"},"appointmentTypes":[{"id":11,"name":"Приём","duration":30}],
            "freeTimeIntervals":[{"startTime":"2024-05-01T09:00:00Z","bonus":100}]}]}]}],
            "pagination":{"page":1,"totalPages":2}}"""))
        val retrofit = ApiTestClient.retrofit(server, null)
        val resources = ContextResourceProvider(RuntimeEnvironment.getApplication())
        val errors = ServiceProxyFactory(retrofit)
        // formatTime is the method whose output appears as photoUrl: the doctor id 5 gives
        // "photo/5".
        val photos = object : DoctorPhotoUrlResolver {
            override fun formatDateTime(timestamp: Long, ignoreDays: Boolean) = ""
            override fun formatTime(timestamp: Long, ignoreDays: Boolean) = "photo/$timestamp"
            override fun formatDate(timestamp: Long) = ""
        }
        val repository = ScheduleRepository2(
            retrofit.create(ScheduleApiService::class.java), DoctorScheduleMapper(resources, errors, photos),
            DoctorScheduleMapper2(resources, errors, photos), AvailableDatesMapper(errors), AvailableDateMapper(errors)
        )

        // The call returns a general type, and the cast to DoctorSchedules fails the test if the
        // repository produces anything else.
        val page = repository.loadScheduleList(
            0, DateModel(1, 4, 2024), 5L, listOf(3L), PatientType.ADULT, "Терапевт", ScheduleListSortType.TIME,
            BookingAppointmentType("visit", "first", AppointmentCategoryTypeModel.OFFLINE), null, null,
            AppointmentCategoryTypeModel.OFFLINE, null
        ).blockingGet() as DoctorSchedules

        val path = server.takeRequest().path!!
        // PatientType.ADULT is sent as "ADULT" and ScheduleListSortType.TIME as
        // "APPOINTMENT_TIME". The limit of 20 comes from the repository, since no argument of the
        // call gives it.
        assertEquals(true, path.contains("doctorType=ADULT&sortField=APPOINTMENT_TIME&doctorId=5&clinicId=3&limit=20"))
        val doctor = page.schedules.single()
        assertEquals("photo/5", doctor.photoUrl)
        assertEquals(listOf("Терапевт"), doctor.specialities)
        val slot = doctor.doctorSchedules.single()
        assertEquals("Клиника", slot.clinicName)
        // The interval's bonus of 100 in the JSON reaches the time slot as a Long.
        assertEquals(100L, slot.timeSlots.single().bonus)
        // For this page the repository reports 2 as the first slot index.
        assertEquals(2, page.firstSlotIndex)
    }
}
