/*
 * Supplies the endometriosis about-screen layout through layoutResId and, once the view exists,
 * sets up its toolbar with the up arrow enabled.
 */
package ru.syrivel.lk.recommendations.diagnosis.endometriosis

import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_endometriosis_about.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment

class EndometriosisAboutFragment : BaseFragment() {

    override val eventBusEnabled = false

    override val layoutResId: Int = R.layout.fragment_endometriosis_about

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic endometriosisAboutToolbar resolves against the fragment's view, so this
        // must run no earlier than onViewCreated.
        setupToolbar(endometriosisAboutToolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
