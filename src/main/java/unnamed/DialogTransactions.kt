package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** Hands a dialog its arguments and opens the transaction that adds it. */
object DialogTransactions {
    fun prepare(dialog: Fragment, arguments: Bundle, manager: FragmentManager): FragmentTransaction {
        dialog.arguments = arguments
        return manager.beginTransaction()
    }
}
