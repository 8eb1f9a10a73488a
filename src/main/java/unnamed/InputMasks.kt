package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a field in the shape of a mask such as "{+7} ([000]) [000]-[00]-[00]": a 0 inside [] takes
 * one digit, any other character is fixed text. The text before the first digit stays while the
 * input starts with it, and comes before the first digit typed into an empty field. After each
 * change the raw watcher gets the formatted text.
 */
class InputMasks private constructor(
    private val editText: EditText,
    mask: String,
    private val rawTextWatcher: TextWatcher
) : SimpleTextWatcher() {

    // null marks a digit slot, a char is fixed text.
    private val slots: List<Char?> = mask.filterNot { it == '{' || it == '}' }
        .fold(Pair(false, mutableListOf<Char?>())) { (inDigits, list), c ->
            when {
                c == '[' -> Pair(true, list)
                c == ']' -> Pair(false, list)
                else -> Pair(inDigits, list.apply { add(if (inDigits && c == '0') null else c) })
            }
        }.second
    private val leading: String = slots.takeWhile { it != null }.joinToString("")
    // The mask's text in {} (the country code): a number that starts with it, as "+70000000100", keeps it as the leading text.
    private val fixed: String = Regex("\\{(.*?)\\}").find(mask)?.groupValues?.get(1).orEmpty()
    private var editing = false

    private fun format(input: String): String {
        val keepLeading = input.startsWith(leading) || (fixed.isNotEmpty() && input.startsWith(fixed))
        val digits = (if (input.startsWith(leading)) input.removePrefix(leading) else if (keepLeading) input.removePrefix(fixed) else input)
            .filter { it.isDigit() }
        val out = StringBuilder(if (keepLeading || digits.isNotEmpty()) leading else "")
        var i = 0
        for (slot in slots.drop(leading.length)) {
            if (i == digits.length) break
            if (slot == null) out.append(digits[i++]) else out.append(slot)
        }
        return out.toString()
    }

    override fun afterTextChanged(editable: Editable) {
        if (editing) return
        val text = format(editable.toString())
        if (text != editable.toString()) {
            editing = true
            editText.setText(text)
            editText.setSelection(text.length)
            editing = false
        }
        rawTextWatcher.afterTextChanged(editText.text)
    }

    /** Puts pasted text (digits without the leading text) into the field in the mask's shape. */
    fun onPaste(text: String, editText: EditText) {
        editText.setText(format(leading + text))
        editText.setSelection(editText.text.length)
    }

    companion object {
        fun applyMask(editText: EditText, mask: String, rawTextWatcher: TextWatcher): InputMasks =
            InputMasks(editText, mask, rawTextWatcher).also { editText.addTextChangedListener(it) }
    }
}
