/*
 * List cell for one test account; equality depends only on account.
 */
package unnamed

import ru.avapeter.selfservice.R

data class TestAccountCell(
    val account: TestAccount
) : Countable {
    val layoutId = R.layout.cell_test_account
    override fun count(): Int = layoutId
}
