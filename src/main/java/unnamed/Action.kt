/*
 * Declares a single-method interface whose run2 takes and returns nothing.
 */
package unnamed

interface Action {

    fun run2()
}
