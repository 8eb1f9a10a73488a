/*
 * Refreshes the view model's ehrListPresenter when invoked and has no other effect.
 */
package ru.syrivel.lk.dashboard.view

internal class DashboardFragmentOnViewCreated4(
    private val receiver: DashboardFragment,
) : () -> Unit{

    override fun invoke() {
        receiver.viewModel.ehrListPresenter.refresh()
    }
}
