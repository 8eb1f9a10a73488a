/*
 * Declares id-keyed access to steps: read one, write one, remove one, or clear them all.
 */
package unnamed

interface EcoStepList {
    fun clear()
    fun get(id: Int): EcoStep
    fun remove(id: Int)
    fun set(id: Int, step: EcoStep)
}
