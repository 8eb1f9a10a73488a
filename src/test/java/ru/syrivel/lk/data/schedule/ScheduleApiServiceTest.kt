/*
 * Fetches one doctor-schedule page through ScheduleApiService over the authenticated test client.
 * The test checks how the method's fifteen arguments become the query string, and how the nested
 * JSON fills the response model. Several JSON keys land on differently named fields: fullName
 * becomes name, schedules becomes days, doctorSchedules becomes slots, price becomes amount,
 * priceText becomes currency, and the clinic's name becomes location.label.
 */
package ru.syrivel.lk.data.schedule

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.schedule.api.model.DoctorRank
import ru.syrivel.lk.data.schedule.api.services.ScheduleApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.AuthTokens
import unnamed.DoctorsRepository

/** A doctor's schedule page through the app's ScheduleApiService and HTTP stack. */
class ScheduleApiServiceTest {
    private val server = MockWebServer().apply { start() }
    /**
     * The gateway's access token "a1" is expected in the Authorization header.
     */
    private val gateway = object : DoctorsRepository {
        override fun fetchSpecialities(): Single<AuthTokens> = Single.just(AuthTokens("a1", "r1"))
        override fun getSettings(): Single<*> = Single.error<Any>(IllegalStateException())
        override fun getDoctorsConfig(): Observable<AuthTokens> = Observable.empty()
        override fun isUserAuthorized(): Single<Boolean> = Single.just(true)
        override fun fetchReferral(referralId: Long?, authorLogin: String?, authorHash: String?): Single<*> = Single.never<Any>()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loadsScheduleForDate() {
        // The rank is written from DoctorRank's first constant, so the body decodes whatever
        // constants the enum has.
        server.enqueue(MockResponse().setBody("""{"data":[{"doctor":{"id":5,"fullName":"Иванов И. И.",
            "doctorRank":"${DoctorRank.values()[0].name}","specialityInfo":{"catalog":{"adult":["Терапевт"]}}},
            "schedules":[{"doctorSchedules":[{"id":9,"price":1500.0,"priceText":"RUB",
            "clinic":{"id":3,"name":"Клиника"},"appointmentTypes":[{"id":11,"name":"Приём"}]}]}]}],
            "pagination":{"page":1,"totalPages":2}}"""))
        val api = ApiTestClient.retrofit(server, gateway).create(ScheduleApiService::class.java)

        // The two nulls are left out of the query, the list becomes a repeated clinicId, and the
        // empty strings stay as parameters with no value.
        val body = api.getScheduleForDate("2024-05-01", 1, "adult", "name", null, listOf(3L, 4L), 10, "12", "doctor",
            "", "", "08:00", "20:00", AppointmentCategoryTypeModel.OFFLINE, null).blockingGet().body()!!

        val request = server.takeRequest()
        // The colons in "08:00" and "20:00" are percent-encoded as %3A in the path, and the
        // parameters follow the method's argument order.
        assertEquals("/mobile/schedule/?date=2024-05-01&page=1&doctorType=adult&sortField=name&clinicId=3&clinicId=4" +
            "&limit=10&speciality=12&groupField=doctor&appointmentType=&appointmentTypeName=&timeFrom=08%3A00" +
            "&timeTo=20%3A00&mode=OFFLINE", request.path)
        assertEquals("Bearer a1", request.getHeader("Authorization"))
        val entry = body.data!!.single()
        assertEquals("Иванов И. И.", entry.doctor!!.name)
        assertEquals(DoctorRank.values()[0], entry.doctor!!.rank)
        assertEquals(listOf("Терапевт"), entry.doctor!!.scheduleCatalog!!.catalog!!["adult"])
        val slot = entry.days!!.single().slots!!.single()
        // The delta of 0.0 demands the exact 1500.0 from the body.
        assertEquals(1500.0, slot.amount!!, 0.0)
        assertEquals("RUB", slot.currency)
        assertEquals("Клиника", slot.location!!.label)
        assertEquals(11L, slot.appointmentTypes!!.single().id)
        assertEquals(2, body.pagination!!.totalPages)
    }
}
