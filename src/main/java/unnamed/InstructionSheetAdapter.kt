package unnamed

import ru.syrivel.lk.common.instructiotions.bloks.view.adapter.delegates.InstructionSheetCellDelegate

class InstructionSheetAdapter(
    clickListener: ResultSupplier,
    val instructionImages: ValueFunction<String?, CallbackResult?>,
    val instructionIcons: ValueFunction<String?, CallbackResult?>,
    textFunction: ValueFunction<String?, CallbackResult?>
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    /**
     * Registers one delegate per cell type; clickListener reaches only the zero-data cell.
     */
    init {
        delegatesManager.addDelegate(InstructionSheetCellDelegate(textFunction))
        delegatesManager.addDelegate(InstructionContentCellDelegate(instructionImages, instructionIcons))
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(ZeroDataCell3(true, 0, clickListener))
    }

    /**
     * Only InstructionSectionCell items count as index entries; every other cell returns false.
     */
    override fun isIndex(i: Int): Boolean {
        return getItem(i) is InstructionSectionCell
    }
}
