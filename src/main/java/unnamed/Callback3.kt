/*
 * Generic callback whose single invoke method takes no arguments and returns nothing.
 */
package unnamed

interface Callback3<IT, SL> {
    fun invoke()
}
