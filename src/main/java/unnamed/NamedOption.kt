/*
 * Abstract named option with an enabled flag, where toString returns only the name.
 */
package unnamed

abstract class NamedOption(val name: String, val enabled: Boolean) {
    var owner: TaskRunnable2? = null
    @JvmField
    var order: Long = -1

    abstract fun getOrder(): Long

    override fun toString(): String {
        return name
    }
}
