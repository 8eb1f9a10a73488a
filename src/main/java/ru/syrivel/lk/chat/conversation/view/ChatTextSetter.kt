/*
 * Observer that sets each non-null value, cast to CharSequence, as the text view's text.
 */
package ru.syrivel.lk.chat.conversation.view

import androidx.appcompat.widget.AppCompatTextView

import unnamed.Observer
class ChatTextSetter<T>(private val view: AppCompatTextView) : Observer<T> {

    override fun onChanged(t: T) {
        t?.let { view.text = it as CharSequence }
    }
}
