package unnamed

abstract class NamedValue2(val value: String) {
    /**
     * Simple is the only concrete subclass and stores value unchanged.
     */
    class Simple(value: String) : NamedValue2(value)
}
