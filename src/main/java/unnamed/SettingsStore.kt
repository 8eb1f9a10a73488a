package unnamed

/**
 * Settings data store for holding values related to different settings
 */
interface SettingsStore {

    fun getString(key: String): CustomSharedPreferenceProperty<String>

    fun getInt(key: String): CustomSharedPreferenceProperty<Int>

    /**
     * Boolean and set getters take an explicit default; string and int getters do not.
     */
    fun getBoolean(key: String, defaultValue: Boolean): CustomSharedPreferenceProperty<Boolean>

    fun getStringSet(key: String, defaultValue: Set<String>): CustomSharedPreferenceProperty<Set<String>>
}
