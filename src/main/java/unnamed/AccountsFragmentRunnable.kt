/*
 * Runnable that, when run, pops the navigation back stack of the given accounts fragment's
 * controller.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import ru.syrivel.lk.auth.accounts.view.TestAccountsFragment

class AccountsFragmentRunnable(val fragment: TestAccountsFragment) : Runnable {

    override fun run() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
