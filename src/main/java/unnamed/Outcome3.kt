/*
 * Two outcomes, either an empty one or a failure carrying a message.
 */
package unnamed

sealed class Outcome3 {
	object EmptyOutcome : Outcome3()
	class FailedOutcome(val message: String) : Outcome3()
}
