package ru.syrivel.lk.data

import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiEndpointGateway
import unnamed.ApiUrlInterceptor
import unnamed.AuthTokens
import unnamed.DoctorsRepository
import unnamed.NamedUrl
import unnamed.SettingsHolder
import unnamed.TokenAuthenticator
import java.net.URL

/**
 * The app's HTTP stack (ApiUrlInterceptor, TokenAuthenticator, Gson + RxJava2 Retrofit) pointed at a
 * MockWebServer. The bearer header is added here from the gateway's stored tokens, as the app's
 * AuthInterceptor does (it is not in the build yet).
 */
object ApiTestClient {
    fun retrofit(server: MockWebServer, gateway: DoctorsRepository, onRefreshFailed: () -> Unit = {}): Retrofit {
        val endpoint = NamedUrl("test", server.url("/mobile/").toUrl())
        val endpoints = object : ApiEndpointGateway {
            override fun saveUrl(url: URL) = Unit
            override fun getEndpoints() = listOf(endpoint)
            override fun observeEndpoint(): Observable<NamedUrl> = Observable.just(endpoint)
            override fun getCurrentEndpoint() = endpoint
            override fun buildUrl(path: String) = "${endpoint.url}$path"
        }
        val bearer = Interceptor { chain ->
            val tokens: AuthTokens = gateway.fetchSpecialities().blockingGet()
            val request = chain.request()
            if (!tokens.hasTokens()) chain.proceed(request)
            else chain.proceed(request.newBuilder().header("Authorization", "Bearer " + tokens.accessToken).build())
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiUrlInterceptor(SettingsHolder(endpoints)))
            .addInterceptor(bearer)
            .authenticator(TokenAuthenticator(gateway, onRefreshFailed))
            .build()
        return Retrofit.Builder()
            .baseUrl(endpoint.url.toString())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
