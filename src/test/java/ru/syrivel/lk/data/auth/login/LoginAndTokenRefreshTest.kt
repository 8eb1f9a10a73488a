package ru.syrivel.lk.data.auth.login

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.syrivel.lk.data.ApiTestClient
import ru.syrivel.lk.data.auth.login.api.services.LoginApiService
import unnamed.AuthRequest
import unnamed.AuthTokens
import unnamed.DoctorsRepository
import unnamed.RefreshRequest

/**
 * Login and token refresh through the app's LoginApiService, ApiUrlInterceptor and TokenAuthenticator
 * against a MockWebServer. The token store is the test's own (the app's LoginGatewayImpl is not in
 * the build yet).
 */
class LoginAndTokenRefreshTest {
    private val server = MockWebServer()
    private var tokens = AuthTokens.EMPTY
    private var loggedOut = false
    private lateinit var api: LoginApiService

    private val gateway = object : DoctorsRepository {
        override fun fetchSpecialities(): Single<AuthTokens> = Single.fromCallable { tokens }
        override fun getSettings(): Single<*> = api.refreshAuth(RefreshRequest(tokens.refreshToken)).map {
            val body = it.body() ?: throw IllegalStateException("refresh failed: ${it.code()}")
            tokens = AuthTokens(body.accessToken, body.refreshToken)
            tokens
        }
        override fun getDoctorsConfig(): Observable<AuthTokens> = Observable.just(tokens)
        override fun isUserAuthorized(): Single<Boolean> = Single.just(tokens.hasTokens())
        override fun fetchReferral(referralId: Long?, authorLogin: String?, authorHash: String?): Single<*> =
            Single.never<Any>()
    }

    @Before
    fun setUp() {
        server.start()
        api = ApiTestClient.retrofit(server, gateway) { loggedOut = true }.create(LoginApiService::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun jwt(access: String, refresh: String) =
        MockResponse().setBody("""{"data":{"jwt":{"accessToken":"$access","refreshToken":"$refresh"}}}""")

    @Test
    fun loginThenExpiredTokenIsRefreshedOnce() {
        server.enqueue(jwt("a1", "r1"))
        val login = api.login(AuthRequest(null, "user", "secret")).blockingGet().body()!!
        assertEquals("a1", login.accessToken)
        assertFalse(login.isTempPassword)
        val loginRequest = server.takeRequest()
        assertEquals("/mobile/auth/login", loginRequest.path)
        assertTrue(loginRequest.body.readUtf8().contains("\"audience\":\"MOBILE_LK\""))
        tokens = AuthTokens(login.accessToken, login.refreshToken)

        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(jwt("a2", "r2"))
        server.enqueue(jwt("a3", "r3"))
        val second = api.login(AuthRequest(null, "user", "secret")).blockingGet()
        assertEquals(200, second.code())
        assertEquals("Bearer a1", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/mobile/auth/refresh", refresh.path)
        assertTrue(refresh.body.readUtf8().contains("\"refreshToken\":\"r1\""))
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        assertFalse(loggedOut)
    }

    @Test
    fun failedRefreshLogsOut() {
        tokens = AuthTokens("a1", "r1")
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))
        val response = api.login(AuthRequest(null, "user", "secret")).blockingGet()
        assertEquals(401, response.code())
        assertTrue(loggedOut)
        assertEquals(2, server.requestCount)
    }
}
