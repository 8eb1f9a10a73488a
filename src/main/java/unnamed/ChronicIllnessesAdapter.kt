/*
 * Registers one question-cell delegate on an adapter that diffs items with ItemDiffCallback,
 * passing the caller's selection, custom-text and next-button callbacks straight to that delegate.
 */
package unnamed

import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view.adapter.delegates.ChronicIllnessesQuestionCellDelegate

class ChronicIllnessesAdapter(
    onSelect: (CodeLabelPair) -> Unit,
    onDeselect: (CodeLabelPair) -> Unit,
    onCustomIllnessChanged: (String) -> Unit,
    onNextEnabledChanged: (Boolean) -> Unit,
    isSelected: (CodeLabelPair) -> Boolean,
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        // Added in init, so the delegate exists before the adapter receives any items.
        delegatesManager.addDelegate(
            ChronicIllnessesQuestionCellDelegate(
                onSelect = onSelect,
                onDeselect = onDeselect,
                isSelected = isSelected,
                onNextEnabledChanged = onNextEnabledChanged,
                onCustomIllnessChanged = onCustomIllnessChanged,
            )
        )
    }
}
