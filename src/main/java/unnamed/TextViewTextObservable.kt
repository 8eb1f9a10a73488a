/*
 * Turns a TextView's text into an Rx stream: the current text is the initial value, then each
 * change is emitted by a TextWatcher that also serves as the subscription's disposable.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextViewTextObservable(private val view: TextView) : InitialValueObservable<CharSequence>() {

  override fun subscribeListener(observer: Observer<in CharSequence>) {
    val listener = TextWatcherListener(view, observer)
    // onSubscribe comes before registering the watcher, so the observer holds its disposable
    // before any text change arrives.
    observer.onSubscribe(listener)
    view.addTextChangedListener(listener)
  }

  override val initialValue: CharSequence
    get() = view.text

  private class TextWatcherListener(
      private val view: TextView,
      private val observer: Observer<in CharSequence>
  ) : MainThreadDisposable(), TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      if (!isDisposed) {
        observer.onNext(s)
      }
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * Disposing unregisters the watcher, so later edits stop reaching the observer.
     */
    override fun onDispose() {
      view.removeTextChangedListener(this)
    }
  }
}
