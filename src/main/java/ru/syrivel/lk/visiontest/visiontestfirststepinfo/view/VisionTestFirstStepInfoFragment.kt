/*
 * Shows an info screen ahead of the first vision test step and passes on the patient data it was
 * opened with. On view creation it sets up the toolbar with an up arrow and wires the next button,
 * which reads the arguments and navigates to the first step screen. The lateinit viewModel must be
 * assigned before showLoading runs, because that method uses its event tracker.
 */
package ru.syrivel.lk.visiontest.visiontestfirststepinfo.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.visiontest.visiontestfirststep.arguments.VisionTestFirstStepArguments
import ru.syrivel.lk.visiontest.visiontestfirststepinfo.arguments.VisionTestFirstStepInfoArguments
import unnamed.EventTrackingHolder
import unnamed.TokenRetriever
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.setOnClick

class VisionTestFirstStepInfoFragment : BaseFragment() {

  lateinit var viewModel: EventTrackingHolder

  override val layoutResId: Int
    get() = R.layout.fragment_vision_test_first_step_info

  /**
   * Not synchronized, so it should be read from one thread only. A missing Bundle, a missing entry
   * or a null value fails requireNotNull with an IllegalArgumentException that names the class.
   */
  private val argsLazy: Lazy<VisionTestFirstStepInfoArguments> = lazy(LazyThreadSafetyMode.NONE) {
    requireNotNull(
        value = arguments?.let {
          TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it)
        } as VisionTestFirstStepInfoArguments?
      ) {
      "${VisionTestFirstStepInfoArguments::class.java.name} not found in bundle"
    }
  }

  override fun showLoading(): Boolean {
    viewModel.eventTracker.setListener(AnalyticsEventsFactory.testEyesightProgress("\u0411\u043b\u043e\u043a \u043e\u0441\u0442\u0440\u043e\u0442\u0430"))
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) {
      setDisplayHomeAsUpEnabled(true)
    }

    view.findViewById<AppCompatButton>(R.id.nextButton)
      .setOnClick {
        openNextScreen()
      }
  }

  /**
   * Backed by argsLazy, so the Bundle is first read when the next button is pressed.
   */
  private val args: VisionTestFirstStepInfoArguments by argsLazy

  private fun openNextScreen() {
    val nextArguments = VisionTestFirstStepArguments(args.patientData)
    // The Bundle key must match the one the first step screen reads its
    // VisionTestFirstStepArguments from, or that screen will not find them.
    findNavController().navigate(
      R.id.action_vision_test_first_step_info_to_first_step,
      bundleOf("VisionTestFirstStepFragment_ARG_KEY" to nextArguments),
      null,
      null
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
