/*
 * Contract for checking a string, with a result that can be null.
 */
package unnamed

interface StringChecker {

    fun check(checked : String): Boolean?

}
