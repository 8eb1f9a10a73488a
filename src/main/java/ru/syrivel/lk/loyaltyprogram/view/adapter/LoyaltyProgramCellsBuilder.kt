/*
 * Turns the loyalty status and the current operations-list state into the ordered cells the
 * adapter displays. Every list begins with the info cell and the operations header and ends with a
 * 16 dp spacer; only the middle depends on the state. For example, Loaded with three operations
 * and hasMore true gives info, header, three items, load-more and spacer, which is seven cells.
 */
package ru.syrivel.lk.loyaltyprogram.view.adapter

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import unnamed.Countable
import unnamed.ExceptionMessageMapper
import unnamed.LoadMoreCell
import unnamed.LoyaltyHeaderItem
import unnamed.LoyaltyProgramErrorCell
import unnamed.LoyaltyProgramInfoCell
import unnamed.LoyaltyProgramListItemCell
import unnamed.NextPageErrorItem
import unnamed.NextPageProgressItem
import unnamed.OperationsListState
import unnamed.SpaceDividerCell
import unnamed.ZeroDataItem
import unnamed.buildCellList

class LoyaltyProgramCellsBuilder(private val errorMapper: ExceptionMessageMapper) {
    fun build(loyaltyProgramInfo: LoyaltyProgramResult.Status, state: OperationsListState): List<Countable> =
        buildCellList {
            onItemSelected(LoyaltyProgramInfoCell(loyaltyProgramInfo))
            onItemSelected(LoyaltyHeaderItem)
            // States not matched below add nothing between the header and the spacer.
            when (state) {
                is OperationsListState.Data.NextPageLoading -> {
                    state.operations.forEach { model ->
                        onItemSelected(LoyaltyProgramListItemCell(model))
                    }
                    // Operations already fetched stay listed, with the progress row after them.
                    onItemSelected(NextPageProgressItem)
                }
                is OperationsListState.Data.NextPageError -> {
                    state.operations.forEach { model ->
                        onItemSelected(LoyaltyProgramListItemCell(model))
                    }
                    // without a known cause a generic error is described
                    onItemSelected(NextPageErrorItem(errorMapper.describe(state.error ?: Error())))
                }
                is OperationsListState.Data.Loaded -> {
                    // hasMore is checked separately, so an empty Loaded state with hasMore true
                    // shows both the zero-data cell and the load-more cell.
                    if (state.operations.isEmpty()) {
                        onItemSelected(ZeroDataItem(titleRes = R.string.zero_data_loyalty_program_list_title,
                            iconRes = R.drawable.ic_logo_gray))
                    } else {
                        state.operations.forEach { model ->
                            onItemSelected(LoyaltyProgramListItemCell(model))
                        }
                    }
                    if (state.hasMore) {
                        onItemSelected(LoadMoreCell())
                    }
                }
                is OperationsListState.Failure -> {
                    // A failure shows only the error cell, without any operations.
                    onItemSelected(LoyaltyProgramErrorCell())
                }
                else -> Unit
            }
            onItemSelected(SpaceDividerCell(heightDp = 16))
        }
}
