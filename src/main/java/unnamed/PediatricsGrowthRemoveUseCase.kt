/*
 * Holds the records repository it is given, exposed publicly as value.
 */
package unnamed

class PediatricsGrowthRemoveUseCase(val value: RecordsRepository)
