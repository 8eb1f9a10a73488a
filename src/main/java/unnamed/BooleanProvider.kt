/*
 * A single Boolean check; being a fun interface, a lambda can implement it.
 */
package unnamed

fun interface BooleanProvider {
    fun isEnabled(): Boolean
}
