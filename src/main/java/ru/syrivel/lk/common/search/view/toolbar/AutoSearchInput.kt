/*
 * Hosts an inflated search field and erase button in a horizontal row, showing the keyboard as
 * soon as it is built. Typing reaches the listener through a text watcher, and the search key on
 * the keyboard hides the keyboard and calls the listener's onSearch. The erase button and the
 * watcher share the field's tag, which marks a programmatic clear so that the listener does not
 * hear about it.
 */
package ru.syrivel.lk.common.search.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.common.showKeyboard
import kotlinx.android.synthetic.main.view_search_toolbar_input.view.eraseButtonImageView
import kotlinx.android.synthetic.main.view_search_toolbar_input.view.searchEditText
import ru.avapeter.selfservice.R
import unnamed.AutoSearchListener
import unnamed.hideKeyboard
import unnamed.inflateView
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class AutoSearchInput(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val eraseButton: AppCompatImageView
        get() = eraseButtonImageView
    private val input: AppCompatEditText
        get() = searchEditText

    init {
        orientation = LinearLayoutCompat.HORIZONTAL
        inflateView(R.layout.view_search_toolbar_input, attachToRoot = true)
        // The field starts empty, so the button starts hidden; the watcher shows it once text
        // appears.
        eraseButton.setGone()
        eraseButton.setOnClick {
            // The tag keeps the text watcher from reporting this programmatic clear
            input.tag = "VIEW_TAG_IGNORE_CHANGES"
            input.setText("")
            input.showKeyboard()
            // The tag must be reset after setText, or every later keystroke would also be withheld
            // from the listener.
            input.tag = null
        }

        input.showKeyboard()
        addTextWatcher(input) { s: String ->
            if (input.tag != "VIEW_TAG_IGNORE_CHANGES") {
                listener?.onTextChanged(s)
            }

            // This runs even for withheld changes, so clearing the field also hides the button.
            eraseButton.setVisible(s.isNotEmpty())
        }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                input.hideKeyboard()
                listener?.onSearch()
                true
            } else false
        }
    }

    /**
     * Every call goes through a safe call, so events that arrive while this is null are dropped.
     */
    var listener: SearchListener? = null

    fun setHintAndListener(hint: String, searchListener: AutoSearchListener?) {
        input.hint = hint

        listener = searchListener
    }

    interface SearchListener {
        fun onTextChanged(text: String)
        fun onSearch()
    }
}
