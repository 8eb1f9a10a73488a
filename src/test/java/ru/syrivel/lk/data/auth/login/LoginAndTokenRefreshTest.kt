/*
 * Logs in and refreshes tokens through the app's login gateway, token store and HTTP stack against
 * a MockWebServer. The gateway talks over a client with no auth. A second client uses the gateway
 * as its token source, so AuthInterceptor adds the stored access token, and on a 401
 * TokenAuthenticator refreshes and retries or reports failure. The tests read the Room store, the
 * login counter and the recorded requests in the order the server received them. setUp must create
 * the store before building the gateway, because gatewayOn reads the store.
 */
package ru.syrivel.lk.data.auth.login

import android.app.Application
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.auth.login.api.services.LoginApiService
import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl
import unnamed.ApiResultMapper
import unnamed.AuthRequest
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import unnamed.MutableIntValue
import unnamed.PushTokenDaoImpl
import unnamed.RefreshAuthResponseMapper
import unnamed.ResourceProvider
import unnamed.ServiceProxyFactory
import java.io.File
import java.lang.reflect.Proxy
import retrofit2.Retrofit
import ru.syrivel.lk.stub.backend.BackendStandIn

/**
 * Login and token refresh through the app's LoginGatewayImpl, its Room token store, LoginApiService,
 * ApiUrlInterceptor, AuthInterceptor and TokenAuthenticator against a MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAndTokenRefreshTest {
    /**
     * The server is started in setUp rather than at construction, so the last test can set its
     * dispatcher before any request is made.
     */
    private val server = MockWebServer()
    /**
     * Set only by the onRefreshFailed callback given to the authenticated client.
     */
    private var loggedOut = false
    /**
     * The gateway increments this on a successful login: it is 1 after one good login, and it
     * stays 0 after a refused one.
     */
    private val counter = object : MutableIntValue { override var value = 0 }
    private lateinit var store: PushTokenDaoImpl
    private lateinit var gateway: LoginGatewayImpl
    private lateinit var api: LoginApiService

    @Before
    fun setUp() {
        server.start()
        store = ApiTestClient.tokenStore()
        // The gateway gets the client with no tokens; the api client below gets the gateway itself
        // as its token source.
        gateway = gatewayOn(ApiTestClient.retrofit(server, null))
        api = ApiTestClient.retrofit(server, gateway) { loggedOut = true }.create(LoginApiService::class.java)
    }

    private fun gatewayOn(plain: Retrofit): LoginGatewayImpl {
        // Every ResourceProvider call returns "", whatever method is called.
        val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, _ -> "" } as ResourceProvider
        return LoginGatewayImpl(
            plain.create(LoginApiService::class.java), ApiResultMapper(ServiceProxyFactory(plain), resources),
            RefreshAuthResponseMapper(ServiceProxyFactory(plain)), store, counter
        )
    }

    @After
    fun tearDown() = server.shutdown()

    private fun jwt(access: String, refresh: String) =
        MockResponse().setBody("""{"data":{"jwt":{"accessToken":"$access","refreshToken":"$refresh"}}}""")

    @Test
    fun loginThenExpiredTokenIsRefreshedOnce() {
        server.enqueue(jwt("a1", "r1"))
        // fetchReferral with a login and password is the gateway's login call; the server's reply
        // fills the store with a1 and r1.
        gateway.fetchReferral(null, "user", "secret").blockingGet()
        val loginRequest = server.takeRequest()
        assertEquals("/mobile/auth/login", loginRequest.path)
        assertTrue(loginRequest.body.readUtf8().contains("\"audience\":\"MOBILE_LK\""))
        assertEquals("a1", store.get().accessToken)
        assertEquals(1, counter.value)
        assertTrue(gateway.isUserAuthorized().blockingGet())

        // The three responses are consumed in turn by the login call (401), the refresh (a2/r2)
        // and the retried login, whose 200 body is the a3 response.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(jwt("a2", "r2"))
        server.enqueue(jwt("a3", "r3"))
        val second = api.login(AuthRequest(null, "user", "secret")).blockingGet()
        assertEquals(200, second.code())
        // The first call carries the token saved at login; the retry carries the refreshed one,
        // and the store then holds r2.
        assertEquals("Bearer a1", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/mobile/auth/refresh", refresh.path)
        assertTrue(refresh.body.readUtf8().contains("\"refreshToken\":\"r1\""))
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        assertEquals("r2", store.get().refreshToken)
        assertFalse(loggedOut)
    }

    @Test
    fun failedRefreshLogsOut() {
        // Seeds the store directly so the api client has a refresh token without a login round
        // trip.
        store.update(unnamed.AuthTokens2("a1", "r1"))
        // The login call and the refresh with its three retries.
        repeat(5) { server.enqueue(MockResponse().setResponseCode(401)) }
        val response = api.login(AuthRequest(null, "user", "secret")).blockingGet()
        assertEquals(401, response.code())
        assertTrue(loggedOut)
        // All five 401 responses are used, and no other request is made.
        assertEquals(5, server.requestCount)
    }

    /** The backend stand-in's example account (stubs/backend-data) signs in; a wrong password is refused. */
    @Test
    fun exampleAccountSignsInAtTheBackendStandIn() {
        // The dispatcher answers from the files under stubs/backend-data, resolved against the
        // working directory, instead of from the enqueued responses.
        server.dispatcher = BackendStandIn(File("stubs/backend-data"))
        // This server serves from the root, so the gateway's client uses "/" as its base.
        val standIn = gatewayOn(ApiTestClient.retrofit(server, null, base = "/"))
        // A refused login returns a result other than MessageState2 and leaves the counter at 0;
        // the accepted one is MessageState2 and stores the server's access token.
        assertFalse(standIn.fetchReferral(null, "+7 (900) 123-45-67", "wrong").blockingGet() is LoginResultModel.MessageState2)
        assertEquals(0, counter.value)
        assertTrue(standIn.fetchReferral(null, "+7 (900) 123-45-67", "Patient-2030").blockingGet() is LoginResultModel.MessageState2)
        assertEquals(1, counter.value)
        assertEquals("standin-access-1", store.get().accessToken)
        assertTrue(standIn.isUserAuthorized().blockingGet())
    }
}
