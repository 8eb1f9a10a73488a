/*
 * Holds a ResourceProvider as source and declares no other members.
 */
package unnamed

class RecommendationTargetGroupMapper(val source: ResourceProvider) {
}
