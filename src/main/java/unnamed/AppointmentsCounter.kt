/*
 * Counter kept in the stored "appointments_count" setting: reset increments it, size reads it.
 */
package unnamed

class AppointmentsCounter(
    settings: SettingsStore,
) : ResettableCounter {
    val count = settings.getInt("appointments_count")

    override fun reset() {
        count.value += 1
    }

    override fun size(): Int {
        return count.value
    }
}
