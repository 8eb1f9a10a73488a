/*
 * Pairs two ToggleButtons like radio buttons: checking one unchecks the other and calls its
 * listener. listenChanges sets the labels, the starting state and the callback. Once both
 * listeners are set, a button cannot be unchecked on its own while the other is off, so one option
 * stays chosen. Before that, both buttons can be off.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ToggleButton

import ru.avapeter.selfservice.R

import unnamed.getDrawable

class BinaryButtonToggleGroup(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    val firstButton: ToggleButton
    val secondButton: ToggleButton
    /**
     * These stay null until listenChanges runs. While they are null, the re-check guards below do
     * nothing.
     */
    private var firstListener: (() -> Unit)? = null
    private var secondListener: (() -> Unit)? = null

    class ToggleOption<T>(
        val label: String,
        val value: T
    )

    init {
        val view = inflate(context, R.layout.view_binary_button_toggle_group, this)
        firstButton = view.findViewById(R.id.binaryButtonToggleGroupFirstButton)
        secondButton = view.findViewById(R.id.binaryButtonToggleGroupSecondButton)
        updateButtonBackgrounds()
        firstButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking the other button runs its listener with false. Its guard sees this
                // button checked and leaves it off.
                secondButton.isChecked = false
                firstListener?.invoke()
            } else if (!secondButton.isChecked && firstListener != null) {
                firstButton.isChecked = true
            }
        }
        secondButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                firstButton.isChecked = false
                secondListener?.invoke()
            } else if (!firstButton.isChecked && secondListener != null) {
                secondButton.isChecked = true
            }
        }
    }

    fun listenChanges(
        firstOption: ToggleOption<Boolean>,
        secondOption: ToggleOption<Boolean>,
        currentValue: Boolean?,
        onValueChanged: (Boolean?) -> Unit
    ) {
        // The listeners are cleared first so that setting the starting checked state below does
        // not call onValueChanged.
        firstListener = null
        secondListener = null
        firstButton.isChecked = false
        firstButton.isEnabled = true
        secondButton.isChecked = false
        secondButton.isEnabled = true
        // If currentValue is null or matches neither option, both buttons stay unchecked. If both
        // options hold the same value, only the first is checked. For example, true against (true,
        // false) checks the first button.
        when (currentValue) {
            firstOption.value -> {
                firstButton.isChecked = true
            }
            secondOption.value -> {
                secondButton.isChecked = true
            }
            else -> {}
        }
        firstButton.text = firstOption.label
        // textOn and textOff get the same label so the caption does not change when the checked
        // state flips.
        firstButton.textOn = firstOption.label
        firstButton.textOff = firstOption.label
        firstListener = { onValueChanged(firstOption.value) }
        secondButton.text = secondOption.label
        secondButton.textOn = secondOption.label
        secondButton.textOff = secondOption.label
        secondListener = { onValueChanged(secondOption.value) }
    }

    /**
     * Sets the left and right backgrounds and enables both buttons. It is also public for callers.
     */
    fun updateButtonBackgrounds() {
        firstButton.apply {
            background = getDrawable(R.drawable.bg_binary_button_toggle_left)
            isEnabled = true
        }
        secondButton.apply {
            background = getDrawable(R.drawable.bg_binary_button_toggle_right)
            isEnabled = true
        }
    }
}
