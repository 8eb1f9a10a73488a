/*
 * Builds a list adapter for medical-information screens by registering cell delegates with the
 * inherited delegate manager once, in the init block. Delegates that report clicks get a lambda
 * that turns the reported adapter position back into an item of this adapter, checks its type and
 * forwards it to one of the constructor callbacks. A position whose item has another type is
 * dropped silently. Item changes are diffed by CellItemDiffCallback.
 */
package ru.syrivel.lk.common.medicalinfo.view.adapter

import ru.syrivel.lk.common.medicalinfo.view.adapter.delegates.MedicalInfoResultTextDelegate as MedicalInfoCellDelegate
import ru.syrivel.lk.common.medicalinfo.view.adapter.delegates.MedicalInfoActiveTableResultsFilterDelegate
import ru.syrivel.lk.common.medicalinfo.view.adapter.delegates.MedicalInfoViewSubheaderDelegate
import ru.syrivel.lk.common.medicalinfo.view.adapter.delegates.MedicalInfoConfidentialDataCellDelegate as MedicalInfoDraftDelegate
import ru.syrivel.lk.common.view.adapter.delegates.caption.ExpandablePlainTextCaptionWithBodyDelegate
import ru.syrivel.lk.common.view.adapter.delegates.caption.FullScreenTogglePlainTextCaptionWithBodyDelegate

import unnamed.HintCellDelegate
import unnamed.StaticCellDelegate
import unnamed.FullScreenToggleCaptionItem
import unnamed.add
import unnamed.ConfigurableCellDelegate
import unnamed.ActionCellDelegate
import unnamed.OptionalListenerCellDelegate
import unnamed.PlainCellDelegate
import unnamed.MedicalInfoSubheaderItem
import unnamed.InfoCellDelegate
import unnamed.DraftItem
import unnamed.ResourcesManager
import unnamed.ItemsAdapter
import unnamed.CellItemDiffCallback
import unnamed.ExpandableCaptionItem
import unnamed.TextCellDelegate
import unnamed.LabelCellDelegate

/**
 * action and onDraftClick go straight to their delegates unchanged; the other callbacks are
 * reached only through the type-checking lambdas in init.
 */
open class BaseMedicalInfoAdapter(
    action: () -> Unit,
    onDraftClick: (DraftItem) -> Unit,
    val onFilterClick: (MedicalInfoSubheaderItem) -> Unit,
    val onShowAllTableResultsClick: (MedicalInfoSubheaderItem) -> Unit,
    val onExpandPropertiesClick: (ExpandableCaptionItem) -> Unit,
    val onFullscreenToggleClick: (FullScreenToggleCaptionItem) -> Unit,
    val resultsFilter: ResourcesManager
) : ItemsAdapter(CellItemDiffCallback()) {

    init {
        delegatesManager.apply {
            add(ActionCellDelegate(true, onButtonClickListener = action))
            // If the item at the reported position is not an ExpandableCaptionItem, the labeled
            // return leaves the lambda without calling onExpandPropertiesClick.
            add(ExpandablePlainTextCaptionWithBodyDelegate(fullScreenListener2 = {
                onExpandPropertiesClick(getItem(it) as? ExpandableCaptionItem ?: return@ExpandablePlainTextCaptionWithBodyDelegate)
            }))
            add(FullScreenTogglePlainTextCaptionWithBodyDelegate(onFullScreenToggle = {
                onFullscreenToggleClick(getItem(it) as? FullScreenToggleCaptionItem ?: return@FullScreenTogglePlainTextCaptionWithBodyDelegate)
            }))
            // For a click at position 5 with a subheader at 2, positions 5, 4, 3 and then 2 are
            // checked, and that subheader goes to onShowAllTableResultsClick. getOrNull skips
            // positions outside the list, and with no subheader found the click is ignored.
            add(MedicalInfoActiveTableResultsFilterDelegate(onFilterSelected = { position ->
                // nearest subheader at or above the clicked position
                val item = (position downTo 0).firstNotNullOfOrNull { items.getOrNull(it) as? MedicalInfoSubheaderItem } ?: return@MedicalInfoActiveTableResultsFilterDelegate
                onShowAllTableResultsClick(item)
            }, context = resultsFilter))
            add(OptionalListenerCellDelegate(null))
            add(ConfigurableCellDelegate(true))
            add(PlainCellDelegate())
            add(StaticCellDelegate())
            add(MedicalInfoCellDelegate())
            add(InfoCellDelegate())
            add(TextCellDelegate())
            add(LabelCellDelegate())
            // Unlike the filter delegate above, this uses only the item at the clicked position
            // itself, with no upward search.
            add(MedicalInfoViewSubheaderDelegate(onFilterClick = { onFilterClick(getItem(it) as? MedicalInfoSubheaderItem ?: return@MedicalInfoViewSubheaderDelegate) }))
            add(MedicalInfoDraftDelegate(onDraftClick))
            add(HintCellDelegate())
        }
    }
}
