package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Runs [action] on Back while this fragment's view exists, instead of the default Back. */
fun Fragment.doOnBackPressed(action: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = action()
    })
}

/** Leaves this screen the way Back does (its pop transition runs). */
fun Fragment.exitWithTransition() {
    findNavController().navigateUp()
}

/** Hands [result] to the listener that the screen below registered on the same fragment manager under [requestKey]. */
fun sendFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}

/** The view with [id] in this fragment's view; null once the view is gone. */
fun Fragment.findCachedViewById(id: Int): View? = view?.findViewById(id)

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/** The object a callback was built for (DispatchConsumer's owner). */
val DispatchConsumer.target: Any get() = context0
