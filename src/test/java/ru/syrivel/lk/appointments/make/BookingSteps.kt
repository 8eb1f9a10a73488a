package ru.syrivel.lk.appointments.make

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.Assert.assertEquals
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp

/** The booking tests' common steps: tapping what a user sees on the booking screens, and the booking modes that the stand-in offers. */
object BookingSteps {

    /** The first shown TextView whose text is [text], or null. */
    fun shownText(activity: FragmentActivity, text: String): View? = ShownViews.find(activity.window.decorView, text)

    /** Waits for [text] on the screen (scrolling the lists, down or sideways, as a user does) and gives the shown view that holds it. */
    fun scrollTo(activity: FragmentActivity, text: String): View {
        fun lists(view: View): List<RecyclerView> = if (view is RecyclerView && view.isShown) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } }.orEmpty()
        StartApp.settle(activity) { shownText(activity, text) != null }
        for (i in 0 until 10) {
            if (shownText(activity, text) != null) break
            lists(activity.window.decorView).forEach { it.scrollBy(it.width / 2, it.height / 2) }
            StartApp.settle(activity)
        }
        return shownText(activity, text) ?: throw AssertionError("no '$text' in " + StartApp.shownScreen(activity))
    }

    /** Waits for [text] on the screen (scrolling as [scrollTo] does) and taps the clickable view (a list cell) that holds it. */
    fun tap(activity: FragmentActivity, text: String) {
        var view = scrollTo(activity, text)
        while (!view.isClickable && view.parent !is RecyclerView) view = view.parent as View
        fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(view) ?: throw AssertionError("'$text' is on no clickable view")).performClick()
        StartApp.settle(activity)
    }

    /** The stand-in answers schedule/booking-modes with the body last POSTed to it: these modes (id to label) are offered. */
    fun offerModes(vararg modes: Pair<String, String>) {
        val data = modes.joinToString(",") { (id, label) -> """{"id":"$id","label":"$label","description":"$label"}""" }
        val post = URL(System.getProperty("lk.api.endpoint") + "schedule/booking-modes").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("""{"error":false,"data":[$data]}""".toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    /**
     * The schedule and the time step show the days from today to six months on: the stand-in's free days (2030-03-04/05) are
     * re-sent as tomorrow and the day after (schedule/availableDates, schedule/); [edit] changes the schedule's text first.
     */
    fun freeDaysNearNow(edit: (String) -> String = { it }) {
        val tomorrow = LocalDate.now().plusDays(1)
        for (path in listOf("schedule/availableDates", "schedule")) {
            val body = File("stubs/backend-data/$path/GET.json").readText().let(edit)
                .replace("2030-03-04", tomorrow.toString()).replace("2030-03-05", tomorrow.plusDays(1).toString())
            val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
            post.requestMethod = "POST"; post.doOutput = true; post.outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, post.responseCode)
        }
    }
}
