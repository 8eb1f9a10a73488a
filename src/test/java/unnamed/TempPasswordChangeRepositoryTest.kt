/*
 * Runs changeTempPassword against a MockWebServer and checks the one request it sends: its path,
 * its Authorization header and the newPassword field of its JSON body. The other collaborators are
 * inert. The store's streams never emit and its get() throws, and the error converter returns null
 * or throws.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.auth.password.temp.api.services.TempPasswordChangeApiService

/** The temp-password change (the dialog's use case) through TempPasswordChangeRepository and its API service. */
class TempPasswordChangeRepositoryTest {
    /**
     * Started when the instance is built, so each test gets its own server; tearDown shuts it
     * down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun sendsNewPasswordToTempPasswordEndpointWithBearerToken() {
        // The only queued reply, a 200 with an empty JSON object, lets the call complete.
        server.enqueue(MockResponse().setBody("{}"))
        val api = ApiTestClient.retrofit(server, null).create(TempPasswordChangeApiService::class.java)
        val converter = object : ErrorBodyConverter() {
            override fun convert(body: ResponseBody?): ErrorBody? = null
            override fun convertApiError(response: ApiResponse2): ErrorBody = throw UnsupportedOperationException()
        }
        val store = object : ViewStateStore {
            override val preferences: Single<AuthTokens2> get() = Single.never()
            override val navigator: Observable<AuthTokens2> get() = Observable.never()
            override val session: Completable get() = Completable.never()
            override fun get(): AuthTokens2 = throw UnsupportedOperationException()
            override fun update(value: AuthTokens2) = Unit
        }
        // Starts at 0; the test never checks it.
        val counter = object : MutableIntValue {
            override var value = 0
        }

        // blockingGet waits for the call to finish, so the request is already recorded when
        // takeRequest reads it.
        TempPasswordChangeRepository(api, ResponseMapper(converter), store, counter)
            .changeTempPassword("New-2030", "t1").blockingGet()

        val request = server.takeRequest()
        assertEquals("/mobile/auth/changeTempPassword", request.path)
        assertEquals("Bearer t1", request.getHeader("Authorization"))
        // Only newPassword is read from the parsed body, so other fields in it do not affect the
        // test.
        assertEquals("New-2030", com.google.gson.JsonParser.parseString(request.body.readUtf8()).asJsonObject["newPassword"].asString)
    }
}
