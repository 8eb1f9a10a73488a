package ru.syrivel.lk.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.push.intent.PushMessageNavigationHandler
import unnamed.BottomNavigationHandler
import unnamed.BottomNavigationIntentMapper
import unnamed.DeepLinkIntentMapper
import unnamed.Expandable
import unnamed.FragmentInjectorProvider
import unnamed.HasAndroidInjector
import unnamed.NavControllerHolder
import unnamed.NavigationHolder
import unnamed.ViewPushSubscriber

/**
 * The only activity: hosts mainNavHostFragment with the main graph, injects itself and the app's
 * fragments through the app's injectors, and hands app links, push and shortcut extras to the
 * navigation handlers. It is the Expandable of the app's lock on return (SessionLifecycleCallbacks): collapsing it
 * sends the shown screen to the lock screen.
 */
class MainActivity : AppCompatActivity(), dagger.android.HasAndroidInjector, Expandable {

    @Inject lateinit var navControllerHolder: NavControllerHolder
    @Inject lateinit var navigationHolder: NavigationHolder
    @Inject lateinit var deepLinkIntentMapper: DeepLinkIntentMapper
    @Inject lateinit var bottomNavigationIntentMapper: BottomNavigationIntentMapper
    @Inject lateinit var pushMessageNavigationHandler: PushMessageNavigationHandler
    @Inject lateinit var viewPushSubscriber: ViewPushSubscriber

    // App links first, then a push's extras (a push message the parser reads); the extras mapper
    // takes any other intent with extras (shortcuts).
    private val intentHandlers: List<BottomNavigationHandler>
        get() = listOf(deepLinkIntentMapper, pushMessageNavigationHandler, bottomNavigationIntentMapper)

    /** Dialogs that inject themselves on attach (AndroidSupportInjection) find the app's fragment injector here. */
    override fun androidInjector(): AndroidInjector<Any> =
        AndroidInjector { (application as FragmentInjectorProvider).fragmentInjector().inject(it as Fragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as HasAndroidInjector).androidInjector().inject(this)
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentInjection((application as FragmentInjectorProvider).fragmentInjector()), true
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        navControllerHolder.navController = navHost.navController
        // The forced logout (a refused token refresh) goes back to the sign-in through it.
        navigationHolder.navController = navHost.navController
        intentHandlers.forEach {
            it.navController = navHost.navController
            it.fragmentManager = navHost.childFragmentManager
        }
        // A restored activity has already handled its intent.
        if (savedInstanceState == null) handleIntent(intent, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, true)
    }

    /**
     * The main graph's current screen gets Back first: BaseFragment.onBackPressed, then the screens' own back handler
     * (PagingView.isLoading, by which home hands Back to its current tab's graph).
     */
    override fun onBackPressed() {
        val navHost = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)
        val current = navHost?.childFragmentManager?.primaryNavigationFragment as? BaseFragment
        if (current?.onBackPressed() != true && current?.isLoading() != true) super.onBackPressed()
    }

    override fun onDestroy() {
        navControllerHolder.navController = null
        navigationHolder.navController = null
        intentHandlers.forEach { it.dispose() }
        super.onDestroy()
    }

    /** The lock screen is shown already. */
    override fun isExpanded(): Boolean = shownDestination() == R.id.lockScreenFragment

    /** A screen that the lock may cover is shown (the launch screen routes to the lock screen itself). */
    override fun isCollapsed(): Boolean = shownDestination().let { it != null && it != R.id.launchFragment }

    /** Sends the shown screen to the lock screen. */
    override fun collapse() {
        navControllerHolder.navController?.navigate(R.id.lockScreenFragment)
    }

    private fun shownDestination(): Int? = navControllerHolder.navController?.currentDestination?.id

    private fun handleIntent(intent: Intent?, isNavigationResolved: Boolean) {
        // An opened push is logged and, for the kinds that report it, marked as viewed.
        intent?.extras?.let(viewPushSubscriber::handlePushData)
        intentHandlers.firstOrNull { it.handleIntent(intent, isNavigationResolved) }
    }

    /** Injects each fragment that has an injector in the app's graph before it attaches. */
    private class FragmentInjection(
        private val injector: dagger.android.AndroidInjector<Fragment>
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            (injector as? DispatchingAndroidInjector<Fragment>)?.maybeInject(f) ?: injector.inject(f)
        }
    }
}
