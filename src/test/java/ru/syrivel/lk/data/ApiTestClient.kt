/*
 * Builds the HTTP client and token database that the data-layer tests share. The client's single
 * endpoint is the MockWebServer's URL under a base path, so every request a Retrofit service makes
 * lands on that server and the test can read it back with takeRequest. When a DoctorsRepository is
 * passed, AuthInterceptor and TokenAuthenticator are added with it as their token source, and
 * onRefreshFailed is handed to the authenticator. The token store is the app's DAO over an
 * in-memory Room database whose `auth` table is created by the hand-written TokenDb_Impl.
 */
package ru.syrivel.lk.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.robolectric.RuntimeEnvironment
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
import unnamed.PushTokenDaoImpl
import unnamed.SettingsHolder
import unnamed.TokenAuthenticator
import java.net.URL

/**
 * The app's HTTP stack (ApiUrlInterceptor, AuthInterceptor, TokenAuthenticator, Gson + RxJava2 Retrofit)
 * pointed at a MockWebServer; without a gateway the client sends requests without tokens.
 */
object ApiTestClient {
    /**
     * The base defaults to "/mobile/", which is the prefix the tests expect in request paths;
     * passing "/" serves from the server root instead.
     */
    fun retrofit(server: MockWebServer, gateway: DoctorsRepository?, base: String = "/mobile/", onRefreshFailed: () -> Unit = {}): Retrofit {
        // MockWebServer resolves the base against its own host and port, so the endpoint URL ends
        // in the base path, for example "/mobile/".
        val endpoint = NamedUrl("test", server.url(base).toUrl())
        // The endpoint list holds this one URL and never changes: saveUrl ignores its input, and
        // every lookup returns the same endpoint.
        val endpoints = object : ApiEndpointGateway {
            override fun saveUrl(url: URL) = Unit
            override fun getEndpoints() = listOf(endpoint)
            override fun observeEndpoint(): Observable<NamedUrl> = Observable.just(endpoint)
            override fun getCurrentEndpoint() = endpoint
            // Plain string joining with no separator, so the trailing slash of the base supplies
            // it: the path "auth/login" gives ".../mobile/auth/login".
            override fun buildUrl(path: String) = "${endpoint.url}$path"
        }
        // OkHttp runs application interceptors in the order they are added, so the URL interceptor
        // sees each request before AuthInterceptor does.
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiUrlInterceptor(SettingsHolder(endpoints)))
            .apply { if (gateway != null) addInterceptor(AuthInterceptor(gateway)).authenticator(TokenAuthenticator(gateway, onRefreshFailed)) }
            .build()
        // Retrofit resolves the services' relative paths against this base URL, which ends in "/"
        // as Retrofit requires.
        return Retrofit.Builder()
            .baseUrl(endpoint.url.toString())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /** The app's token store (the Room DAO of the auth table) over an in-memory database. */
    fun tokenStore() = PushTokenDaoImpl(
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TokenDb::class.java)
            .allowMainThreadQueries().build()
    )
}

/** A database of the app's auth table alone (the app's generated database class is not in the build yet). */
abstract class TokenDb : RoomDatabase()

/**
 * Room creates a database by instantiating the class named after the database class with "_Impl"
 * appended, so this class is what inMemoryDatabaseBuilder builds for TokenDb.
 */
class TokenDb_Impl : TokenDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // The `auth` table has the two token columns and an integer primary key, which
                    // is the shape the token DAO reads and writes; the schema is version 1.
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `auth` (`accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))"
                    )

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )

    /**
     * Change tracking is limited to the one `auth` table.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "auth")

    override fun clearAllTables() = Unit
}
