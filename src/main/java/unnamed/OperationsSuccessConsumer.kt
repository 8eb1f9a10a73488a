package unnamed

import io.reactivex.functions.Consumer

/**
 * Success side of LoyaltyProgramViewModel.loadOperations: a loaded page replaces the list when it is
 * the first one (offset 0) and is appended to the pages already shown otherwise.
 */
class OperationsSuccessConsumer(
    private val viewModel: LoyaltyProgramViewModel,
    private val offset: Int,
    private val ehrId: Long
) : Consumer<Any?> {

    override fun accept(result: Any?) {
        // Idle (an error body) carries no page, so the state shown stays as it is.
        val page = (result as? LoyaltyOperationsState.Loaded)?.operations ?: return
        val shown = (viewModel.resultState.value as? OperationsListState.Data)?.operations.orEmpty()
        val operations = if (offset == 0) page.operations else shown + page.operations
        viewModel.resultState.post(OperationsListState.Data.Loaded(operations, page.hasMore))
    }
}
