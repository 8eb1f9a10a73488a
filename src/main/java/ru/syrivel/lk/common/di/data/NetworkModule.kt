package ru.syrivel.lk.common.di.data

import androidx.navigation.NavOptions
import io.reactivex.internal.observers.CallbackCompletableObserver
import ru.avapeter.selfservice.R
import ru.syrivel.lk.guest.navigation.backToGuestLogin
import unnamed.AppVersionLockErrorInterceptor
import unnamed.DoctorsRepository
import unnamed.NavControllerHolder
import unnamed.NavigationHolder
import unnamed.TokenAuthenticator
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.SettingsHolder

class NetworkModule {

    /**
     * The lambda starts a logout on the handler's schedulers. The handler keeps the observer as
     * its disposable, so a later run replaces the stored one.
     */
    fun provideAuthenticator(
        handler: NavigationHolder,
        loginGateway: DoctorsRepository,
    ): TokenAuthenticator = TokenAuthenticator(loginGateway) {
        val completable = handler.presenter.owner(true)
            .subscribeOn(handler.dependencies.referralSource)
            .observeOn(handler.dependencies.appointmentSource)
        // Logout errors go to the handler. Once logged out, the app goes back to the sign-in (MainActivity hands the
        // handler its nav controller).
        val observer = CallbackCompletableObserver({ error -> handler.onLogoutError(error) }, { handler.navController?.backToGuestLogin() })
        completable.subscribe(observer)
        // The handler keeps the running subscription
        handler.observer = observer
    }

    /**
     * Retrofit's base is the current endpoint, port included (the lk.api.endpoint property names the
     * backend stand-in's there); NetworkClientProvider sets the client and builds it.
     */
    fun provideRetrofitBuilder(
        gson: Gson,
        getCurrentEndpointUseCase: SettingsHolder,
    ): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(getCurrentEndpointUseCase.settings.url.toString().let { if (it.endsWith("/")) it else "$it/" })
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    fun provideAppVersionLockErrorInterceptor(
        gson: Gson,
        handler: NavControllerHolder,
    ) = AppVersionLockErrorInterceptor(gson) {
        // If no nav controller is held, the lock screen is not shown. Single-top keeps repeated
        // lock errors from stacking copies of it.
        handler.navController?.navigate(
            R.id.appVersionLockFragment,
            null,
            NavOptions.Builder().setLaunchSingleTop(true).build(),
            null,
        )
    }
}
