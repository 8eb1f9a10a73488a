/*
 * Contract for turning any Throwable into a descriptive String.
 */
package unnamed

interface ThrowableMapper {
    fun describe(throwable: Throwable): String
}
