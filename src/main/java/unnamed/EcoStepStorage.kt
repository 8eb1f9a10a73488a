package unnamed

/**
 * Eco (IVF) programme steps loaded by the step screens, by step id. A new eco result on the
 * dashboard makes them stale, so the dashboard clears them.
 */
class EcoStepStorage {

    private val steps = mutableMapOf<Long, Any>()

    fun clear() = steps.clear()
}
