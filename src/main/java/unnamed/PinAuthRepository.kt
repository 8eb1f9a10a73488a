/*
 * Contract for fetching appointment, survey, summary and result data as untyped deferred singles,
 * and for storing the PIN-enabled setting.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface PinAuthRepository {

  fun fetchCurrentAppointments(tokenId: String?): SingleFlatMap<*, *>

  fun fetchSurveyAppointments(): SingleFlatMap<*, *>

  fun fetchSummary(): SingleFlatMap<*, *>

  fun fetchResults(date: String, featureToggles: FeatureToggles): SingleFlatMap<*, *>

  fun isPinEnabled(): Boolean

  fun setPinEnabled(isEnabled: Boolean)
}
