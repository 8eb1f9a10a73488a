/*
 * Builds a list adapter that diffs items with ItemDiffCallback and renders them through four cell
 * delegates, each given the callbacks it needs.
 */
package unnamed

import ru.syrivel.lk.common.instructiotions.bloks.view.adapter.delegates.InstructionSheetCellDelegate

class InstructionSheetAdapter(
    clickListener: () -> Unit,
    val instructionImages: (String) -> Unit,
    val instructionIcons: (String) -> Unit,
    textFunction: (Int) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(InstructionSheetCellDelegate(textFunction))
        delegatesManager.addDelegate(InstructionContentCellDelegate(instructionImages, instructionIcons))
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(ZeroDataCell3(true, 0, clickListener))
    }

    /**
     * Answers IndexPredicate by checking whether the item at position i is an
     * InstructionSheetCell; any other cell type gives false.
     */
    override fun test(i: Int): Boolean {
        return getItem(i) is InstructionSheetCell
    }
}
