/*
 * Hosts the onboarding view pager. onViewCreated builds the adapter from the fragment's parcelable
 * arguments, swaps the pager's internal scroller for a DurationScroller, disables swiping and
 * selects the first listed page. showLoading and isLoading forward the isGuestVisible and
 * isGuestAvailable flags of the last pager page when that page is a GuestFragmentProvider.
 */
package ru.syrivel.lk.onboarding.view

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.fragment_onboarding_pager_outer.onboardingOuterViewPager
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.onboarding.model.OnboardingPage
import ru.syrivel.lk.onboarding.view.args.OnboardingOuterPagerFragmentArguments
import timber.log.Timber
import unnamed.BaseFragmentPagerAdapter
import unnamed.GuestFragmentProvider
import unnamed.OnboardingPagerAdapter
import unnamed.DurationScroller
import unnamed.getParcelableArgument
import unnamed.booleanOrFalse

/**
 * Контейнер (фрагмент-холдер) для пейджинг-вью онбординга.
 */
class OnboardingOuterPagerFragment : BaseFragment() {
    override val eventBusEnabled = false

    override val layoutResId = R.layout.fragment_onboarding_pager_outer

    /**
     * Аргументы, предоставленные текущему фрагменту.
     */
    private val fragmentArguments: OnboardingOuterPagerFragmentArguments? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<OnboardingOuterPagerFragmentArguments>(this, "_ARG_KEY", it) }
    }

    /**
     * Список страниц онбординга.
     */
    private val pages: List<OnboardingPage> = listOf(OnboardingPage.WELCOME_PAGE)

    override fun showLoading(): Boolean = findGuestFragment()?.isGuestVisible.booleanOrFalse()

    override fun isLoading(): Boolean = findGuestFragment()?.isGuestAvailable.booleanOrFalse()

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onboardingPagerAdapter = OnboardingPagerAdapter(childFragmentManager, fragmentArguments)
        onboardingOuterViewPager.apply {
            try {
                // Reflection replaces ViewPager's private mScroller with a DurationScroller whose
                // scroll duration is 450, and this happens before the adapter is attached.
                with (ViewPager::class.java.getDeclaredField("mScroller")) {
                    isAccessible = true
                    set(this@apply, DurationScroller(context).apply {
                        scrollDuration = 450
                    })
                }
            } catch (exception: Exception) {
                // Any reflection failure leaves the default scroller in place; the error is logged
                // only when at least one Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.e(exception, "Failed to get reflection access to \"mScroller\" field of a ViewPager")
                }
            }

            adapter = onboardingPagerAdapter
            swipeEnabled = false
            // With pages holding only WELCOME_PAGE, the target ordinal is 0. For example, an
            // adapter count of 2 with currentItem 0 passes the check and sets currentItem to 0,
            // while a one-page adapter leaves currentItem untouched.
            pages.first().let { targetPage ->
                adapter?.let {
                    if (it.count > currentItem + 1) {
                        currentItem = if (!pages.contains(targetPage)) {
                            pages[currentItem + 1].ordinal
                        } else {
                            targetPage.ordinal
                        }
                    }
                }
            }
        }
    }

    // endregion

    /**
     * Возвращает последнюю страницу пейджера, если она
     * предоставляет гостевой фрагмент, иначе - null.
     *
     * @return Поставщик гостевого фрагмента или null в случае неудачи.
     */
    fun findGuestFragment(): GuestFragmentProvider? {
        return onboardingOuterViewPager
            .adapter?.takeIf {
                it is BaseFragmentPagerAdapter
            }?.let {
                val adapter = (it as BaseFragmentPagerAdapter)
                // For example, count 1 gives index 0. The fragment is returned only if the
                // adapter's fragments list already holds that index and the fragment implements
                // GuestFragmentProvider.
                val guestFragmentIndex = it.count - 1
                val fragments = adapter.fragments
                (if (fragments.size > guestFragmentIndex) fragments[guestFragmentIndex] else null) as? GuestFragmentProvider
            }
    }
}
