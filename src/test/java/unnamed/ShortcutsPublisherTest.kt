/*
 * Calls ShortcutsPublisher first with false and then with true. After each call it reads back the
 * dynamic shortcut ids held by Robolectric's ShortcutManager.
 */
package unnamed

import android.app.Application
import android.content.pm.ShortcutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The launcher shortcuts that ScandinaviaApp publishes for the authorization state it loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutsPublisherTest {

    @Test
    fun publishesGuestAndAuthorizedShortcutSets() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ShortcutManager::class.java)!!
        val publisher = ShortcutsPublisher(AppShortcutFactory(context))

        // With false, only two ids are expected: contacts and makeAnAppointment.
        publisher.accept(false)
        assertEquals(setOf("contacts", "makeAnAppointment"), manager.dynamicShortcuts.map { it.id }.toSet())

        // A later state replaces the whole set.
        publisher.accept(true)
        assertEquals(setOf("contacts", "appointments", "makeAnAppointment"), manager.dynamicShortcuts.map { it.id }.toSet())
        // The extra is read with a default of false, so this check fails if the appointments
        // shortcut's intent lacks the extra.
        assertEquals(true, manager.dynamicShortcuts.single { it.id == "appointments" }.intent!!.getBooleanExtra("arg_in_authorized_graph", false))
    }
}
