/*
 * Wraps a DecisionsApi in the public value property and declares no operations.
 */
package unnamed

class SearchForDecisionsUseCase(val value: DecisionsApi)
