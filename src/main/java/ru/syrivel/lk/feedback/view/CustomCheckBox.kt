/*
 * An image view that acts as a checkbox and keeps its checked state in the view's activated flag.
 * A click toggles the flag and reports the new value to both activatedStateSubject and the
 * optional callback. setActivatedState reports only to the subject. The flag is saved in a Bundle
 * with the superclass state nested inside it, and restored the same way.
 */
package ru.syrivel.lk.feedback.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.processors.PublishProcessor
import ru.avapeter.selfservice.R
import unnamed.bundleOf
import unnamed.dpToPx
import unnamed.getDrawable

class CustomCheckBox(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0), View.OnClickListener {

    /**
     * A PublishProcessor replays nothing, so subscribers only see changes made after they
     * subscribe. Restoring state does not emit.
     */
    val activatedStateSubject = PublishProcessor.create<Boolean>()

    var activatedStateListener: ((Boolean) -> Unit)? = null

    init {
        isClickable = true
        isFocusable = true

        // Converts 4 dp to pixels once and uses that value as the padding on all four sides.
        dpToPx(4).run {
            setPadding(this, this, this, this)
        }

        setImageResource(R.drawable.ic_checkbox_selector)

        background = getDrawable(R.drawable.bg_borderless_selection)

        setOnClickListener(this)
    }

    /**
     * Restores clickability and drawables but leaves the activated state unchanged.
     */
    fun resetAppearance() {
        isClickable = true
        setImageResource(R.drawable.ic_checkbox_selector)

        background = getDrawable(R.drawable.bg_borderless_selection)
    }

    override fun onClick(view: View) {
        // The view here is this checkbox, because init registers it as its own click listener.
        view.isActivated = !view.isActivated

        activatedStateSubject.onNext(view.isActivated)

        activatedStateListener?.invoke(view.isActivated)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {

        if (state is Bundle) {
            val isActivated = state.getBoolean(BUNDLE_ACTIVATED, false)

            this.isActivated = isActivated

            // The superclass state was stored under its own key, so it must be unwrapped before
            // being passed back to super.
            super.onRestoreInstanceState(state.getParcelable(BUNDLE_STATE_SUPER))
        } else {
            // State that isn't a Bundle goes to super unchanged, and the activated flag keeps its
            // current value.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val isActivated = isActivated

        return bundleOf(
            BUNDLE_ACTIVATED to isActivated,
            BUNDLE_STATE_SUPER to super.onSaveInstanceState()
        )
    }

    /**
     * Unlike a click, this does not invoke activatedStateListener.
     */
    fun setActivatedState(isActivated: Boolean) {
        this.isActivated = isActivated

        activatedStateSubject.onNext(this.isActivated)
    }

    fun setOnChangeActivatedStateListener(listener: (Boolean) -> Unit) {
        // Replaces any earlier listener, so only one callback is held at a time.
        activatedStateListener = listener
    }

    companion object {
        private const val BUNDLE_ACTIVATED = "BUNDLE_ACTIVATED"
        private const val BUNDLE_STATE_SUPER = "BUNDLE_STATE_SUPER"
    }
}
