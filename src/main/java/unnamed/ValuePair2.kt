/*
 * A holder that pairs a GetSelectedEhrUseCase with an AgeGroups value.
 */
package unnamed

class ValuePair2(val first: GetSelectedEhrUseCase, val second: AgeGroups)
