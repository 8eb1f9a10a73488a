package ru.syrivel.lk.common.di.data

import androidx.navigation.NavOptions
import io.reactivex.internal.observers.CallbackCompletableObserver
import ru.avapeter.selfservice.R
import unnamed.AppVersionLockErrorInterceptor
import unnamed.DoctorsRepository
import unnamed.NavControllerHolder
import unnamed.NavigationHolder
import unnamed.TokenAuthenticator
import com.google.gson.Gson

class NetworkModule {

    /**
     * The lambda starts a logout on the handler's schedulers. The handler keeps the observer as
     * its disposable, so a later run replaces the stored one.
     */
    fun provideAuthenticator(
        handler: NavigationHolder,
        loginGateway: DoctorsRepository,
    ): TokenAuthenticator = TokenAuthenticator(loginGateway) {
        val completable = handler.interactor.repository.logout(true)
            .qT1dEAEPr3mj(handler.schedulers.io())
            .EfcVhBKTa1o48OMCgwn4(handler.schedulers.ui())
        // Logout errors go to the handler. Completion does nothing here.
        val observer = CallbackCompletableObserver({ error -> handler.onLogoutError(error) }, {})
        completable.KrrcSMReOtn2xhK0dNZvdMKPVMS(observer)
        // The handler keeps the running subscription
        handler.disposable = observer
    }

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
