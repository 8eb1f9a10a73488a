/*
 * Shows an information screen ahead of the third vision-test step and passes its session data on.
 * The fragment's own arguments are read lazily from the bundle on first use. The next button
 * copies them into VisionTestThirdStepArguments and navigates to the third step, while showLoading
 * sends progress through the EventTrackingHolder in viewModel.
 */
package ru.syrivel.lk.visiontest.visiontestthirdstepinfo.view

import android.os.Bundle
import android.view.View

import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_vision_test_third_step_info.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.visiontest.visiontestthirdstep.arguments.VisionTestThirdStepArguments
import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.arguments.VisionTestThirdStepInfoArguments

import unnamed.EventTrackingHolder
import unnamed.TokenRetriever
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.ViewUtils2.setOnClick

class VisionTestThirdStepInfoFragment: BaseFragment() {

    /**
     * Must be assigned before showLoading runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EventTrackingHolder

    override val layoutResId = R.layout.fragment_vision_test_third_step_info

    // The key is built from this fragment and the "_ARG_KEY" suffix
    private val argumentsLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            (arguments?.let {
                // A missing arguments bundle and a null lookup both end in the
                // IllegalArgumentException below. NONE skips locking, which is fine because the
                // value is read only inside the click handler on the UI thread.
                TokenRetriever.getParcelableArgument(
                    this,
                    "_ARG_KEY",
                    it
                )
            } ?: throw IllegalArgumentException(
                "${VisionTestThirdStepInfoArguments::class.java.name} not found in bundle"
            )) as VisionTestThirdStepInfoArguments
        }

    override fun showLoading(): Boolean {
        // Each call sets a progress analytics event with a fixed label as the tracker's listener.
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.testEyesightProgress("Блок цвет"))
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) { setDisplayHomeAsUpEnabled(true) }
        // The three values pass through unchanged, and the literal key joins the target fragment's
        // name with the same _ARG_KEY suffix.
        nextButton.setOnClick {
            val thirdStepArguments = VisionTestThirdStepArguments(
                argumentsLazy.value.sessionId,
                argumentsLazy.value.stepNumber,
                argumentsLazy.value.patientData
            )
            findNavController().navigate(
                R.id.action_vision_test_third_step_info_to_third_step,
                bundleOf("VisionTestThirdStepFragment_ARG_KEY" to thirdStepArguments),
                null,
                null
            )
        }
    }
}
