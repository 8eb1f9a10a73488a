/*
 * Holds a records repository and exposes it unchanged through a read-only value property.
 */
package unnamed

class PediatricsGrowthUpdateUseCase(
    private val recordsRepository: RecordsRepository
) {
    val value: RecordsRepository
        get() = recordsRepository
}
