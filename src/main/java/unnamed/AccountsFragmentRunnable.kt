package unnamed

import ru.syrivel.lk.auth.accounts.view.TestAccountsFragment

/**
 * Wraps the fragment so its work can be posted as a Runnable.
 */
class AccountsFragmentRunnable(val fragment: TestAccountsFragment) : Runnable {

    override fun run() {
        val initialIndex = TestAccountsFragment.INITIAL_POSITION
        xY4AYZAXLsvlSIoE.iIilfuZaFlSg5L1puZ(fragment).hD6dDu8oil2N()
    }
}
