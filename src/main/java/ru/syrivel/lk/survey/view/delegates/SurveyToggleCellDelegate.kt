/*
 * Binds a yes/no survey question. The title is coloured by hasError, the description is optional,
 * and a BinaryButtonToggleGroup offers yes and no and receives the item's current answer. Each
 * selection is stored through updateValue. If the title was in error, refresh runs and the title
 * is recoloured from the result. The enabled flag then chooses between calling
 * updateButtonBackgrounds and giving both buttons disabled backgrounds with isEnabled false. The
 * change listener is attached in both cases.
 */
package ru.syrivel.lk.survey.view.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.BinaryButtonToggleGroup

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SurveyToggleItem
import unnamed.getDrawable
import unnamed.setVisibleWithCallback
import unnamed.toPixels

/**
 * enabled defaults to true. With false, every row bound by this instance gets disabled toggle
 * buttons.
 */
class SurveyToggleCellDelegate(private val enabled: Boolean = true) :
        BaseViewHolderAdapter<Countable>(R.layout.cell_survey_toggle) {
    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        val toggleItem = item as SurveyToggleItem
        viewHolder as CellViewHolder

        val root = viewHolder.itemView

        // The title text and colour are set on every bind, so a recycled view never keeps a
        // previous item's error colour.
        root.findViewById<AppCompatTextView>(R.id.surveyToggleTitle).let {
            it.text = toggleItem.title
            // The title is coloured as an error while toggleItem.hasError is true, and as body text
            // otherwise.
            it.setTextColor(
                    it.context.toPixels(
                            if (toggleItem.hasError) {
                                R.color.text_error
                            } else {
                                R.color.text_body
                            }
                    )
            )
        }
        // The description is shown only when it is neither null nor empty, and its text is
        // assigned inside the callback.
        root.findViewById<AppCompatTextView>(R.id.surveyToggleDescription).let {
            it.setVisibleWithCallback(!toggleItem.description.isNullOrEmpty()) { root.findViewById<AppCompatTextView>(R.id.surveyToggleDescription).text = toggleItem.description }
        }
        // The first option is yes and maps to true, and the second is no and maps to false. The
        // selected Boolean is what reaches updateValue.
        root.findViewById<BinaryButtonToggleGroup>(R.id.surveyToggleButtons).let {
            it.listenChanges(
                    BinaryButtonToggleGroup.ToggleOption(root.resources.getString(R.string.yes), true),
                    BinaryButtonToggleGroup.ToggleOption(root.resources.getString(R.string.no), false),
                    toggleItem.answer
            ) { selectedValue ->
                toggleItem.updateValue(selectedValue)

                // Only a title currently shown as an error needs to be re-checked and recoloured
                if (toggleItem.hasError) {
                    // The colour below is chosen after refresh(), so it follows hasError as refresh()
                    // leaves it.
                    toggleItem.refresh()
                    // For example, with hasError true the user picks yes: updateValue(true) runs,
                    // then refresh. If refresh clears hasError the title turns to body colour;
                    // otherwise it stays in the error colour. A title not in error is never
                    // recoloured here.
                    with(root.findViewById<AppCompatTextView>(R.id.surveyToggleTitle)) {
                        setTextColor(
                                root.context.toPixels(
                                        if (toggleItem.hasError) {
                                            R.color.text_error
                                        } else {
                                            R.color.text_body
                                        }
                                )
                        )
                    }
                }
            }
        }

        if (enabled) {
            root.findViewById<BinaryButtonToggleGroup>(R.id.surveyToggleButtons).updateButtonBackgrounds()
        } else {
            // Both buttons get the disabled left and right drawables and isEnabled false. Nothing
            // here restores them, so only a delegate built with enabled true calls
            // updateButtonBackgrounds.
            root.findViewById<BinaryButtonToggleGroup>(R.id.surveyToggleButtons)
                    .let {
                        it.firstButton.let {
                            it.background = it.getDrawable(R.drawable.bg_binary_button_toggle_left_disabled)
                            it.isEnabled = false
                        }
                        it.secondButton.let {
                            it.background = it.getDrawable(R.drawable.bg_binary_button_toggle_right_disabled)
                            it.isEnabled = false
                        }
                    }
        }
    }
}
