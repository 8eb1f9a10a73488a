/*
 * Books an appointment through the confirmation service, which talks to a MockWebServer with no
 * auth header. makeUserAppointment first POSTs the request to the appointments queue, carrying a
 * uuid it creates itself. It then GETs the queue entry at that uuid, and the reply becomes a
 * BookingResult. The converters and the call adapter share one ServiceProxyFactory built from the
 * same Retrofit. The responses queued on the server are served in order, so each test enqueues
 * them in the order the service sends its requests.
 */
package ru.syrivel.lk.data.appointments

import android.app.Application
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.appointments.confirmation.api.services.AppointmentConfirmationApiService
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import unnamed.AppointmentBookingConverter
import unnamed.AppointmentBookingError
import unnamed.AppointmentConfirmationService
import unnamed.AppointmentDetailsMapper
import unnamed.AppointmentLimitErrorConverter
import unnamed.AppointmentMapper2
import unnamed.AppointmentQuestionnaireConverter
import unnamed.BookingResult
import unnamed.ContextResourceProvider
import unnamed.DoctorListResponseMapper
import unnamed.DoctorPhotoUrlResolver
import unnamed.PollingTimeout
import unnamed.ResultCallAdapter
import unnamed.ServiceProxyFactory

/**
 * Booking through the app's confirmation service, built as DaggerAppComponent builds it: the request goes to the queue with
 * its own id, and the service polls the queue entry of that id for the outcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentConfirmationServiceTest {
    /**
     * The server starts as each test instance is built, before ApiTestClient reads its URL.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    // The booking doesn't read doctors' photos.
    private val noPhotos = object : DoctorPhotoUrlResolver {
        override fun formatDateTime(timestamp: Long, ignoreDays: Boolean) = ""
        override fun formatTime(timestamp: Long, ignoreDays: Boolean) = ""
        override fun formatDate(timestamp: Long) = ""
    }

    /**
     * The client is built without a gateway, so no request carries a token.
     */
    private fun service(): AppointmentConfirmationService {
        val retrofit = ApiTestClient.retrofit(server, null)
        val errors = ServiceProxyFactory(retrofit)
        return AppointmentConfirmationService(
            PollingTimeout(),
            retrofit.create(AppointmentConfirmationApiService::class.java),
            AppointmentQuestionnaireConverter(errors, AppointmentMapper2()),
            AppointmentDetailsMapper(errors, ContextResourceProvider(RuntimeEnvironment.getApplication()), DoctorListResponseMapper(errors, noPhotos)),
            AppointmentLimitErrorConverter(errors),
            AppointmentBookingConverter(errors, AppointmentMapper2()),
            ResultCallAdapter(errors)
        )
    }

    /**
     * blockingGet waits for the whole queue-then-poll chain, so by the time it returns, both
     * requests have been recorded by the server.
     */
    private fun book(): Any? {
        return service().makeUserAppointment(9L, 5L, "adult", "+79990000000", 42L, 42L, "Иванов И. И.", "Клиника",
            DateTimeModel(1_714_550_400_000L), "OFFLINE", null, "", "", "Петров", "p@example.org", AppointmentPayerModel.CLIENT, false)
            .blockingGet()
    }

    @Test
    fun pollsTheQueuedRequestByItsIdUntilBooked() {
        // The first response answers the queue POST, and its empty object is enough for the
        // service to go on polling.
        server.enqueue(MockResponse().setBody("{}"))
        // The second response answers the poll, and its appointmentId becomes
        // BookingResult.Booked's id.
        server.enqueue(MockResponse().setBody("""{"data":{"appointmentId":77}}"""))

        val result = book()

        val post = server.takeRequest()
        assertEquals("POST", post.method)
        assertEquals("/mobile/online-appointments/queues/appointments", post.path)
        // The poll URL must end in the same uuid that the POST body carried, which ties the poll
        // to the queued request.
        val id = JSONObject(post.body.readUtf8()).getString("uuid")
        assertEquals("/mobile/online-appointments/queues/appointments/$id", server.takeRequest().path)
        assertEquals(77L, (result as BookingResult.Booked).appointmentId)
    }

    @Test
    fun limitErrorOfTheQueuedRequestFailsTheBooking() {
        server.enqueue(MockResponse().setBody("{}"))
        // The limit code comes back on the poll, not on the POST, and it turns the booking into
        // Failed.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":"OAS_ERROR_APPOINTMENT_LIMIT_REACHED"}"""))

        assertTrue(book() is BookingResult.Failed)
    }

    // The guest's booking with the SMS code (the SMS dialog's AppointmentConfirmViewModel reads AppointmentBookingError): a
    // wrong code refused by the queue is the SMS booking's "invalid code" result.
    @Test
    fun aWrongSmsCodeRefusedByTheQueueIsTheSmsBookingsInvalidCode() {
        // One response is enough, because the refusal answers updateAppointment's first request.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":"AUTH_ERROR_INCORRECT_CODE"}"""))

        val result = service().updateAppointment(1357, 31010L, 101L, 201L, "Anna Petrova", "ADULT", "Maria", "Ivanova", "Petrovna", "",
            "79001234567", "Therapist", "m@example.org", DateModel(1, 2, 1990), DateTimeModel(1_714_550_400_000L), AppointmentPayerModel.CLIENT)
            .blockingGet()

        // The service maps this error code to AppointmentBookingError.Idle, the value the SMS
        // dialog reads as the invalid-code result.
        assertEquals(AppointmentBookingError.Idle, result)
    }
}
