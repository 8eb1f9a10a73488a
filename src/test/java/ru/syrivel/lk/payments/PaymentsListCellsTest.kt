/*
 * Checks two payments list cells. In the first test, seven unbilled services are sent to the
 * backend before sign-in; the services cell must show the first five under a more row, and a tap
 * on that row must show all seven. In the second test, the deposit card must open the deposit
 * details. The first test posts over HTTP to the endpoint held in the lk.api.endpoint system
 * property, and the later billing/services load on the list shows the posted services.
 */
package ru.syrivel.lk.payments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The payments list's cells: with seven unbilled services (billing/services, posted to the stand-in first) the services cell
 * shows five of them under "Ещё 2 услуги", and a tap on that row shows all seven (PaymentsServicesVerticalListCellDelegateExpandAction);
 * the deposit card opens the deposit's details (DepositsCellMoreAction).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PaymentsListCellsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /**
     * Seven names, "Service 1" to "Service 7"; names[5] and names[6] are the two that start out
     * hidden.
     */
    private val names = (1..7).map { "Service $it" }

    @Test
    fun theMoreRowShowsAllServices() {
        // Each service gets id 8301 plus its index, so the ids run from 8301 to 8307, each with a
        // price and total of 100.
        val services = names.mapIndexed { i, name ->
            """{"id":${8301 + i},"name":"$name","price":100.0,"amount":1.0,"discountAmount":0.0,"totalPrice":100.0,
               "creationDate":"2030-03-05T09:30:00","dueDate":"2030-03-20T00:00:00"}"""
        }
        // The base URL comes from the system property, so this only works after the backend has
        // been started and the property set.
        val post = URL(System.getProperty("lk.api.endpoint") + "billing/services").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        // The body uses the same wrapper as the backend's answers, an error flag plus a data
        // array, joined into one JSON array of seven objects.
        post.outputStream.use { it.write("""{"error":false,"data":[${services.joinToString(",")}]}""".toByteArray()) }
        // A status other than 200 stops the test here, before the app loads anything.
        assertEquals(200, post.responseCode)

        switchOnFeatures("financeSectionEnabled", "billsToPayEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.paymentsBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.paymentsBannerCardView).performClick()
        // The more row's label counts the hidden services: 7 posted minus 5 shown leaves 2, hence
        // "Ещё 2 услуги".
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("Ещё 2 услуги") }
        val list = activity.findViewById<RecyclerView>(R.id.paymentsRecyclerView)
        // Scrolls to the last item so that the services cell is laid out and its texts are on
        // screen.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.settle(activity)
        val collapsed = texts(activity)
        assertTrue(collapsed.toString(), collapsed.containsAll(names.take(5)))
        // names[5] is "Service 6", the first one past the five shown.
        assertFalse(collapsed.toString(), collapsed.contains(names[5]))

        ShownViews.textView(activity, "Ещё 2 услуги").performClick()
        // names[6] is "Service 7", the last one; it showing up means the cell has expanded.
        StartApp.settle(activity) { texts(activity).contains(names[6]) }
        val expanded = texts(activity)
        assertTrue(expanded.toString(), expanded.containsAll(names))
        // Once the cell is expanded, the more row is gone.
        assertFalse(expanded.toString(), expanded.contains("Ещё 2 услуги"))
    }

    @Test
    fun theDepositCardOpensItsDetails() {
        // depositsEnabled is what brings the deposit card onto the list.
        switchOnFeatures("financeSectionEnabled", "depositsEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.paymentsBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.paymentsBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("Личный депозит") }
        ShownViews.listRow(activity, "Личный депозит").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DepositDetailsFragment }
        assertTrue(StartApp.shownFragments(activity).last() is DepositDetailsFragment)
        // The details screen must show the deposit's number.
        assertTrue(texts(activity).toString(), texts(activity).contains("D-2030-17"))
    }

    /**
     * Returns the texts now on screen, read from the second element of shownScreen.
     */
    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second
}
