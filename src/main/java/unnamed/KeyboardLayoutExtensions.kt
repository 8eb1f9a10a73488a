package unnamed

import android.graphics.Rect
import android.view.View

/**
 * Listens for layout passes of this view and reports whether the keyboard is shown. The caller
 * removes the returned listener from the view tree observer.
 */
fun View.attachLayoutListener(callback: (Boolean) -> Unit): KeyboardVisibilityListener {
    val listener = KeyboardVisibilityListener(this, object : ValueFunction<Boolean, Unit> {
        override fun invoke(p1: Boolean) = callback(p1)
    })
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}

/**
 * True when the view is shown and its whole height lies in the visible part of the window.
 */
fun View.isVisibleOnScreen(): Boolean {
    val rect = Rect()
    return isShown && getGlobalVisibleRect(rect) && rect.height() == height
}
