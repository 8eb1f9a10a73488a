/*
 * Screen that only inflates a fixed layout and never registers with AppEvents.
 */
package ru.syrivel.lk.common.view.fragments

import ru.avapeter.selfservice.R

class InConstructionFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_in_construction

    override val eventBusEnabled: Boolean
        get() = false
}
