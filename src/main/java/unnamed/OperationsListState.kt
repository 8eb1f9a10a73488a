package unnamed

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramOperationModel

/**
 * State of the paged loyalty operations list, as LoyaltyProgramCellsBuilder draws it.
 */
sealed class OperationsListState {

    sealed class Data(val operations: List<LoyaltyProgramOperationModel>) : OperationsListState() {
        class NextPageLoading(operations: List<LoyaltyProgramOperationModel>) : Data(operations)
        class NextPageError(operations: List<LoyaltyProgramOperationModel>, val error: Throwable?) : Data(operations)
        class Loaded(operations: List<LoyaltyProgramOperationModel>, val hasMore: Boolean) : Data(operations)

        /** A failed next page keeps the pages already loaded. */
        fun withError(error: Throwable?): Data = NextPageError(operations, error)
    }

    object Failure : OperationsListState()
}
