/*
 * Returns the dashboard view model's current banner state each time it is asked.
 */
package ru.syrivel.lk.dashboard.view

import unnamed.ResultSupplier

internal class OnClickConfigurableBanner1(private val fragment: DashboardFragment) : ResultSupplier {

    override fun currentValue(): Any? {
        return fragment.viewModel.bannerState
    }
}
