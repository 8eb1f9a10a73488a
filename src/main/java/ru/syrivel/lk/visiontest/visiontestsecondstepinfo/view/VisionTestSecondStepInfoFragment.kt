/*
 * Runs the info screen shown before the second vision test step. When the view is created, it adds
 * an up button to the toolbar and wires the next button. Tapping that button sends the received
 * step id and patient data on to the second step. viewModel is lateinit and must be set before
 * showLoading runs, or reading it throws.
 */
package ru.syrivel.lk.visiontest.visiontestsecondstepinfo.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.visiontest.visiontestsecondstep.arguments.VisionTestSecondStepArguments
import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.arguments.VisionTestSecondStepInfoArguments

import unnamed.EventTrackingViewModel2
import unnamed.TokenRetriever
import unnamed.bundleOf
import androidx.navigation.fragment.findNavController
import unnamed.setOnClick

class VisionTestSecondStepInfoFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_vision_test_second_step_info

    lateinit var viewModel: EventTrackingViewModel2

    // Reads the screen arguments from the fragment's bundle.
    private val arguments: VisionTestSecondStepInfoArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = getArguments()
        // With no bundle attached, the lookup is skipped and the value stays null.
        val parcelable = if (bundle != null) TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle) else null
        // The lazy block first runs on the first next-button click, so missing arguments fail
        // there with an IllegalArgumentException that names this class.
        requireNotNull(parcelable) {
            VisionTestSecondStepInfoArguments::class.java.name + " not found in bundle"
        } as VisionTestSecondStepInfoArguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block configures the toolbar, here turning on the up arrow.
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }
        requireView().findViewById<AppCompatButton>(R.id.nextButton).setOnClick {
            // The two trailing nulls mean no navigation options and no navigator extras. The data
            // is packed again as VisionTestSecondStepArguments under the destination's own key.
            findNavController().navigate(
                R.id.action_vision_test_second_step_info_to_second_step,
                bundleOf(
                    "VisionTestSecondStepFragment_ARG_KEY" to VisionTestSecondStepArguments(arguments.stepId, arguments.patientData)
                ),
                null,
                null
            )
        }
    }

    // Tracks the analytics event and does not consume the call.
    override fun showLoading(): Boolean {
        // Each call records one progress event with a fixed block label.
        viewModel.eventTracker.track(AnalyticsEventsFactory.testEyesightProgress("Блок контраст"))
        // False tells the caller this method did not take over the loading display.
        return false
    }

}
