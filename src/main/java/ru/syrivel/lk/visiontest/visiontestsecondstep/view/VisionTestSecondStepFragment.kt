/*
 * Runs one step of a vision test in which the user answers by tapping one of ten digit buttons.
 * Each tap passes its digit to the shared ProgressTracker through advance, and the fragment
 * watches that tracker's live value. Values at or below its threshold redraw the toolbar title and
 * the test image. A value above the threshold sends the user to the third-step info screen.
 * Session and patient data come from the fragment's arguments and travel on to that screen.
 */
package ru.syrivel.lk.visiontest.visiontestsecondstep.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController

import renrerel.kotlin.fragment.getDrawable
import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.visiontest.visiontestsecondstep.arguments.VisionTestSecondStepArguments
import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.arguments.VisionTestThirdStepInfoArguments

import unnamed.BundleFactory
import unnamed.ProgressTracker
import unnamed.ResourceProvider
import unnamed.setOnClick

class VisionTestSecondStepFragment : BaseFragment() {

    /**
     * Must be assigned before showLoading or onViewCreated run, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProgressTracker

    override val layoutResId = R.layout.fragment_vision_test_second_step

    lateinit var resourcesManager: ResourceProvider

    /**
     * Records a progress analytics event on every call, then returns false.
     */
    override fun showLoading(): Boolean {
        viewModel.eventTracker.track(AnalyticsEventsFactory.testEyesightProgress("Блок контраст"))
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }
        // The buttons are wired in no numeric order, but each one passes exactly the digit in its
        // id.
        view.findViewById<View>(R.id.digitOneButton).setOnClick {
            viewModel.advance(1)
        }
        view.findViewById<View>(R.id.digitZeroButton).setOnClick {
            viewModel.advance(0)
        }
        view.findViewById<View>(R.id.digitFourButton).setOnClick {
            viewModel.advance(4)
        }
        view.findViewById<View>(R.id.digitFiveButton).setOnClick {
            viewModel.advance(5)
        }
        view.findViewById<View>(R.id.digitSixButton).setOnClick {
            viewModel.advance(6)
        }
        view.findViewById<View>(R.id.digitEightButton).setOnClick {
            viewModel.advance(8)
        }
        view.findViewById<View>(R.id.digitNineButton).setOnClick {
            viewModel.advance(9)
        }
        view.findViewById<View>(R.id.digitSevenButton).setOnClick {
            viewModel.advance(7)
        }
        view.findViewById<View>(R.id.digitThreeButton).setOnClick {
            viewModel.advance(3)
        }
        view.findViewById<View>(R.id.digitTwoButton).setOnClick {
            viewModel.advance(2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Taken before observe because LiveData hands an observer its current value at once. With
        // threshold 3 and a stored 4, this is true, so that first 4 is ignored.
        var storedFinalValue = viewModel.state.liveData.value?.let { it > viewModel.threshold } == true
        viewModel.state.liveData.observe(viewLifecycleOwner) { digit ->
            if (digit == null) return@observe
            // A value above the threshold that was already stored when the view was attached
            // belongs to an earlier pass through this step and does not move on again.
            if (storedFinalValue) {
                // Cleared on the first delivery, so only the value replayed on attach is checked
                // and later values pass through.
                storedFinalValue = false
                if (digit > viewModel.threshold) return@observe
            }
            if (digit > viewModel.threshold) {
                // Carries on the session id and patient data from this step, plus the tracker's
                // current matchCount.
                val parameters =
                    VisionTestThirdStepInfoArguments(
                        currentArguments.sessionId,
                        viewModel.matchCount,
                        currentArguments.patientData,
                    )
                // The bundle key follows the same "<FragmentClassName>_ARG_KEY" scheme that the
                // target fragment reads.
                findNavController().navigate(
                    R.id.action_vision_test_second_step_to_third_step_info,
                    BundleFactory.createBundle(Pair("VisionTestThirdStepInfoFragment_ARG_KEY", parameters)),
                    null,
                    null
                )
            } else {
                // Only 1, 2 and 3 have their own images. For example, 2 picks the nine image,
                // while 0 or any other value up to the threshold falls back to the five image.
                val drawableRes = when (digit) {
                    1 -> R.drawable.ic_vision_test_number_eight
                    2 -> R.drawable.ic_vision_test_number_nine
                    3 -> R.drawable.ic_vision_test_number_six
                    else -> {
                        R.drawable.ic_vision_test_number_five
                    }
                }

                // The title is filled with the current value and the threshold; with 2 and 3, the
                // string gets 2 and then 3.
                requireView().findViewById<Toolbar>(R.id.toolbar).title =
                    resourcesManager.getFormattedString(R.string.test_header_step, digit, viewModel.threshold)
                requireView().findViewById<AppCompatImageView>(R.id.imageView).setImageDrawable(getDrawable(drawableRes, this))
            }


        }
    }

    // Arguments are stored under "<FragmentClassName>_ARG_KEY".
    private val currentArguments: VisionTestSecondStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or null parcelable makes requireNotNull throw IllegalArgumentException on
        // first access. Thread-safety mode NONE means the value is not guarded against being read
        // from several threads.
        requireNotNull(arguments?.getParcelable<VisionTestSecondStepArguments>(javaClass.simpleName + "_ARG_KEY")) {
            VisionTestSecondStepArguments::class.java.name + " not found in bundle"
        }
    }

    companion object {
        const val initialValue = 0
    }
}
