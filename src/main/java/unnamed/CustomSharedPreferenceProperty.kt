package unnamed

/**
 * One value kept in the settings store under a key: reading gives the stored value, assigning
 * stores the new one.
 */
interface CustomSharedPreferenceProperty<T> {
    var value: T
}
