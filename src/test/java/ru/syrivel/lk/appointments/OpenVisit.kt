package ru.syrivel.lk.appointments

import androidx.fragment.app.FragmentActivity
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.tests.SignedIn

/** The visit tests' common walk: sign in, open a visit from the visits tab, scroll its details to a text. */
object OpenVisit {

    /** Signs in, opens the visit of [doctor] (7002: Boris Ivanov) from the visits tab and scrolls its details down to [text]. */
    fun at(text: String?, doctor: String = "Boris Ivanov"): Pair<FragmentActivity, AppointmentDetailFragment> {
        val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is AppointmentsListFragment && StartApp.shownScreen(activity).second.contains(doctor)
        }
        ShownViews.listRow(activity, doctor).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).any { it is AppointmentDetailFragment } && StartApp.shownScreen(activity).second.contains(doctor)
        }
        // A check-in sheet may open over the details (a shown child fragment).
        val details = StartApp.shownFragments(activity).filterIsInstance<AppointmentDetailFragment>().last()
        if (text != null) {
            // The visit's buttons stand below its data: the list is scrolled to them.
            val list = ShownViews.findList(details.requireView())!!
            for (step in 0 until 10) {
                if (StartApp.shownScreen(activity).second.contains(text)) break
                list.scrollBy(0, 400)
                StartApp.settle(activity)
            }
        }
        return activity to details
    }

    /** Re-sends visit [id]'s stand-in answer changed by [change] (the stand-in answers a GET with the last POST body). */
    fun resend(id: Long, change: (String) -> String) = StartApp.resend("schedule/appointments/$id", change)
}
