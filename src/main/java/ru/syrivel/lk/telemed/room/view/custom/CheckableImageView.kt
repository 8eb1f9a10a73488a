/*
 * An image view that implements Checkable and reports its flag as android state_checked in its
 * drawable state, so state-list drawables and tints can follow it. setChecked and toggle both go
 * through one path, which calls refreshDrawableState and so rebuilds the state in
 * onCreateDrawableState.
 */
package ru.syrivel.lk.telemed.room.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0), Checkable {
    /**
     * Starts as true, so a new view shows the checked appearance until setChecked(false) is
     * called.
     */
    private var checked: Boolean = true

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot holds the merged state_checked entry, because mergeDrawableStates writes
        // into the existing array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged value skips the redraw.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
