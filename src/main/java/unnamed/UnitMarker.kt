package unnamed

/**
 * Singleton whose string form is `"kotlin.Unit"`.
 */
public object UnitMarker {

    /**
     * Returns the string `"kotlin.Unit"`.
     */
    override fun toString(): String = "kotlin.Unit"
}
