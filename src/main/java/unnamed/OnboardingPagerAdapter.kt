/*
 * Pager adapter with a single page, the onboarding welcome fragment, which receives the optional
 * nested arguments under a fixed bundle key.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.syrivel.lk.onboarding.view.OnboardingWelcomeFragment
import ru.syrivel.lk.onboarding.view.args.OnboardingOuterPagerFragmentArguments

/**
 * Адаптер для вьюпейджера онбординга
 */
class OnboardingPagerAdapter (
    fm: FragmentManager,
    val arguments: OnboardingOuterPagerFragmentArguments?
): BaseFragmentPagerAdapter(fm) {
    override fun getCount(): Int = 1

    override fun getItem(position: Int): Fragment {
        // When arguments or its inner value is null, the fragment gets a null bundle.
        val bundle = arguments?.arguments?.let {
            bundleOf("OnboardingWelcomeFragment_ARG_KEY" to it)
        }
        return OnboardingWelcomeFragment().apply { this.arguments = bundle }
    }

}
