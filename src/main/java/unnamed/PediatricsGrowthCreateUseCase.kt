/*
 * Holds the RecordsRepository passed in and exposes it as the property value.
 */
package unnamed

class PediatricsGrowthCreateUseCase(actionDataSource: RecordsRepository) {

    val value = actionDataSource
}
