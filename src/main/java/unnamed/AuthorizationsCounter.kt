/*
 * Exposes the store's "authorizations_count" integer as a MutableIntValue, passing every read and
 * write straight through to it.
 */
package unnamed

class AuthorizationsCounter(settingsStore: SettingsStore) : MutableIntValue {

    private val authorizationsCount = settingsStore.getInt("authorizations_count")

    override var value: Int
        get() = authorizationsCount.value
        set(value) {
            authorizationsCount.value = value
        }
}
