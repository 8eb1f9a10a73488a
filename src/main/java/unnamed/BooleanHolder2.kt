package unnamed

/**
 * Wraps one immutable Boolean so it can be passed as an object.
 */
class BooleanHolder(val value: Boolean)
