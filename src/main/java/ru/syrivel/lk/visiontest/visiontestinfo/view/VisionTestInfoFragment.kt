/*
 * Shows the introduction to the vision test and sends the user on to its first step. When the view
 * is created, the fragment starts a background chain on the view model and binds it to the model's
 * lifetime. It then renders two instruction strings as bulleted text. The start button passes the
 * patient data from this screen's arguments to the next screen. When the view is torn down while
 * navigation is on the dashboard, it reports a progress event.
 */
package ru.syrivel.lk.visiontest.visiontestinfo.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.getTwelveDpInPx
import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.visiontest.visiontestfirststepinfo.arguments.VisionTestFirstStepInfoArguments
import ru.syrivel.lk.visiontest.visiontestinfo.arguments.VisionTestInfoArguments

import unnamed.BundleFactory
import unnamed.getParcelableArgument
import unnamed.IndexedCallback
import unnamed.ResourcesManager
import unnamed.SuccessAppointmentViewModel
import unnamed.SwitchingFunction
import unnamed.findNavController
import unnamed.setOnClick

class VisionTestInfoFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_vision_test_info
    /**
     * This and viewModel must be assigned before onViewCreated, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resourcesManager: ResourcesManager
    lateinit var viewModel: SuccessAppointmentViewModel

    // Reads the navigation arguments lazily; fails if they are missing.
    private val argumentsLazy: Lazy<VisionTestInfoArguments> = lazy(LazyThreadSafetyMode.NONE) {
        // If requireNotNull throws, lazy caches nothing, so the next access runs this block again.
        val bundle = arguments
        val parcelable = if (bundle != null) {
            // The key must match the one the navigating screen used to store these arguments.
            getParcelableArgument<VisionTestInfoArguments?>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) { VisionTestInfoArguments::class.java.name + " not found in bundle" }
        parcelable as VisionTestInfoArguments
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is released when the view model is cleared.
        val infoViewModel = viewModel
        val selectedEhr = infoViewModel.getSelectedEhrUseCase.pagedInfections()
            .subscribeOn(infoViewModel.schedulers.referralSource)
        // Waits for the Single's value, hands it to VisionTestBadgeFunction, and then runs the
        // Completable it returns.
        val ehrCompletable = SingleFlatMapCompletable(selectedEhr, VisionTestBadgeFunction(infoViewModel))
        // Both the completion and error callbacks do nothing, so any outcome of the chain ends
        // here without effect.
        val observer = CallbackCompletableObserver({ DO_NOTHING() }, {})
        ehrCompletable.subscribe(observer)
        // The observer lives until the model is cleared rather than until this view is destroyed,
        // and each view creation registers one more.
        infoViewModel.untilCleared(observer)

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        val instructionTextView: AppCompatTextView = requireView().findViewById(R.id.firstInstructionTextView)
        val firstInstruction: String = resourcesManager.getString(R.string.vision_test_info_first_instruction)
        val firstInstructionSpannableString = SpannableString(firstInstruction)
        // The span covers the whole string, with a 12dp gap in the text_body colour, so the
        // paragraph is drawn as a single bullet item.
        firstInstructionSpannableString.setSpan(
            BulletSpan(
                getTwelveDpInPx(),
                getColor(R.color.text_body, this)
            ), 0, firstInstructionSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        instructionTextView.text = firstInstructionSpannableString

        // The second instruction gets the same bullet styling as the first.
        val instructionTextView2: AppCompatTextView = requireView().findViewById(R.id.secondInstructionTextView)
        val secondInstruction: String = resourcesManager.getString(R.string.vision_test_info_second_instruction)
        val secondInstructionSpannableString = SpannableString(secondInstruction)
        secondInstructionSpannableString.setSpan(
            BulletSpan(
                getTwelveDpInPx(),
                getColor(R.color.text_body, this)
            ), 0, secondInstructionSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        instructionTextView2.text = secondInstructionSpannableString


        val startButton: AppCompatButton = requireView().findViewById(R.id.startButton)
        // Arguments are first read here, so missing arguments fail on tap rather than when the
        // view is created.
        startButton.setOnClick {
            val args = VisionTestFirstStepInfoArguments(
                patientData = argumentsLazy.value.patientData
            )
            // The bundle key must match what the first-step screen reads; no navigation options or
            // extras are passed.
            findNavController().navigate(
                R.id.action_vision_test_info_to_first_step_info,
                BundleFactory.create(Pair("VisionTestFirstStepInfoFragment_ARG_KEY", args)),
                null,
                null
            )
        }

    }

    override fun onDestroyView() {
        // The check runs before super.onDestroyView. A null destination or any other label skips
        // the event, so it fires only when leaving for the dashboard.
        if (findNavController().currentDestination?.label == "DashboardFragment") {
            viewModel.eventTracker.setListener(AnalyticsEventsFactory.testEyesightProgress("Инструкция"))
        }
        super.onDestroyView()
    }

}
