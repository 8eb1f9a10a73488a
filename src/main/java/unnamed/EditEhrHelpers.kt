package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import renrerel.kotlin.fragment.hideKeyboard
import unnamed.FragmentUtils2.Companion.showToastWithMargin

/** The texts of a text view: the current one first, then each change. */
class TextChangeSource(private val view: TextView) : Observable<CharSequence>() {
    override fun subscribeActual(observer: Observer<in CharSequence>) {
        val watcher = object : MainThreadDisposable(), TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isDisposed) observer.onNext(s)
            }
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onDispose() = view.removeTextChangedListener(this)
        }
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
        observer.onNext(view.text)
    }
}

/** Lazy values, messages, keyboard, loading dialog and toolbar of the Java screens. */
object CommonExtensions {
    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any?) = LazyValue(kotlin.lazy(mode, initializer))

    /** A toast of [messageResId], [margin] up from the bottom. */
    @JvmStatic
    fun showMessage(fragment: Fragment, messageResId: Int, margin: Float) = fragment.showToastWithMargin(messageResId, margin)
}

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
}

/** The progress dialog over a fragment; [defaults] is the caller's default-argument form. */
object LoadingDialogs {
    @JvmStatic
    fun showLoadingDialog(fragment: Fragment, title: String?, cancelable: Boolean, defaults: Int) =
        ProgressDialogHelper.showProgressDialog(fragment, title, cancelable)

    @JvmStatic
    fun hideLoadingDialog(fragment: Fragment) = ProgressDialogHelper.hideProgressDialog(fragment)
}

