/*
 * Either a boolean value, or Empty when there is none.
 */
package unnamed

sealed class PersonalRecommendationState {
    class BooleanState(val value: Boolean) : PersonalRecommendationState()
    object Empty : PersonalRecommendationState()
}
