/*
 * Either no result, or a completed result holding a profile and a flag.
 */
package unnamed

sealed class ActionResult {
	object NoActionResult: ActionResult()
	class CompletedActionResult(val value: GeneralRecommendationPatientProfile, val flag: Boolean): ActionResult()
}
