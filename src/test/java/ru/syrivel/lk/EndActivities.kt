package ru.syrivel.lk

import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ru.syrivel.lk.main.view.MainActivity

/**
 * Ends, when a test ends, the activities that it built through [build] (pause, stop and destroy through their controllers,
 * as far as each got; the window goes with them), so that none of their work (results posted to the main looper, a
 * window's layout pass) runs on into the next test's setup. Each test class that starts the app holds the rule:
 * `@get:Rule val ended = EndActivities()`.
 */
class EndActivities : ExternalResource() {

    override fun after() {
        try {
            // A fault of the app's own teardown fails the ended test.
            for (controller in built.asReversed()) controller.close()
        } finally {
            built.clear()
        }
    }

    companion object {
        private val built = ArrayList<ActivityController<*>>()

        /** MainActivity's controller (the test sets it up); the rule ends the activity when the test ends. */
        fun build(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).also { built += it }
    }
}
