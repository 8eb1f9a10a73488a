/*
 * Shows one FAQ section as a card with an optional title and an expandable list holding one item
 * per article. Each setSection call rebuilds the list, and each item shows the article body, an
 * optional action button taken from the article's owner and, for pinned articles only, good and
 * bad reaction buttons. Clicks go to whatever listener holds at click time. Pressing a reaction
 * swaps the buttons for a result view that fades in.
 */
package ru.syrivel.lk.faq.sections.view.compound

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.expandable.ExpandableGroup
import unnamed.ButtonAction
import unnamed.Feed
import unnamed.FaqScreenActions
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class FaqQuestionsCardView(
  context: Context,
  set: AttributeSet?,
) : FrameLayout(context, set, 0) {

  private val questionsList: ExpandableGroup
  val title: TextView

  /**
   * Read only when a click happens, so replacing it also redirects clicks on items already bound;
   * setSection overwrites it with its handler argument.
   */
  var listener: ReactionListener? = null

  /** The answers' list, which the screen clears when a section has no questions. */
  val answersContainer: ExpandableGroup get() = questionsList

  init {
    // The layout is inflated here, so title and the list exist before any setSection call.
    val view = inflate(context, R.layout.view_faq_questions_card, this)
    questionsList = view.findViewById(R.id.faqQuestionsList)
    title = view.findViewById(R.id.faqQuestionsTitle)
  }

  fun setSection(sectionName: String, answers: List<Feed.Article>, handler: FaqScreenActions?, displayTitle: Boolean) {
    // Old items are removed first, so repeated calls replace the section instead of appending to
    // it.
    questionsList.removeAllViews()
    title.text = ""
    listener = handler

    if (displayTitle) {
      title.text = sectionName
      setVisible(title)
    } else {
      title.text = ""
      setGone(title)
    }

    with (questionsList) {
      setup {
        answers.forEachIndexed { i, article ->
          addItem(
            id = article.id,
            title = article.title,
            showDivider = i != answers.lastIndex,
            contentLayoutResId = R.layout.view_faq_answer,
            onBindReaction = { view ->
              val reactionContainer = view.findViewById<View>(R.id.faqAnswerReactionContainer)
              val resultContainer = view.findViewById<View>(R.id.faqAnswerReactionResult)

              configureAnswerReaction(article, sectionName, reactionContainer, resultContainer)
            },
            onBindContent = {
              val questionText = findViewById<TextView>(R.id.faqAnswerText)
              questionText.text = article.body

              val reactionContainer = findViewById<View>(R.id.faqAnswerReactionContainer)
              val resultContainer = findViewById<View>(R.id.faqAnswerReactionResult)

              // Кнопка-действие в зависимости от содержимого статьи
              val actionBtn = findViewById<Button>(R.id.faqAnswerActionButton)
              article.owner?.let {
                // The owner sets the button label and is passed to onActionClick when the button
                // is pressed.
                setVisible(actionBtn)
                actionBtn.text = it.text
                actionBtn.setOnClick { listener?.onActionClick(it) }
              } ?: run {
                setGone(actionBtn)
              }

              configureAnswerReaction(article, sectionName, reactionContainer, resultContainer)
            },
          )
        }
      }
    }
  }

  private fun configureAnswerReaction(article: Feed.Article, sectionName: String, reactionContainer: View, resultContainer: View) {
    // Every bind shows the buttons again and hides the result, so an earlier reaction is not kept
    // when an item is bound again.
    if (article.pinned) {
      setVisible(reactionContainer)
      setGone(resultContainer)

      val badBtn = reactionContainer.findViewById<View>(R.id.faqAnswerReactionBadButton)
      // The result view appears even if listener is null; the callback comes after the swap.
      badBtn.setOnClick {
        showReactionResult(this, reactionContainer, resultContainer)
        listener?.onBadReaction(sectionName, article.title)
      }

      val goodBtn = reactionContainer.findViewById<View>(R.id.faqAnswerReactionGoodButton)
      goodBtn.setOnClick {
        showReactionResult(this, reactionContainer, resultContainer)
        listener?.onGoodReaction(sectionName, article.title)
      }
    } else {
      setGone(reactionContainer)
      setGone(resultContainer)
    }
  }

  /**
   * Reactions report the section name and the article title, not the article id.
   */
  interface ReactionListener {

    fun onActionClick(button: ButtonAction)

    fun onGoodReaction(sectionName: String, questionText: String)
    fun onBadReaction(sectionName: String, questionText: String)
  }

  companion object {
    private fun showReactionResult(view: FaqQuestionsCardView, reactionContainer: View, resultContainer: View) {
      setGone(reactionContainer)

      // Fades from 30% to full opacity over 300 ms with ease-in-out; ViewPropertyAnimator starts
      // on its own without start().
      resultContainer.alpha = 0.3f
      setVisible(resultContainer)
      resultContainer
        .animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .alpha(1f)
        .setDuration(300L)
    }
  }
}
