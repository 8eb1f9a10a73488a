/*
 * Dials the stored phone number through the fragment's context, which throws if the fragment is
 * detached.
 */
package ru.syrivel.lk.payments.list.view

import unnamed.dialPhone

class PhoneActionFunction(
    private val fragment: PaymentsListFragment,
    private val phone: String
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().dialPhone(phone)
    }
}
