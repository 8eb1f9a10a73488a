package ru.syrivel.lk.launch

import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.launch.view.LaunchFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * The launch screen posts its routing to its view when the launch state comes; a view takes posts from other threads only
 * once it is attached, so the state must come on the main thread. (It came on a background thread: now and then the post fell
 * between the view's attach and its queue and was lost, and the app stayed on the launch screen.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class LaunchStateThreadTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theLaunchStateComesOnTheMainThread() {
        val controller = EndActivities.build().create()
        // Created with the activity; its view (which starts the load) comes with the activity's start.
        val launch = controller.get().supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as LaunchFragment
        val threads = CopyOnWriteArrayList<Thread>()
        launch.viewModel.dataHolder.hide().subscribe { threads += Thread.currentThread() }
        val activity = controller.start().postCreate(null).resume().visible().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).none { it is LaunchFragment } }
        assertEquals(listOf(Looper.getMainLooper().thread), threads.toList())
    }
}
