/*
 * Shows the lifestyle test's chronic illness checklist, keeps the ticked codes in the view model
 * and passes them on to the next step. onViewCreated builds the adapter with five callbacks into
 * this fragment, and onActivityCreated later attaches it when the view model's answers LiveData
 * emits. Because the adapter is lateinit, that order matters: onViewCreated runs first in the
 * fragment lifecycle. Checkbox callbacks edit viewModel.selectedAnswerIds, isValid records the
 * adapter's validity flag, and the next-step callback joins the incoming arguments with the
 * formatted answer before navigating.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_lifestyle_test_common_info.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.arguments.LifestyleTestChronicIllnessesInfoArguments
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.model.LifestyleTestChronicIllnessesInfoViewModel
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthinfo.arguments.LifestyleTestCommonHealthInfoArguments

import unnamed.getParcelableArgument
import unnamed.ChronicIllnessesAdapter
import unnamed.CodeLabelPair
import unnamed.ResourceProvider
import unnamed.submitList

internal class LifestyleTestChronicIllnessesInfoFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModel: LifestyleTestChronicIllnessesInfoViewModel

    @Inject
    internal lateinit var resourceProvider: ResourceProvider

    lateinit var lifestyleTestChronicIllnessesInfoAdapter: ChronicIllnessesAdapter

    override val layoutResId: Int = R.layout.fragment_lifestyle_test_common_info

    // Screen arguments are read lazily from the fragment's bundle
    private val chronicIllnessesArguments: LifestyleTestChronicIllnessesInfoArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let { getParcelableArgument<LifestyleTestChronicIllnessesInfoArguments?>(this, "_ARG_KEY", it) }
        // A null bundle and a missing value under "_ARG_KEY" both end here with an
        // IllegalArgumentException naming the arguments class; LazyThreadSafetyMode.NONE adds no
        // locking, so first access should stay on one thread.
        requireNotNull(parcelable) {
            LifestyleTestChronicIllnessesInfoArguments::class.java.name + " not found in bundle"
        } as LifestyleTestChronicIllnessesInfoArguments
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it stops with the view; null emissions
        // are skipped, and each non-null list reattaches the adapter before submitting.
        viewModel.answers.liveData.observe(viewLifecycleOwner) {
            it?.let {
                recyclerView.adapter = lifestyleTestChronicIllnessesInfoAdapter
                lifestyleTestChronicIllnessesInfoAdapter.submitList(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(lifestyleTestCommonInfoToolbar) {
            configure(showBackButton = true)
        }

        lifestyleTestChronicIllnessesInfoAdapter = ChronicIllnessesAdapter(
            ::onCheckBoxSelected,
            ::onCheckBoxUnselected,
            ::onNextStepButtonClick,
            ::isValid,
            ::isSelectedAnswer
        )
    }

    private fun onCheckBoxSelected(answer: CodeLabelPair) {
        viewModel.selectedAnswerIds.add(answer.code)
    }

    private fun onCheckBoxUnselected(answer: CodeLabelPair) {
        // removeIf drops every entry equal to the code, so duplicate entries from repeated
        // selection are cleared as well.
        viewModel.selectedAnswerIds.removeIf { it == answer.code }
    }

    private fun onNextStepButtonClick(input: String) {
        // isAnswerEnabled is set only through isValid, so a click while the adapter reports
        // invalid input does nothing.
        if (viewModel.isAnswerEnabled) {
            val answer = viewModel.getFormattedAnswer(input)
            val patientData = chronicIllnessesArguments.patientData
            val riskFactorsSelectedAnswers = chronicIllnessesArguments.selectedAnswers
            val chronicIllnessesSelectedAnswers = LifestyleTestSelectedAnswers(
                title = getString(R.string.lifestyle_test_chronic_illnesses_title),
                answer = answer
            )

            val args =
                LifestyleTestCommonHealthInfoArguments(
                    patientData,
                    riskFactorsSelectedAnswers,
                    chronicIllnessesSelectedAnswers
                )
            // The bundle key must match the one the common health info screen reads, or its
            // arguments lookup will fail.
            findNavController().navigate(
                R.id.action_lifestyle_test_chronic_illnesses_info_to_common_health_info,
                bundleOf("LifestyleTestCommonHealthInfoFragment_ARG_KEY" to args)
            )
        }
    }

    private fun isValid(valid: Boolean) {
        viewModel.isAnswerEnabled = valid
    }

    /**
     * Lets the adapter restore checked state from the view model when rows are rebound.
     */
    private fun isSelectedAnswer(pair: CodeLabelPair) =
        viewModel.selectedAnswerIds.contains(pair.code)
}
