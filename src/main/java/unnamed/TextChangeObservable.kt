/*
 * Rx observable that emits an after-text-change event for a Material text input each time its text
 * is edited. Subscribing creates a TextChangeListener, hands it to the observer as its disposable,
 * then registers it on the view. Each afterTextChanged call sends an event carrying the current
 * Editable, and disposing removes the watcher. As an InitialValueObservable it also supplies an
 * event built from the text present at subscription.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent as AfterTextChangeEvent
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextChangeObservable(
    view: TextInputEditText
) : InitialValueObservable<AfterTextChangeEvent>() {

    val view: TextView = view

    override fun subscribeListener(observer: Observer<in AfterTextChangeEvent>) {
        val listener = TextChangeListener(view, observer)
        // onSubscribe comes before registration so the observer holds its disposable before any
        // event can arrive.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    /**
     * Built from the view's editable text at the moment it is read.
     */
    override val initialValue get() = AfterTextChangeEvent(view, view.editableText)

    class TextChangeListener(
        val view: TextView,
        val observer: Observer<in AfterTextChangeEvent>
    ) : MainThreadDisposable(), TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            observer.onNext(AfterTextChangeEvent(view, s))
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
