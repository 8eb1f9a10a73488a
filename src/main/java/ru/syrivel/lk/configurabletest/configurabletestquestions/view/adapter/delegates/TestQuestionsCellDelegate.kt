/*
 * Binds a TestQuestionsCell into the questions card by setting the title and send button, then
 * rebuilding the questions container on each bind. For every question it appends, in order, a bold
 * title, an optional subtitle, a RadioGroup of answer buttons and a divider. Answer changes go to
 * a ConfigQuestionCheckListener built from this delegate and the question. The send button only
 * calls onSendClick.
 */
package ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates

import android.util.TypedValue
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.CodeLabelPair
import unnamed.ConfigQuestionCheckListener
import unnamed.Countable
import unnamed.QuestionSet
import unnamed.TestQuestionsCell
import unnamed.getDrawable
import unnamed.setOnClick
import unnamed.setStartDrawable

/**
 * binaryTransform takes two Ints and is not called in this file; it leaves here only as part of
 * the delegate instance handed to each ConfigQuestionCheckListener.
 */
class TestQuestionsCellDelegate(
    val binaryTransform: (Int, Int) -> Unit,
    val onSendClick: () -> Unit
) : BaseViewHolderAdapter<TestQuestionsCell>(R.layout.cell_configurable_test_questions) {

    override fun onBindCell(cellItem: TestQuestionsCell, holder: CellViewHolder) {
        holder.itemView.apply {
            val testTextView = this.findViewById<TextView>(R.id.titleTextView)
            val questionSet: QuestionSet = cellItem.testDetails
            testTextView.text = questionSet.name

            val button = this.findViewById<AppCompatButton>(R.id.sendQuestionsButton)

            button.setOnClick { onSendClick() }

            // A non-null description becomes the send button's text rather than body text.
            questionSet.description?.let {
                this.findViewById<AppCompatButton>(R.id.sendQuestionsButton).text = it
            }

            // RecyclerView reuses holders, so the container is emptied first; without this, views
            // from an earlier bind would pile up above the new questions.
            this.findViewById<LinearLayoutCompat>(R.id.questionsView).removeAllViews()
            for (question in questionSet.questions) {
                val texxt = TextView(this.context)
                // setPadding takes pixels, so each title gets 48 px of space above it, separating
                // it from the preceding block.
                texxt.setPadding(0, 48, 0, 0)
                texxt.text = question.title
                texxt.setTextAppearance(this.context, R.style.TextBodyBold)
                this.findViewById<LinearLayoutCompat>(R.id.questionsView).addView(texxt)

                val subtitle = question.subtitle
                // Null or blank subtitles add no view, so each question adds four children, or
                // five when a subtitle is shown. For example, title, subtitle, group and divider
                // makes four.
                if (subtitle != null && !subtitle.isBlank()) {
                    val subText = TextView(this.context)
                    subText.text = subtitle
                    subText.setTextAppearance(
                        this.context,
                        R.style.TextBody
                    )
                    this.findViewById<LinearLayoutCompat>(R.id.questionsView).addView(subText)
                }

                val radioGroup = RadioGroup(this.context)

                radioGroup.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                val itemView = View(this.context)

                itemView.setBackgroundResource(
                    R.drawable.bg_list_cell_divider_strong
                )

                for (answer: CodeLabelPair in question.answers) {
                    val radioButton = AppCompatRadioButton(this.context, null)
                    radioButton.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        16F
                    )
                    radioButton.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The answer code becomes the view id that RadioGroup reports to the check
                    // listener, so two answers with the same code in one question would share an
                    // id.
                    radioButton.id = answer.code
                    radioButton.text = answer.value
                    radioButton.setStartDrawable(
                        this.getDrawable(R.drawable.btn_toggle)
                    )
                    // Removing the default button and background leaves the btn_toggle start
                    // drawable as the only check indicator.
                    radioButton.buttonDrawable = null
                    radioButton.background = null
                    radioGroup.addView(radioButton)
                }

                radioGroup.setOnCheckedChangeListener(
                    ConfigQuestionCheckListener(this@TestQuestionsCellDelegate, question)
                )
                this.findViewById<LinearLayoutCompat>(R.id.questionsView).addView(radioGroup)
                // The divider is added after the group, so the last question also ends with one.
                this.findViewById<LinearLayoutCompat>(R.id.questionsView).addView(itemView)
            }
        }
    }
}
