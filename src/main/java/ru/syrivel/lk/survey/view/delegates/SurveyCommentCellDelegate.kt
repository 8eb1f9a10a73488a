/*
 * Binds a free-text comment cell, using the item's title as the TextInputLayout hint and its
 * answer as the field text. Error styling on the layout follows the item's hasError. In editable
 * mode a TextChangeWatcher sends each edit to the item's updateValue. textWatchers ties each
 * holder to the watcher it currently carries, so binding and recycling can detach it. The old
 * watcher comes off before setText and the new one goes on after it, so the bound text itself is
 * never reported back as an edit.
 */
package ru.syrivel.lk.survey.view.delegates

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.avapeter.selfservice.R
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.CommonHelper
import unnamed.BaseViewHolderAdapter
import unnamed.SurveyCommentItem
import unnamed.TextChangeWatcher
import unnamed.TextWatcherAdapter
import unnamed.clearError
import unnamed.CommonHelper.Companion.resetError

class SurveyCommentCellDelegate(private val editable: Boolean = true): BaseViewHolderAdapter<Countable>(R.layout.cell_survey_comments) {

    /**
     * Keyed by holder. Every bind removes the entry before putting a new one, so a holder carries
     * at most one watcher from this delegate.
     */
    private val textWatchers = hashMapOf<CellViewHolder, TextWatcherAdapter>()

    override fun onBindCell(item: Countable, rv: RecyclerView.ViewHolder) {
        val commentItem = item as SurveyCommentItem
        val sch         = rv as CellViewHolder

        val cellView = sch.itemView

        val parent: TextInputLayout = cellView.findViewById(R.id.surveyCommentParentView)
        parent.hint = commentItem.title
        updateErrorState(commentItem, sch)

        val textView = cellView.findViewById<TextInputEditText>(R.id.surveyCommentTextTextView)
        // Detaching first keeps the previous item's watcher from receiving the new item's text on
        // the next line.
        textWatchers.remove(sch)?.let { textView.removeTextChangedListener(it) }
        // The text is set while no watcher from this delegate is attached, so filling the field
        // does not reach updateValue.
        textView.setText(commentItem.answer)

        if(editable) {
            val watcher = TextChangeWatcher({
                commentItem.updateValue(it)
                // refresh the view to re-set error/error_gone state
                if (commentItem.hasError) {
                    commentItem.refresh()
                    updateErrorState(commentItem, sch)
                }

            }, textView)
            textView.addTextChangedListener(watcher)
            textWatchers.put(sch, watcher)
        } else {
            // No watcher is stored for a read-only holder, so onViewRecycled finds no map entry
            // and skips the removal.
            textView.isEnabled = false
        }


    }

    override fun onViewRecycled(rv: CellViewHolder) {
        val sch = rv as CellViewHolder
        // Only holders bound in editable mode have an entry here, and the entry is dropped once
        // its watcher is removed.
        textWatchers[sch]?.also {watcher ->
            sch.itemView.findViewById<TextInputEditText>(R.id.surveyCommentTextTextView).also { commentView ->
                commentView.removeTextChangedListener(watcher)
                textWatchers.remove(sch)
            }
        }

        super.onViewRecycled(sch)
    }


    companion object {

        /**
         * Picks between the two helpers by hasError: true calls resetError on the layout, and
         * false calls clearError.
         */
        private fun updateErrorState(commentItem: SurveyCommentItem, sch: CellViewHolder) {
            sch.itemView.findViewById<TextInputLayout>(R.id.surveyCommentParentView).also { parent ->
                if (commentItem.hasError) {
                    CommonHelper.resetError(parent)
                } else {
                    CommonHelper.clearError(parent)
                }
            }

        }

    }
}
