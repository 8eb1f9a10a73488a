/*
 * Welcome onboarding page that embeds a GuestFragment in guestFragmentContainer and exposes it
 * through GuestFragmentProvider. The guest receives the nested arguments from this page's own
 * arguments. The provider flags are answered by the first child fragment, but only when that
 * fragment is a GuestFragment.
 */
package ru.syrivel.lk.onboarding.view

import android.os.Bundle
import android.view.View
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.guest.view.GuestFragment
import ru.syrivel.lk.onboarding.view.args.OnboardingWelcomeFragmentArguments
import unnamed.GuestFragmentProvider
import androidx.core.os.bundleOf as bundleWith
import unnamed.getParcelableArgument
import unnamed.booleanOrFalse

/**
 * Первая страница пагинга онбординга с приветствием,
 * содержащая гостевой фрагмент.
 */
class OnboardingWelcomeFragment : BaseFragment(), GuestFragmentProvider {
    override val eventBusEnabled = false

    override val layoutResId = R.layout.fragment_onboarding_welcome

    /**
     * Аргументы, предоставленные текущему фрагменту.
     */
    private val fragmentArguments: OnboardingWelcomeFragmentArguments? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<OnboardingWelcomeFragmentArguments>(this, "_ARG_KEY", it) }
    }

    override val isGuestAvailable: Boolean
        get() = findGuestFragment()?.isLoading().booleanOrFalse()

    override val guestFragment: GuestFragment?
        get() = findGuestFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new GuestFragment is built on every call, but it is added only when no added fragment
        // carries the tag. After recreation, the restored guest is kept and this instance is
        // dropped.
        val guestArgs = fragmentArguments?.arguments
        val guestFragment = GuestFragment().apply {
            // When the page has no arguments, the guest fragment gets a null arguments bundle.
            arguments = guestArgs?.let {
                bundleWith("GuestFragment_ARG_KEY" to it)
            }
        }

        val isGuestFragmentAdded = childFragmentManager.findFragmentByTag("tag_guest_fragment")?.let {
            it.isAdded
        } ?: false

        if (!isGuestFragmentAdded) {
            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.guestFragmentContainer,
                    guestFragment,
                    "tag_guest_fragment",
                )
            }.commit()
        }
    }

    /**
     * Ищет в дочерних фрагментах гостевую вкладку и
     * возвращает её, если она найдена, иначе - null.
     *
     * @return Гостевая вкладка или null в случае неудачи.
     */
    private fun findGuestFragment(): GuestFragment? = childFragmentManager.fragments.getOrNull(0) as? GuestFragment

    /**
     * Calls showLoading on the guest for its effect and reports true whenever a guest fragment is
     * found.
     */
    override val isGuestVisible: Boolean
        get() = findGuestFragment()?.let {
            it.showLoading()
            true
        }.booleanOrFalse()
}
