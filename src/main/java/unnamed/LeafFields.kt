package unnamed

/**
 * The value and operator of a condition leaf while it is read; both stay null until set.
 */
class LeafFields {
    @JvmField var value: String? = null
    @JvmField var operator: String? = null
}
