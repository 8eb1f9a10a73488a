/*
 * In-memory StepCache backed by a HashMap keyed by step id; setting an existing id replaces its
 * step, and get returns null for unknown ids.
 */
package unnamed

import java.util.HashMap

class MapStepCache : StepCache {

    val steps: HashMap<Int, EcoStep> = HashMap()

    override fun clear() {
        steps.clear()
    }

    override fun get(ecoStepId: Int): EcoStep? = steps[ecoStepId]

    override fun set(ecoStepId: Int, step: EcoStep) {
        steps[ecoStepId] = step
    }

    override fun remove(ecoStepId: Int) {
        steps.remove(ecoStepId)
    }

}
