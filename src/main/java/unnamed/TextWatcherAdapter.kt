/*
 * A TextWatcher with empty callbacks; subclasses may override only afterTextChanged, since the
 * other two are final.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

open class TextWatcherAdapter : TextWatcher {
    final override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    final override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {

    }
}
