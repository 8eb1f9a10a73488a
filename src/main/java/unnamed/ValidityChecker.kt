/*
 * Declares one yes-or-no validity check for implementers to answer.
 */
package unnamed

internal interface ValidityChecker {
    fun isValid(): Boolean
}
