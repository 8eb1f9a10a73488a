package ru.syrivel.lk.data

import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.syrivel.lk.data.auth.login.api.util.AuthInterceptor
import unnamed.ApiEndpointGateway
import unnamed.ApiUrlInterceptor
import unnamed.DoctorsRepository
import unnamed.NamedUrl
import unnamed.SettingsHolder
import unnamed.TokenAuthenticator
import java.net.URL

/**
 * The app's HTTP stack (ApiUrlInterceptor, AuthInterceptor, TokenAuthenticator, Gson + RxJava2 Retrofit)
 * pointed at a MockWebServer.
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
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiUrlInterceptor(SettingsHolder(endpoints)))
            .addInterceptor(AuthInterceptor(gateway))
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
