package ru.syrivel.lk

import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.syrivel.lk.launch.view.LaunchFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * The app starts (ScandinaviaApp from the manifest, MainActivity) against the backend stand-in, shows the launch
 * screen (MainActivity's start destination).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class], instrumentedPackages = ["net.sqlcipher.database"])
class StartTest {

    companion object {
        // The app is created before @Before runs and reads the endpoint and key store in onCreate.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun startsOnLaunchScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is ScandinaviaApp)
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LaunchFragment::class.java.name, StartApp.shownScreen(activity).first.last())
    }
}
