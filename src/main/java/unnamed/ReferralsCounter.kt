/*
 * Counts referrals in the settings-backed "referrals_count" int: close adds one and reset zeroes
 * it.
 */
package unnamed

class ReferralsCounter(settings: SettingsStore) : StateHandler {

	val referralsCount = settings.getInt("referrals_count")

	override fun reset() {
		referralsCount.value = 0
	}

	override fun count(): Int = referralsCount.value

	override fun close() {
		referralsCount.value = referralsCount.value + 1
	}
}
