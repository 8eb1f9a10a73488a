/*
 * Sets up the app when its process starts: onCreate builds the dependency component and injects
 * this object's fields, then starts services in a fixed order. The injected fields and the stored
 * component are shared state that every later step reads, so injection comes first. Analytics
 * starts before the marketing tracker, and the shortcut load runs in the background. The three
 * injector accessors return the dispatching injectors for activities, fragments and services,
 * which are filled by the same injection.
 */
package ru.syrivel.lk

import android.app.Activity
import android.app.Application
import android.app.Service

import androidx.fragment.app.Fragment

import com.github.ajalt.reprint.core.Reprint

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

import javax.inject.Inject

import ru.syrivel.lk.common.di.data.NetworkModule

import unnamed.AnalyticsEventTracker
import unnamed.AnalyticsModule
import unnamed.AnalyticsTest
import unnamed.ApiModule
import unnamed.AppComponent2
import unnamed.AppModule
import unnamed.ShortcutsPublisher
import unnamed.ClinicCardsOnSessionStart
import unnamed.CutterMappers
import unnamed.DaemonInstanceManager
import unnamed.DaggerAppComponent
import unnamed.DataModule
import unnamed.DatabaseModule
import unnamed.DialogPresenter
import unnamed.ErrorLoggingConsumer
import unnamed.FragmentInjectorProvider
import unnamed.HasAndroidInjector
import unnamed.HasServiceInjector
import unnamed.InteractorModule
import unnamed.SessionLifecycleCallbacks
import unnamed.MapperModule
import unnamed.MarketingTrackerAppsFlyer
import unnamed.NavigationModule
import unnamed.PreferencesModule
import unnamed.PresenterModule
import unnamed.RepositoryModule
import unnamed.SchedulersModule
import unnamed.ShortcutsInitializer
import unnamed.SpannableHelper
import unnamed.SpannableHelperHolder
import unnamed.StorageModule
import unnamed.TestOptionsFlow
import unnamed.ViewReflector

class ScandinaviaApp : Application(), FragmentInjectorProvider, HasAndroidInjector, HasServiceInjector {

    /**
     * These lateinit fields are set only by appComponent.inject(this) in onCreate, so reading them
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var dispatchingFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    /**
     * The services below are also injected in onCreate and used right after injection, within the
     * same method.
     */
    @Inject lateinit var shortcutsInitializer: ShortcutsInitializer
    @Inject lateinit var channelsBuilder: ClinicCardsOnSessionStart
    @Inject lateinit var marketingTrackerAppsFlyer: MarketingTrackerAppsFlyer
    @Inject lateinit var analyticsEventTracker: AnalyticsEventTracker
    @Inject lateinit var lockScreenManager: SessionLifecycleCallbacks

    /**
     * Stores the component built in onCreate so other code can reach the graph; reading it before
     * onCreate has run throws.
     */
    lateinit var appComponent: AppComponent2

    /**
     * Returns the activity injector, which is usable only after onCreate has injected it.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingActivityInjector
    }

    override fun fragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingFragmentInjector
    }

    override fun serviceInjector(): DispatchingAndroidInjector<Service> {
        return dispatchingServiceInjector
    }

    override fun onCreate() {
        super.onCreate()

        // The arguments are positional, so their order must match the component's constructor;
        // repeated types each fill their own parameter, and the application itself is passed last.
        val appComponent = DaggerAppComponent(
            CutterMappers(),
            AnalyticsTest(),
            AnalyticsTest(),
            DialogPresenter(),
            DaemonInstanceManager(),
            DialogPresenter(),
            AppModule(),
            DataModule(),
            NetworkModule(),
            RepositoryModule(),
            InteractorModule(),
            StorageModule(),
            PreferencesModule(),
            DatabaseModule(),
            ApiModule(),
            PresenterModule(),
            MapperModule(),
            DataModule(),
            AnalyticsTest(),
            DataModule(),
            NavigationModule(),
            DaemonInstanceManager(),
            RepositoryModule(),
            AnalyticsModule(),
            RepositoryModule(),
            PresenterModule(),
            PresenterModule(),
            SchedulersModule(),
            PresenterModule(),
            MapperModule(),
            InteractorModule(),
            AnalyticsTest(),
            ViewReflector(),
            this
        )
        // Fills every @Inject field; all steps below read those fields, so this call has to come
        // before them.
        appComponent.inject(this)

        this.appComponent = appComponent
        // RxAndroid consults this handler when its main-thread scheduler is first created, so it
        // must be set before anything asks for that scheduler.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(TestOptionsFlow(0))
        SpannableHelperHolder.instance = SpannableHelper()

        analyticsEventTracker.initialize(this)

        // The marketing tracker is given the analytics tracker, which was initialized just above.
        marketingTrackerAppsFlyer.initialize(analyticsEventTracker)

        val initializer = shortcutsInitializer
        // Runs the shortcut load on the io scheduler; values go to ShortcutsPublisher with the
        // shortcut manager, errors go to ErrorLoggingConsumer, and completion does nothing.
        // onCreate does not wait for the load to finish.
        initializer.repository.load()
            .subscribeOn(initializer.schedulers.io())
            .subscribe(LambdaObserver(ShortcutsPublisher(initializer.shortcutManager), ErrorLoggingConsumer(0), Functions.EMPTY_ACTION, Functions.emptyConsumer()))

        channelsBuilder.createChannels()

        Reprint.initialize(this)

        // The callbacks are called for activity lifecycle events after this point.
        registerActivityLifecycleCallbacks(lockScreenManager)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
