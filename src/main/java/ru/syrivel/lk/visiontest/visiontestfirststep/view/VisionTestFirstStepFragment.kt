/*
 * Runs the first step of the vision test. Both answer buttons pass their tap to TapCountViewModel,
 * and the fragment observes the view model's count to redraw the toolbar step number and a prompt
 * whose text shrinks with each step. Once the count goes past maxCount, it navigates to the
 * second-step info screen, passing the view model's tapCount and the patient data read from this
 * fragment's arguments. Observation starts in onActivityCreated, while the buttons are wired in
 * onViewCreated.
 */
package ru.syrivel.lk.visiontest.visiontestfirststep.view

import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_vision_test_first_step.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.visiontest.visiontestfirststep.arguments.VisionTestFirstStepArguments
import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.arguments.VisionTestSecondStepInfoArguments
import unnamed.Observer
import unnamed.ResourcesManager
import unnamed.TapCountViewModel
import androidx.core.os.bundleOf
import unnamed.findNavController
import unnamed.TokenRetriever
import unnamed.setOnClick

class VisionTestFirstStepFragment : BaseFragment() {

    @Inject
    lateinit var resourcesManager: ResourcesManager

    @Inject
    lateinit var viewModel: TapCountViewModel

    override val layoutResId: Int
        get() = R.layout.fragment_vision_test_first_step

    // Screen arguments stored in the fragment bundle under the "_ARG_KEY" suffix
    private val firstStepArguments: VisionTestFirstStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) {
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle or an empty key fails here with IllegalArgumentException; the cast
        // below throws if the key holds another type.
        requireNotNull(parcelable) { VisionTestFirstStepArguments::class.java.name + " not found in bundle" }
        parcelable as VisionTestFirstStepArguments
    }

    /**
     * Each call sends a test-progress analytics event with a fixed label through the view model's
     * session service.
     */
    override fun showLoading(): Boolean {
        viewModel.sessionService.setListener(
                AnalyticsEventsFactory.testEyesightProgress("\u0411\u043b\u043e\u043a \u043e\u0441\u0442\u0440\u043e\u0442\u0430")
        )
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LiveData hands its current value to a new observer at once, so this flag records whether
        // that first delivery is already past maxCount.
        var storedFinalValue = viewModel.countState.source.value?.let { it > viewModel.maxCount } == true
        viewModel.countState.source.observe(viewLifecycleOwner, Observer<Int?> { count ->
            if (count != null) {
                // A count past maxCount that was already stored when the view was attached
                // belongs to an earlier pass through this step and does not move on again.
                if (storedFinalValue) {
                    // The flag is cleared after the first value, so every later value past
                    // maxCount navigates as usual.
                    storedFinalValue = false
                    if (count > viewModel.maxCount) return@Observer
                }
                // With maxCount 4, for example, counts 1 to 4 redraw the screen and a count of 5
                // navigates.
                if (count > viewModel.maxCount) {
                    // stepId takes the view model's tapCount, not the observed count.
                    val visionTestSecondStepInfoArguments = VisionTestSecondStepInfoArguments(
                            stepId = viewModel.tapCount,
                            patientData = firstStepArguments.patientData
                    )

                    findNavController().navigate(
                            R.id.action_vision_test_first_step_to_second_step_info,
                            bundleOf(
                                    "VisionTestSecondStepInfoFragment_ARG_KEY" to visionTestSecondStepInfoArguments
                            ),
                            null,
                            null
                    )
                } else {
                    // Count 1 gives 9sp and the first prompt, and count 2 gives 7sp and the
                    // second. Count 3 gives 6sp, and any other value up to maxCount falls through
                    // to 5sp and the fourth prompt.
                    val fontSize = when (count) {
                        1 -> 9f
                        2 -> 7f
                        3 -> 6f
                        else -> 5f
                    }

                    val contentTextStringId = when (count) {
                        1 -> R.string.vision_test_first_step_first_point_content
                        2 -> R.string.vision_test_first_step_second_point_content
                        3 -> R.string.vision_test_first_step_third_point_content
                        else -> R.string.vision_test_first_step_fourth_point_content
                    }

                    toolbar.apply {
                        // The step header string is formatted with the current count and maxCount
                        // as its two arguments.
                        title = resourcesManager.getFormattedString(
                                R.string.test_header_step,
                                count,
                                viewModel.maxCount
                        )
                    }

                    contentTextView.apply {
                        text = resourcesManager.getString(contentTextStringId)
                    }

                    contentTextView.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        noButton.setOnClick {
            // Both buttons call onTap; only the countTap flag tells a "no" answer from a "yes".
            viewModel.onTap(countTap = false)
        }

        yesButton.setOnClick {
            viewModel.onTap(countTap = true)
        }
    }
}
