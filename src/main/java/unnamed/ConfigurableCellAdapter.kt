/*
 * Builds an ItemsAdapter, diffed with ItemDiffCallback, by registering ten cell delegates and
 * handing each the constructor callbacks it needs. The FAQ delegate gets both onFaqClick and
 * onExpand, the buttons delegate gets both index callbacks, and the header delegate gets the
 * storiesGroupPage.
 */
package unnamed

import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepButtonsCellDelegate
import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepFaqCellDelegate
import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepRatingCellDelegate
import ru.syrivel.lk.eco.step.view.adapter.delegates.EcoStepWishMessageCellDelegate

open class ConfigurableCellAdapter(
    onExpand: (String, Boolean) -> Unit,
   storiesGroupPage: StoriesGroupPage,
    onFirstIndexChange: ((Int) -> Unit),
    onSecondIndexChange: ((Int) -> Unit),
    onSelect: () -> Unit,
    onRatingChange:((Int, Int) -> Unit),
    onWishMessageChange: (Int, String) -> Unit,
    onContactChange: (String) -> Unit,
    onFaqClick: (String) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    /**
     * Registration runs in the constructor, so every delegate is present before any subclass init
     * code runs.
     */
    init {

        addDelegate(EcoStepTitleDelegate())
        addDelegate(EcoStepHeaderDelegate(storiesGroupPage))
        addDelegate(EcoStepDescriptionDelegate())
        addDelegate(EcoStepFaqCellDelegate(onFaqClick, onExpand))
        addDelegate(EcoStepButtonsCellDelegate(onFirstIndexChange, onSecondIndexChange))
        addDelegate(LoadingCell(true))
        // onSelect becomes the click listener of the zero-data cell's button.
        addDelegate(ZeroDataCell3(true, onButtonClickListener = onSelect))
        // onRatingChange is passed on unchanged.
        addDelegate(EcoStepRatingCellDelegate(onRatingChange))
        addDelegate(EcoStepWishMessageCellDelegate(onWishMessageChange))
        addDelegate(EcoStepContactInformationCell(onContactChange))
    }
}
