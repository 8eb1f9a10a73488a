/*
 * Screen that inflates its layout, opts out of the base fragment's event bus, and turns on the
 * toolbar's up arrow once the view exists.
 */
package ru.syrivel.lk.statecontrol.statelittletimedecription.view

import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_state_control_little_time_description.toolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment

class StateLittleTimeDescriptionFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_state_control_little_time_description

    /**
     * Overridden here to false, while the success screen keeps whatever BaseFragment supplies.
     */
    override val eventBusEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
    }

}
