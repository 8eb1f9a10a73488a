package unnamed

/**
 * A value wrapper over a list of Boundable features; equals and hashCode delegate to that list.
 */
internal class WindowFeatures(
    val displayFeatures: List<Boundable>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so instances of a different class never compare equal.
        if (javaClass != other?.javaClass) return false
        other as WindowFeatures
        return displayFeatures == (other).displayFeatures
    }

    override fun hashCode(): Int {
        return displayFeatures.hashCode()
    }

    override fun toString(): String {
        // Two features print as "WindowLayoutInfo{ DisplayFeatures[a, b] }", and an empty list
        // prints as "WindowLayoutInfo{ DisplayFeatures[] }".
        val features = displayFeatures.joinToString(
            separator = ", ", prefix = "WindowLayoutInfo{ DisplayFeatures[", postfix = "] }")
        return features
    }
}
