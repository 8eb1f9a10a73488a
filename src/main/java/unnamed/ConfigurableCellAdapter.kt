package unnamed

import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepButtonsCellDelegate
import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepFaqCellDelegate
import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepRatingCellDelegate
import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepWishMessageCellDelegate

class ConfigurableCellAdapter(
    onExpand: (String?, Boolean) -> Unit,
   storiesGroupPage: StoriesGroupPage,
    onFirstIndexChange: ((Int) -> Unit),
    onSecondIndexChange: ((Int) -> Unit),
    onSelect: () -> Unit,
    onRatingChange:((Int, Int) -> Unit)?,
    onWishMessageChange: (Int, String) -> Unit,
    onContactChange: (String) -> Unit,
    onFaqClick: (String) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {

        // One delegate per cell type; every callback is bound here at construction and cannot be
        // swapped later.
        items.add(EcoStepTitleDelegate())
        // The header delegate is the only one that needs storiesGroupPage.
        items.add(EcoStepHeaderDelegate(storiesGroupPage))
        items.add(EcoStepDescriptionDelegate())
        items.add(EcoStepFaqCellDelegate(onFaqClick, onExpand))
        items.add(EcoStepButtonsCellDelegate(onFirstIndexChange, onSecondIndexChange))
        items.add(LoadingCell(true))
        // The zero-data cell's action calls onSelect.
        items.add(ZeroDataCell3(true, action = onSelect))
        // onRatingChange may be null and is passed on unchanged.
        items.add(EcoStepRatingCellDelegate(onRatingChange))
        items.add(EcoStepWishMessageCellDelegate(onWishMessageChange))
        items.add(EcoStepContactInformationCell(onContactChange))
    }
}
