package unnamed

/**
 * A value that may be absent (null), for Rx streams, which carry no null.
 */
class OptionalValue(@JvmField val value: Any?) {

    fun isPresent(): Boolean = value != null

    fun hasValue(): Boolean = value != null
}
