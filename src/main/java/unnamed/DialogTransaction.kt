package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Gives a dialog fragment its arguments and opens the transaction that will add it; the caller adds
 * the fragment with its tag and commits.
 */
fun prepareDialogTransaction(fragment: Fragment, arguments: Bundle, manager: FragmentManager): FragmentTransaction {
    fragment.arguments = arguments
    return manager.beginTransaction()
}

/** The same, with this fragment as the dialog. */
fun Fragment.prepareDialog(arguments: Bundle, manager: FragmentManager): FragmentTransaction =
    prepareDialogTransaction(this, arguments, manager)

/** prepareDialogTransaction in the form the schedule's "can't find a slot" click calls it. */
object FragmentTransactionFactory {
    fun create(fragment: Fragment, arguments: Bundle, manager: FragmentManager): FragmentTransaction =
        prepareDialogTransaction(fragment, arguments, manager)
}
