package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextViewTextObservable(private val view: TextView) : ValueObservable<CharSequence>() {

  override fun subscribeActual(observer: RxObserver<in CharSequence>) {
    val listener = TextWatcherListener(view, observer)
    // The observer receives the disposable before the watcher is attached.
    observer.onSubscribe(listener)
    view.addTextChangedListener(listener)
  }

  override fun currentValue(): CharSequence {
    return view.text
  }

  private class TextWatcherListener(
      private val view: TextView,
      private val observer: RxObserver<in CharSequence>
  ) : UiThreadDisposable(), TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Emits only from onTextChanged, after the text has changed. The isDisposed check drops
     * changes that arrive after disposal.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      if (!isDisposed) {
        observer.onNext(s)
      }
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * Removing the watcher stops the TextView from holding this observer.
     */
    override fun onDispose() {
      view.removeTextChangedListener(this)
    }
  }
}
