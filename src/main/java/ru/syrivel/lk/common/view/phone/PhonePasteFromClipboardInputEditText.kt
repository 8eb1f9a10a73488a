/*
 * A phone text field that, after a context-menu paste, reads the clipboard and passes its text to
 * an optional callback with a leading country prefix removed.
 */
package ru.syrivel.lk.common.view.phone

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

import unnamed.getClipboardManager

class PhonePasteFromClipboardInputEditText(context: Context, attrs: AttributeSet?)
    : TextInputEditText(context, attrs) {

    var pasteListener: ((String) -> Unit)? = null

    private fun getClipboardData(): String {
        val clipboard = context.getClipboardManager()
        val china = clipboard.primaryClip
        // Only the first clip item is read; a missing clip yields an empty string.
        val text = china?.getItemAt(0)?.coerceToText(context)
        return text?.toString().orEmpty()
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val cm = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) {
            // The paste itself already ran in super; an empty clipboard skips the callback. For
            // example, "+79001234567" and "89001234567" both give "9001234567".
            getClipboardData().takeIf { it.isNotEmpty() }?.let {
                // Strip the country prefix so only the local number is passed on
                val str = if (it.startsWith("+7")) it.removePrefix("+7") else it.removePrefix("8")
                pasteListener?.invoke(str)
            }
        }
        return cm
    }

    fun setOnPasteFromClipboardListener(listener: ((String) -> Unit)) {
        this.pasteListener = listener
    }

}
