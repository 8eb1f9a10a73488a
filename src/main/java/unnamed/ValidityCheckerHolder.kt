/*
 * Wraps one ValidityChecker in an internal holder that exposes it as payload.
 */
package unnamed

internal class ValidityCheckerHolder(val payload: ValidityChecker)
