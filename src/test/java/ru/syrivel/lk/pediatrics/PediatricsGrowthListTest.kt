package ru.syrivel.lk.pediatrics

import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.pediatrics.growth.list.view.PediatricsGrowthListFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in to a child's EHR (under two years old) with the growth diary on, the dashboard's pediatrics card has the growth
 * button; it opens the growth diary (PediatricsGrowthListFragment), which loads the child's measurements
 * (pediatrics/growth-records?ehrId=5001) and lists the heights by age; the weight tab lists the weights.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PediatricsGrowthListTest {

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
    fun thePediatricsCardOpensTheGrowthDiary() {
        val activity = ChildSignedIn.openDashboard("pediatricsGrowthRecord", R.id.pediatricsGrowth)

        StartApp.backendCalls()
        ShownViews.tap(activity, R.id.pediatricsGrowth)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("6 months") }
        // The older record is below the first one: the list is scrolled to it, as a user does.
        val list = ShownViews.shownView(activity.window.decorView, R.id.recyclerView) as RecyclerView
        list.scrollBy(0, list.height / 4)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("3 months") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == PediatricsGrowthListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("6 months", "3 months")))
        assertTrue(screen.second.toString(), screen.second.any { it.startsWith("61") && it.endsWith("см") })
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/pediatrics/growth-records?ehrId=5001") })

        ShownViews.tap(activity, R.id.tabButtonWeight)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.any { it.endsWith("кг") } }
        list.scrollBy(0, list.height / 4)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.any { it.startsWith("6") && it.endsWith("кг") } }
        assertTrue(StartApp.shownScreen(activity).second.toString(), StartApp.shownScreen(activity).second.any { it.startsWith("6") && it.endsWith("кг") })
    }
}
