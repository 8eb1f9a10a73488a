package ru.syrivel.lk.debug

import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.debug.view.DebugFragment
import ru.syrivel.lk.debug.view.adapter.ApiEndpointsAdapter
import ru.syrivel.lk.tests.SignedIn
import unnamed.ApiEndpointCell
import unnamed.ApiEndpointRepository
import unnamed.EncryptedStorageFactoryTest
import unnamed.SearchView

/**
 * The debug screen (DebugFragment). Nothing in this version opens it (the login's debug button stays hidden), so the test
 * shows it over home. It shows the build info; this version names no endpoints of its own, so the test puts one cell in the
 * screen's endpoint list and taps it: ApiEndpointRepository stores the chosen URL, and the lk.api.endpoint setting (the
 * backend stand-in) still wins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DebugScreenTest {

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
    fun choosingAnEndpointStoresItAndTheSettingStillWins() {
        val activity = SignedIn.signIn().get()
        val screen = DebugFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        StartApp.settle(activity) { screen.isResumed && screen.requireView().findViewById<AppCompatButton>(R.id.copyBuildInfoButtonView).isEnabled }
        assertTrue(screen.requireView().findViewById<TextView>(R.id.buildInfoTextView).text.isNotBlank())

        val chosen = URL("http://127.0.0.1:9/other/")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.endpointsRecyclerView)
        (list.adapter as ApiEndpointsAdapter).setItems(listOf(ApiEndpointCell(chosen, "Other", false, chosen.toString())))
        StartApp.settle(activity) { list.measure(0, 0); list.layout(0, 0, 1000, 1000); list.childCount == 1 }
        list.getChildAt(0).findViewById<RadioButton>(R.id.endpointRadioButton).performClick()
        StartApp.settle(activity)

        val repository = screen.viewModel.apiEndpointsInteractor.header.dependency as ApiEndpointRepository
        val stored = ApiEndpointRepository::class.java.getDeclaredField("storage").apply { isAccessible = true }.get(repository) as SearchView
        assertEquals(chosen.toString(), stored.query)
        assertEquals(URL(System.getProperty("lk.api.endpoint")), repository.getCurrentEndpoint().url)
    }
}
