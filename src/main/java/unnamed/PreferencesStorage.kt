/*
 * Builds each typed setting from a key, a default and a codec, then wraps it as a property.
 * Reading value goes to the codec while the key exists and to the default otherwise. Writing value
 * applies one edit. observe emits the current value at once, then again after each change to that
 * key.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.Observable

/**
 * The settings store over one SharedPreferences: a string reads "" and an int 0 while the key is
 * absent; booleans and string sets take the caller's default.
 */
class PreferencesStorage(private val preferences: SharedPreferences) : SettingsStore {

    override fun getString(key: String): CustomSharedPreferenceProperty<String> =
        property(key, "", StringPreferenceAdapter.INSTANCE)

    override fun getInt(key: String): CustomSharedPreferenceProperty<Int> =
        property(key, 0, IntPreferenceCodec.INSTANCE)

    override fun getBoolean(key: String, defaultValue: Boolean): CustomSharedPreferenceProperty<Boolean> =
        property(key, defaultValue, BooleanPreferenceSerializer.INSTANCE)

    override fun getStringSet(key: String, defaultValue: Set<String>): CustomSharedPreferenceProperty<Set<String>> =
        property(key, defaultValue, StringSetSerializer.INSTANCE)

    /**
     * The cast to T is unchecked, so a codec whose read result is not a T fails where the value is
     * used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> property(key: String, defaultValue: T, codec: PreferenceAdapters.PreferenceCodec): CustomSharedPreferenceProperty<T> {
        val preference = PreferenceAdapters(preferences, key, defaultValue, codec)
        return object : CustomSharedPreferenceProperty<T> {
            override var value: T
                get() = preference.get() as T
                set(value) = preference.set(value)

            // Each subscription registers its own listener and removes it on dispose. Changes to
            // other keys emit nothing; the current value is emitted first, before any change
            // arrives.
            override fun observe(): Observable<T> = Observable.create { emitter ->
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                    if (changedKey == key) emitter.onNext(value)
                }
                preferences.registerOnSharedPreferenceChangeListener(listener)
                emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
                emitter.onNext(value)
            }
        }
    }
}
