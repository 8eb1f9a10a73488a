/*
 * Works only on API 25 or later with a ShortcutManager present: it clears any dynamic shortcuts,
 * then builds one set for the given state and publishes it. Contacts and make-appointment
 * shortcuts are built for both states, and the appointments one only when authorized. Each targets
 * the home tabs when authorized and the guest tabs otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.guest.navigation.GuestNavigationTab;
import ru.syrivel.lk.home.navigation.HomeNavigationTab;

// Publishes the launcher shortcuts for the user's authorization state (the lambda ScandinaviaApp
// subscribes with; it stood as case 4 of the merged CallbackDispatcher).
public final class ShortcutsPublisher implements Consumer<Boolean> {
    /**
     * Supplies the Context for the ShortcutManager lookup and builds each ShortcutInfo.
     */
    public final AppShortcutFactory target;

    public ShortcutsPublisher(AppShortcutFactory shortcutFactory) {
        this.target = shortcutFactory;
    }

    @Override
    public final void accept(Boolean isAuthorizedValue) {
        AppShortcutFactory shortcutFactory = (AppShortcutFactory) this.target;
        // isAuthorizedValue must be non-null, or unboxing throws a NullPointerException.
        boolean isAuthorized = isAuthorizedValue;
        if (Build.VERSION.SDK_INT >= 25) {
            Context context = shortcutFactory.context;
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                Collection shortcuts = shortcutManager.getDynamicShortcuts();
                // Clearing first keeps the other state's shortcuts from lingering. Adding only
                // adds or updates by id, so after a logout the authorized user's appointments
                // shortcut would otherwise stay.
                if (!shortcuts.isEmpty()) {
                    ShortcutManager currentManager = context.getSystemService(ShortcutManager.class);
                    if (currentManager != null) {
                        currentManager.removeAllDynamicShortcuts();
                    }
                }
                ShortcutInfo contactsShortcut;
                // Authorized users get the More tab with two destinations, moreFragment and then
                // the action to contacts; guests get the Contacts tab going straight to
                // contactsFragment.
                if (isAuthorized) {
                    List destinations = ArraysKt.asList(new Integer[]{Integer.valueOf(R.id.moreFragment), Integer.valueOf(R.id.action_more_to_contacts)});
                    // In every createShortcut call here, the fourth argument equals isAuthorized.
                    contactsShortcut = shortcutFactory.createShortcut("contacts", HomeNavigationTab.MORE.getId(), destinations, true, true, R.string.shortcut_contacts, R.drawable.ic_shortcut_contacts);
                } else {
                    List destinations = CollectionsKt.listOf(Integer.valueOf(R.id.contactsFragment));
                    contactsShortcut = shortcutFactory.createShortcut("contacts", GuestNavigationTab.CONTACTS.getId(), destinations, false, true, R.string.shortcut_contacts, R.drawable.ic_shortcut_contacts);
                }
                // Stays null for guests; filterNotNull below drops it.
                ShortcutInfo appointmentsShortcut = null;
                if (isAuthorized) {
                    appointmentsShortcut = shortcutFactory.createShortcut("appointments", HomeNavigationTab.APPOINTMENTS.getId(), CollectionsKt.listOf(Integer.valueOf(R.id.appointmentsListFragment)), true, true, R.string.shortcut_appointments, R.drawable.ic_shortcut_appointments);
                }
                ShortcutInfo makeAppointmentShortcut;
                if (isAuthorized) {
                    // Both states open choosePatientFragment; only the tab id differs.
                    List destinations = CollectionsKt.listOf(Integer.valueOf(R.id.choosePatientFragment));
                    makeAppointmentShortcut = shortcutFactory.createShortcut("makeAnAppointment", HomeNavigationTab.MAKE_APPOINTMENT.getId(), destinations, true, false, R.string.shortcut_make_an_appointment, R.drawable.ic_shortcut_make_an_appointment);
                } else {
                    List destinations = CollectionsKt.listOf(Integer.valueOf(R.id.choosePatientFragment));
                    makeAppointmentShortcut = shortcutFactory.createShortcut("makeAnAppointment", GuestNavigationTab.MAKE_APPOINTMENT.getId(), destinations, false, false, R.string.shortcut_make_an_appointment, R.drawable.ic_shortcut_make_an_appointment);
                }
                // Authorized users get three shortcuts (contacts, appointments,
                // makeAnAppointment); guests get two (contacts, makeAnAppointment).
                ShortcutRegistry.publish(shortcutManager, ArraysKt.filterNotNull(new ShortcutInfo[]{contactsShortcut, appointmentsShortcut, makeAppointmentShortcut}));
            }
        }
    }
}
