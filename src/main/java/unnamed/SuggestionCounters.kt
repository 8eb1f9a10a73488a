/*
 * Two counts plus a flag for whether a PIN code was suggested.
 */
package unnamed

data class SuggestionCounters(
  val tests: Int,
  val recommendations: Int,
  val pinCodeWasSuggested: Boolean
)
