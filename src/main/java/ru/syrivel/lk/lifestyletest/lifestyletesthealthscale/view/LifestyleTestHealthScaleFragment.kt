/*
 * Reads a self-rated health score from a text field, checks it on each edit, and on the
 * next-button press sends it with the earlier answers carried in the fragment arguments, then
 * opens the results screen. The text watcher is the only writer of selectedScale and also restyles
 * the button, while the click handler reads selectedScale. A press therefore submits only when the
 * last edit produced a number the watcher accepted. The arguments are parsed from the bundle on
 * first use, and the request is subscribed on the io scheduler and observed on the ui scheduler.
 */
package ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.arguments.LifestyleTestHealthScaleArguments
import ru.syrivel.lk.lifestyletest.lifestyletestresults.arguments.LifestyleTestResultsArguments

import unnamed.getParcelableArgument
import unnamed.CompletableLauncher
import unnamed.LifestyleTestAnswersTracker
import unnamed.StringUtils
import unnamed.setOnClick
import unnamed.track as trackEvent

class LifestyleTestHealthScaleFragment : BaseFragment() {
    // Read from the fragment's argument bundle on first access
    private val healthScaleArguments: LifestyleTestHealthScaleArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<LifestyleTestHealthScaleArguments?>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle and a missing key both end here, so the first read of
        // healthScaleArguments throws IllegalArgumentException instead of yielding null.
        if (parcelable == null) {
            throw IllegalArgumentException(LifestyleTestHealthScaleArguments::class.java.name + " not found in bundle")
        }
        // Null was ruled out above, so this cast only narrows the nullable type.
        parcelable as LifestyleTestHealthScaleArguments
    }

    /**
     * Injection must finish before the first click, since the handler reaches the repository,
     * schedulers and analytics through this field, and reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModel: LifestyleTestAnswersTracker

    override val layoutResId: Int = R.layout.fragment_lifestyle_test_health_scale

    /**
     * Null means nothing valid was typed yet or the last edit was rejected.
     */
    private var selectedScale: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.lifestyleTestHealthScaleToolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }
        requireView().findViewById<AppCompatButton>(R.id.lifestyleTestHealthScaleNextButton)
            .setOnClick {
                // After typing "72" the score is 72 and a request is sent; after "abc" it is null
                // and only the error appears.
                if (selectedScale != null) {
                    // The answer groups are joined with + in this order: common info, chronic
                    // illnesses, then lifestyle.
                    val answers = healthScaleArguments.commonInfoAnswers + healthScaleArguments.chronicIllnessesAnswer + healthScaleArguments.lifestyleAnswers
                    val request = viewModel.lifestyleTestRepository.lifestyleTestApi
                        .sendLifestyleTestAnswers(
                            selectedScale!!,
                            healthScaleArguments.patientData.id,
                            answers
                        )
                        .subscribeOn(viewModel.schedulers.io())
                        .observeOn(viewModel.schedulers.ui())
                    // Navigation runs as soon as launch() returns, with no callback on the
                    // request's outcome.
                    CompletableLauncher(request).launch()
                    viewModel.analyticsTracker.trackEvent(AnalyticsEventsFactory.LIFESTYLE_TEST_RESULT)
                    // The results screen receives the same score as testStatus under its own
                    // argument key, with no navigation options or extras.
                    findNavController().navigate(
                        R.id.action_lifestyle_test_health_scale_to_results,
                        bundleOf(
                            "LifestyleTestResultsFragment_ARG_KEY" to LifestyleTestResultsArguments(
                                testStatus = selectedScale!!
                            )
                        ),
                        null,
                        null
                    )
                } else {
                    // Reuses the validation message so a premature click looks the same as a
                    // rejected edit.
                    requireView().findViewById<TextInputLayout>(R.id.healthScaleInput).setError(getString(R.string.lifestyle_test_health_care_input_error))
                }
            }

        // Only values up to 100 are accepted; anything else disables the next button
        requireView().findViewById<TextInputEditText>(R.id.healthScaleEditText)
            .addTextWatcher {
                // Only a whole number up to 100 passes, so "100" passes and "50.5" or "150" shows the error.
                if (StringUtils.isEmpty(it) || it.toIntOrNull() == null || (it.toFloat() > 100)) {
                    requireView().findViewById<TextInputLayout>(R.id.healthScaleInput).setError(
                        getString(R.string.lifestyle_test_health_care_input_error)
                    )
                    // Clearing the score stops a stale value from being sent, e.g. "72" then "720"
                    // leaves null.
                    selectedScale = null
                    // The button is only restyled, not disabled, so clicks still reach the
                    // handler, which checks selectedScale.
                    requireView().findViewById<AppCompatButton>(R.id.lifestyleTestHealthScaleNextButton)
                        .setTextColor(getColor(R.color.no_so_dark_grey, this))
                    requireView().findViewById<AppCompatButton>(R.id.lifestyleTestHealthScaleNextButton)
                        .setBackgroundResource(R.drawable.bg_button_disabled)
                } else {
                    // toInt cannot fail here because toIntOrNull already succeeded on the same
                    // text.
                    selectedScale = it.toInt()
                    requireView().findViewById<TextInputLayout>(R.id.healthScaleInput).setError("")
                    requireView().findViewById<AppCompatButton>(R.id.lifestyleTestHealthScaleNextButton)
                        .setTextColor(getColor(R.color.white, this))
                    requireView().findViewById<AppCompatButton>(R.id.lifestyleTestHealthScaleNextButton)
                        .setBackgroundResource(R.drawable.bg_button_primary)
                }
            }
    }

    /**
     * Only calls the superclass and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
