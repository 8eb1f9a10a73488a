/*
 * Success screen: the base fragment inflates the given layout, and after super.onViewCreated the
 * toolbar gets an up arrow; unlike the little-time screen, the event bus flag keeps its
 * BaseFragment default.
 */
package ru.syrivel.lk.statecontrol.statesuccess.view

import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_state_control_success.toolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment

class StateSuccessFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_state_control_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
