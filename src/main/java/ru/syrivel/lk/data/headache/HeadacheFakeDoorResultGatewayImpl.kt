package ru.syrivel.lk.data.headache

import unnamed.FakeDoorResultGateway
import unnamed.SettingsStore

class HeadacheFakeDoorResultGatewayImpl(private val storage: SettingsStore) : FakeDoorResultGateway {

    /**
     * Storage is read only on the first access, so constructing the gateway costs nothing.
     */
    private val appointmentsPreferences = lazy {
        storage.get(KEY_APPOINTMENTS, setOf<String>())
    }

    /**
     * Empties the set held in memory.
     */
    override fun clear() {
        appointmentsPreferences.value.clear()
    }

    companion object {
        const val KEY_APPOINTMENTS = "headache_fake_door_appointments"
    }
}
