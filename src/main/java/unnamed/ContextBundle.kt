/*
 * Groups four read-only references into one object with no behaviour of its own.
 */
package unnamed

class ContextBundle(val primary: ObserveRecommendationsUseCase, val title: ItemPair, val details: ValuePair2, val extras: ModelHolder7)
