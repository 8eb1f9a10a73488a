package unnamed

/**
 * Eco (IVF) programme steps loaded by the step screens, by step id. A new eco result on the
 * dashboard makes them stale, so the dashboard clears them.
 */
class EcoStepStorage {

    private val steps = mutableMapOf<Int, EcoStep>()

    fun clear() = steps.clear()

    operator fun get(stepId: Int): EcoStep? = steps[stepId]

    fun put(stepId: Int, step: EcoStep) {
        steps[stepId] = step
    }

    fun remove(stepId: Int) {
        steps.remove(stepId)
    }
}
