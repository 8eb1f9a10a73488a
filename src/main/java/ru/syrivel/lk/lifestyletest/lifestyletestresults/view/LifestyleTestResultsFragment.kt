/*
 * Shows the lifestyle test results screen, which builds a plural-aware summary from the count
 * passed in the fragment arguments. onViewCreated sets up the toolbar with an up button and wires
 * the next button to leave the test flow. It then formats the summary text and bolds two parts of
 * it. The arguments are read lazily on first use.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestresults.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.lifestyletest.lifestyletestresults.arguments.LifestyleTestResultsArguments
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.findNavController
import unnamed.getParcelableArgument
import unnamed.getQuantityText
import unnamed.setOnClick

class LifestyleTestResultsFragment : BaseFragment() {
    override val layoutResId: Int = R.layout.fragment_lifestyle_test_results

    /**
     * Not synchronized, since it is only read from onViewCreated. It throws if the bundle is
     * missing or has nothing under "_ARG_KEY", so the navigating screen must always supply the
     * argument.
     */
    private val argumentsLazy: Lazy<LifestyleTestResultsArguments> = lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: LifestyleTestResultsArguments? =
                if (bundle != null) getParcelableArgument<LifestyleTestResultsArguments>(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) {
            "${LifestyleTestResultsArguments::class.java.name} not found in bundle"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            setupToolbar(findViewById<Toolbar>(R.id.lifestyleTestResultsToolbar)) {
                setDisplayHomeAsUpEnabled(true)
            }
            findViewById<AppCompatButton>(R.id.lifestyleTestResultsNextButton).setOnClick {
                // Leaves the whole test flow rather than going back one step.
                findNavController().navigate(R.id.action_exit_from_lifestyle_test, null, null, null)
            }

            // The count is passed twice: once to choose the plural form and once as the format
            // argument that fills it. For example, 3 picks the matching plural form with "3"
            // inserted.
            val count = requireContext().getQuantityText(
                    R.plurals.lifestyle_test_results_count,
                    argumentsLazy.value.count,
                    argumentsLazy.value.count
            )

            val partText = getString(R.string.lifestyle_test_results_content_part)
            // The plural phrase is placed into the full sentence, so both spans below search
            // within this string.
            val openText = getString(R.string.lifestyle_test_results_content, count)

            with(findViewById<AppCompatTextView>(R.id.lifestyleTestResultsContentTextView)) {
                // Only the first occurrence of partText is bolded. If it is absent, nothing is
                // styled by this step.
                val partTextSpan = openText.spanFirstMatch(StyleSpan(Typeface.BOLD), partText, true)
                // The span is applied to the already-spanned result, so both bold ranges are kept
                // in the final text.
                text = partTextSpan.spanFirstMatch(StyleSpan(Typeface.BOLD), count ?: "", true)
            }
        }
    }
}
