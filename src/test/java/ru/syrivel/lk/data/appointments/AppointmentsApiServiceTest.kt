/*
 * Requests a page of visits from AppointmentsApiService over the authenticated test client. The
 * test checks the query string that the method's arguments produce and the Bearer header taken
 * from the gateway's tokens. It also checks that the JSON fields land in the response model.
 */
package ru.syrivel.lk.data.appointments

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel
import unnamed.AuthTokens
import unnamed.DoctorsRepository

/** The visit list through the app's AppointmentsApiService and HTTP stack. */
class AppointmentsApiServiceTest {
    private val server = MockWebServer().apply { start() }
    /**
     * fetchSpecialities supplies the token pair; the test expects its access token "a1" in the
     * Authorization header.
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
    fun loadsAppointmentsPage() {
        // The status is written from the enum's first constant, so the body stays valid whatever
        // constants AppointmentStatusModel has.
        server.enqueue(MockResponse().setBody("""{"data":[{"id":7,"status":"${AppointmentStatusModel.values()[0].name}",
            "appointmentType":{"name":"Приём","telemed":true}}],"pagination":{"page":1,"totalPages":3}}"""))
        val api = ApiTestClient.retrofit(server, gateway).create(AppointmentsApiService::class.java)

        val body = api.getAppointments(42L, 1, "date", 20, "DESC").blockingGet().body()!!

        val request = server.takeRequest()
        // The query parameters come out in the order of the service method's parameters: 42, 1,
        // "date", 20 and "DESC" become ehrId, page, fieldName, limit and direction.
        assertEquals("/mobile/schedule/appointments?ehrId=42&page=1&fieldName=date&limit=20&direction=DESC", request.path)
        assertEquals("Bearer a1", request.getHeader("Authorization"))
        val appointment = body.appointments!!.single()
        assertEquals(7L, appointment.id)
        assertEquals(AppointmentStatusModel.values()[0], appointment.status)
        assertEquals(true, appointment.appointmentType!!.telemed)
        assertEquals(3, body.pagination!!.totalPages)
    }
}
