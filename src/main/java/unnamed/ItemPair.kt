/*
 * Holds a GetSelectedEhrUseCase together with a RecommendationTargetGroupResolver as one immutable
 * value.
 */
package unnamed

class ItemPair(val first: GetSelectedEhrUseCase, val second: RecommendationTargetGroupResolver)
