/*
 * Shows an informational step of the lifestyle test and passes its incoming arguments on to the
 * questions step. The fragment reads a LifestyleTestCommonHealthInfoArguments from its bundle.
 * When the next button is tapped, it copies the three values into a
 * LifestyleTestCommonHealthQuestionsArguments and navigates with them.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthinfo.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_lifestyle_test_common_health_info.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthinfo.arguments.LifestyleTestCommonHealthInfoArguments
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.arguments.LifestyleTestCommonHealthQuestionsArguments

import unnamed.TokenRetriever
import unnamed.setOnClick

class LifestyleTestCommonHealthInfoFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_lifestyle_test_common_health_info

    // Arguments are stored in the bundle under the "_ARG_KEY"-suffixed key of this fragment
    val args: LifestyleTestCommonHealthInfoArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { bundle ->
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle)
        } as LifestyleTestCommonHealthInfoArguments?
            ?: throw IllegalArgumentException(LifestyleTestCommonHealthInfoArguments::class.java.name + " not found in bundle")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns on the toolbar's up arrow.
        setupToolbar(lifestyleTestCommonHealthInfoToolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
        lifestyleTestCommonHealthInfoNextButton.setOnClick {
            // Patient data and both answer values are forwarded unchanged; this screen adds no
            // answers of its own.
            val questionsArguments = LifestyleTestCommonHealthQuestionsArguments(
                args.patientData, args.commonInfoAnswers, args.chronicIllnessesAnswer
            )
            // The action id chooses the destination in the navigation graph. The bundle key string
            // must match the key the questions fragment reads, or its arguments lookup will fail.
            findNavController().navigate(
                R.id.action_lifestyle_test_common_health_info_to_common_health_questions,
                bundleOf("LifestyleTestCommonHealthQuestionsFragment_ARG_KEY" to questionsArguments)
            )
        }
    }
}
