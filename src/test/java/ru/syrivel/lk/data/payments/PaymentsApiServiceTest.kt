/*
 * Loads invoices and e-mails receipts through PaymentsApiService over the authenticated test
 * client. The first exchange checks the query string and the decoding of an invoice. The second
 * checks the exact JSON that Gson writes for InvoiceEmailRequest and that the POST carries the
 * gateway's token.
 */
package ru.syrivel.lk.data.payments

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.payments.api.services.PaymentsApiService
import ru.syrivel.lk.domain.payments.model.invoice.InvoiceStatus
import unnamed.AuthTokens
import unnamed.DoctorsRepository
import unnamed.InvoiceEmailRequest

/** Invoices and e-mailed receipts through the app's PaymentsApiService and HTTP stack. */
class PaymentsApiServiceTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Only fetchSpecialities supplies data: its access token "a1" is what the test expects in the
     * Bearer header.
     */
    private val gateway = object : DoctorsRepository {
        override fun fetchSpecialities(): Single<AuthTokens> = Single.just(AuthTokens("a1", "r1"))
        override fun getSettings(): Single<*> = Single.error<Any>(IllegalStateException())
        override fun getDoctorsConfig(): Observable<AuthTokens> = Observable.empty()
        override fun isUserAuthorized(): Single<Boolean> = Single.just(true)
        override fun fetchReferral(referralId: Long?, authorLogin: String?, authorHash: String?): Single<*> = Single.never<Any>()
    }
    /**
     * Built at construction, after the server has started, so the client points at the live server
     * URL.
     */
    private val api = ApiTestClient.retrofit(server, gateway).create(PaymentsApiService::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loadsInvoicesAndSendsReceipts() {
        // The status is written from the enum's first constant, so the body decodes whatever
        // constants InvoiceStatus has.
        server.enqueue(MockResponse().setBody("""{"data":[{"id":21,"status":"${InvoiceStatus.values()[0].name}",
            "totalPrice":990.5,"services":[{"id":1,"name":"Анализ"}]}],"pagination":{"page":1,"totalPages":1}}"""))
        val invoice = api.getInvoices(42L, 50).blockingGet().body()!!.data!!.single()
        assertEquals("/mobile/billing/invoices?ehrId=42&limit=50", server.takeRequest().path)
        assertEquals(21L, invoice.id)
        assertEquals(InvoiceStatus.values()[0], invoice.status)
        // The JSON number 990.5 is exact in a Float, so assertEquals can compare it with 990.5f.
        assertEquals(990.5f, invoice.totalPrice)
        assertEquals(1, invoice.services!!.size)

        server.enqueue(MockResponse().setBody("""{"error":false}"""))
        // The three constructor arguments are serialised in that order as email, invoiceIds and
        // shouldSaveEmail, which is the body checked below.
        val sent = api.sendReceiptsViaEmail(InvoiceEmailRequest("a@b.ru", listOf(21L), true)).blockingGet()
        assertTrue(sent.isSuccessful)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/mobile/billing/receipts/email", request.path)
        assertEquals("""{"email":"a@b.ru","invoiceIds":[21],"shouldSaveEmail":true}""", request.body.readUtf8())
        assertEquals("Bearer a1", request.getHeader("Authorization"))
    }
}
