package ru.syrivel.lk.common.search.view.toolbar

import android.view.View
import unnamed.ViewUtils2.setMarginsRelative

/** Measures the space taken by the find button and applies the initial end margin of the input container. */
class LayoutRunnable(
    view: View,
    val input: FindButtonSearchInput
) : Runnable {
    /**
     * Runs after layout, when width and height are available for measuring.
     */
    override fun run() {
        input.findButtonSpace = FindButtonSearchInput.measureFindButtonSpace(input)
        // The starting margin matches the hidden find button.
        input.inputContainer.setMarginsRelative(end = input.marginPx)
    }
}
