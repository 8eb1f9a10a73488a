/*
 * Supplies the referral detail arguments, taken from a fragment's bundle under "_ARG_KEY", as a
 * zero-argument function value.
 */
package ru.syrivel.lk.referrals.details.di

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class ReferralDetailArgsGetter(
  fragment: ReferralDetailFragment,
  val detailFragment: ReferralDetailFragment
) : Lambda<Any>(0), ResultSupplier<Any> {

  val fragment: Fragment = fragment

  /**
   * Throws IllegalArgumentException naming ReferralDetailArguments when the fragment has no
   * arguments bundle or the lookup returns null.
   */
  override fun currentValue(): Any {
    return requireNotNull(detailFragment.arguments?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) }) {
      "${ReferralDetailArguments::class.java.name} not found in bundle"
    }
  }
}
