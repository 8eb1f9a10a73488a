/*
 * FakeDoorResultGateway backed by SettingsStore. It holds a string set under one fixed key, and
 * clear resets that set to empty.
 */
package ru.syrivel.lk.data.headache

import unnamed.FakeDoorResultGateway
import unnamed.SettingsStore

class HeadacheFakeDoorResultGatewayImpl(private val storage: SettingsStore) : FakeDoorResultGateway {

    /**
     * The store accessor is created on the first access to the lazy. It defaults to an empty set
     * when nothing is stored.
     */
    private val appointmentsPreferences = lazy {
        storage.getStringSet(KEY_APPOINTMENTS, setOf<String>())
    }

    /**
     * Empties the stored set.
     */
    override fun clear() {
        // Assigns an empty set through the accessor's value property and replaces whatever was
        // stored under KEY_APPOINTMENTS.
        appointmentsPreferences.value.value = setOf()
    }

    companion object {
        const val KEY_APPOINTMENTS = "headache_fake_door_appointments"
    }
}
