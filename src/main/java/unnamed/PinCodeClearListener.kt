/*
 * Animator listener that empties the PIN panel's input when an animation ends. Start, repeat and
 * cancel do nothing.
 */
package unnamed

import android.animation.Animator
import ru.syrivel.lk.pincode.common.view.widget.PinCodePanelView

class PinCodeClearListener(private val panelView: PinCodePanelView) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animator: Animator) {
    // do nothing
  }

  override fun onAnimationEnd(animator: Animator) {
    val inputEditText = panelView.inputEditText

    // The tag is set only while setText runs, so code that reads it during this change sees it,
    // and later edits see null.
    inputEditText.tag = "VIEW_TAG_IGNORE_CHANGES"
    inputEditText.setText("")
    inputEditText.tag = null
  }

  override fun onAnimationCancel(animator: Animator) {
    // do nothing
  }

  override fun onAnimationStart(animator: Animator) {
    // do nothing
  }
}
