package unnamed

/**
 * The grid of a decision's growth indicators (GrowthIndicatorsDecisionDelegate): one delegate per indicator, items compared
 * as the medical-info list's cells are (CellItemDiffCallback). MainScreenAdapter's no-argument constructor is this role in
 * another version (its comparator waits on lost classes; its other constructor serves the examinations search).
 */
class GrowthIndicatorsAdapter : ItemsAdapter(CellItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(SingleCellDelegate())
    }
}
