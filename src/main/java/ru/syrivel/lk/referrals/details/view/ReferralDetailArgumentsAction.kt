/*
 * Reads the referral detail arguments parcelable from the fragment's arguments bundle and fails
 * fast when it is absent; keyFragment only shapes the lookup key, while the bundle always comes
 * from fragment.
 */
package ru.syrivel.lk.referrals.details.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments

import unnamed.TokenRetriever

class ReferralDetailArgumentsAction(
    val keyFragment: Fragment,
    val fragment: Fragment
) : () -> Parcelable {

    override fun invoke(): Parcelable {
        val bundle = fragment.arguments
        // The key is built from the key fragment and the "_ARG_KEY" suffix
        val parcelable = if (bundle != null) {
            TokenRetriever.getParcelableArgument(keyFragment, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle and a missing entry both end here with an IllegalArgumentException
        // naming ReferralDetailArguments.
        return requireNotNull(parcelable) {
            "${ReferralDetailArguments::class.java.name} not found in bundle"
        }
    }
}
