/*
 * Emits a checkbox's checked state as an RxJava stream. The initial value is read from the view,
 * and each later toggle is pushed by a listener that is also the subscription's disposable.
 * Subscribing off the main thread ends in an error and attaches no listener. Disposing the
 * subscription removes the listener from the view.
 */
package unnamed

import android.os.Looper
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class CheckBoxCheckedObservable constructor(view: AppCompatCheckBox) : InitialValueObservable<Boolean>() {
  private val view: CompoundButton = view

  override fun subscribeListener(observer: Observer<in Boolean>) {
    // Subscribing is only allowed on the main thread.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      // onSubscribe has to come before onError, so the observer still gets a disposable when
      // subscribing fails.
      observer.onSubscribe(io.reactivex.disposables.Disposables.empty())
      observer.onError(IllegalStateException(
          "Expected to be called on the main thread but was " + Thread.currentThread().name))
      return
    }
    val listener: Listener = Listener(view, observer)
    observer.onSubscribe(listener)
    view.setOnCheckedChangeListener(listener)
  }

  override val initialValue: Boolean
    get() = view.isChecked()

  private class Listener constructor(
    view: CompoundButton,
    observer: Observer<in Boolean>
  ) : MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {
    private val view: CompoundButton = view
    private val observer: Observer<in Boolean> = observer

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
      if (!isDisposed()) {
        observer.onNext(isChecked)
      }
    }

    override fun onDispose() {
      view.setOnCheckedChangeListener(null)
    }
  }
}
