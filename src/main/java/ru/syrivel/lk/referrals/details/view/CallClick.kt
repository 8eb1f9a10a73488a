/*
 * Forwards a tapped phone number string to the fragment's call handler unchanged.
 */
package ru.syrivel.lk.referrals.details.view

import unnamed.ValueFunction

internal class CallClick(private val fragment: ReferralDetailFragment) : ValueFunction<String, Unit> {
    override fun invoke(phone: String) {
        fragment.onCallPhoneClick(phone = phone)
    }
}
