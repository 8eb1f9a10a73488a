package unnamed

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import ru.syrivel.lk.ScandinaviaApp
import ru.syrivel.lk.common.analytics.AnalyticsEventTrackerImpl
import ru.syrivel.lk.common.di.data.NetworkModule
import ru.syrivel.lk.launch.view.LaunchFragment
import ru.syrivel.lk.main.view.MainActivity

/**
 * The app's graph, written in the shape of Dagger's generated component: the one place where the
 * app's objects are made. Modules arrive positionally in the order ScandinaviaApp.onCreate passes
 * them; each screen registers its AndroidInjector factory in the maps below as it comes in.
 */
internal class DaggerAppComponent(
    private val cutterMappers: CutterMappers,
    private val analyticsTest: AnalyticsTest,
    private val analyticsTest2: AnalyticsTest,
    private val dialogPresenter: DialogPresenter,
    private val daemonInstanceManager: DaemonInstanceManager,
    private val dialogPresenter2: DialogPresenter,
    private val appModule: AppModule,
    private val dataModule: DataModule,
    private val networkModule: NetworkModule,
    private val repositoryModule: RepositoryModule,
    private val interactorModule: InteractorModule,
    private val storageModule: StorageModule,
    private val preferencesModule: PreferencesModule,
    private val databaseModule: DatabaseModule,
    private val apiModule: ApiModule,
    private val presenterModule: PresenterModule,
    private val mapperModule: MapperModule,
    private val dataModule2: DataModule,
    private val analyticsTest3: AnalyticsTest,
    private val dataModule3: DataModule,
    private val navigationModule: NavigationModule,
    private val daemonInstanceManager2: DaemonInstanceManager,
    private val repositoryModule2: RepositoryModule,
    private val analyticsModule: AnalyticsModule,
    private val repositoryModule3: RepositoryModule,
    private val presenterModule2: PresenterModule,
    private val presenterModule3: PresenterModule,
    private val schedulersModule: SchedulersModule,
    private val presenterModule4: PresenterModule,
    private val mapperModule2: MapperModule,
    private val interactorModule2: InteractorModule,
    private val analyticsTest4: AnalyticsTest,
    private val launchModule: ViewReflector,
    private val application: ScandinaviaApp
) : AppComponent2 {

    // Singletons of the graph.
    private val analyticsEventTracker: AnalyticsEventTracker by lazy { AnalyticsEventTrackerImpl() }
    private val navControllerHolder by lazy { NavControllerHolder() }

    // dagger.android: one injector factory per activity, fragment and service class that is reached.
    private val activityInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        MainActivity::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<MainActivity> { MainActivityInjector() } }
    )
    private val fragmentInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        LaunchFragment::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<LaunchFragment> { LaunchFragmentInjector(it) } }
    )
    private val serviceInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = emptyMap()

    private fun <T> dispatching(map: Map<Class<*>, Provider<AndroidInjector.Factory<*>>>): DispatchingAndroidInjector<T> =
        DispatchingAndroidInjector_Factory.newInstance<T>(map, emptyMap())

    override fun inject(app: ScandinaviaApp) {
        app.dispatchingActivityInjector = dispatching<Activity>(activityInjectors)
        app.dispatchingFragmentInjector = dispatching<Fragment>(fragmentInjectors)
        app.dispatchingServiceInjector = dispatching<Service>(serviceInjectors)
        app.shortcutsInitializer = ShortcutsInitializer(
            { Observable.empty() }, // the authorization state joins with the auth area (IsUserAuthorizedUseCase)
            { Schedulers.io() },
            AppShortcutFactory(application)
        )
        app.channelsBuilder = ClinicCardsOnSessionStart(application)
        app.marketingTrackerAppsFlyer = MarketingTrackerAppsFlyer(InstallSourceTracker())
        app.analyticsEventTracker = analyticsEventTracker
        app.lockScreenManager = LockScreenManager { } // PIN area supplies the router
    }

    private inner class MainActivityInjector : AndroidInjector<MainActivity> {
        override fun inject(instance: MainActivity) {
            instance.navControllerHolder = navControllerHolder
            // deepLinkIntentMapper / bottomNavigationIntentMapper: need IsUserAuthorizedUseCase and
            // AppointmentSourceProvider from the auth/domain graph.
        }
    }

    private inner class LaunchFragmentInjector(private val fragment: LaunchFragment) : AndroidInjector<LaunchFragment> {
        override fun inject(instance: LaunchFragment) {
            // instance.viewModel = LaunchViewModelProvider(launchModule, ...).get() once its
            // factories (IsUserAuthorizedUseCaseFactory, GetCurrentPinCodeUseCaseFactory, ...) exist.
        }
    }
}
